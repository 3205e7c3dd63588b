/*
 * Cancels all WorkManager work carrying the tag named by the intent's "workTag" extra.
 */
package com.ixriro.iflydownandroid.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkManagerImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CancelWorkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context c, Intent intent) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String workTag = intent.getStringExtra("workTag");
        // A missing, empty or whitespace-only tag is ignored, so nothing is cancelled for it.
        if (workTag != null && !StringsKt.isBlank(workTag)) {
            WorkManagerImpl.getInstance(c).cancelAllWorkByTag(workTag);
        }
    }
}
