/*
 * Schedules a one-time DownloadWorker run each time this receiver gets a broadcast.
 */
package com.ixriro.iflydownandroid.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.ixriro.iflydownandroid.work.DownloadWorker;

import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;

public final class AlarmStartReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // The unique name is the current time in milliseconds, so REPLACE only swaps out work when
        // two broadcasts land in the same millisecond. The constraints require no network,
        // charging, idle, battery or storage state and have no content-URI triggers. The
        // "download" tag lets CancelWorkReceiver cancel the work, and it starts after a one-second
        // delay.
        WorkManagerImpl.getInstance(context).enqueueUniqueWork(
                String.valueOf(System.currentTimeMillis()),
                ExistingWorkPolicy.REPLACE,
                new OneTimeWorkRequest.Builder(DownloadWorker.class)
                        .setConstraints(new Constraints(NetworkType.NOT_REQUIRED,
                                false,
                                false,
                                false,
                                false,
                                (long) -1,
                                (long) -1,
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? CollectionsKt.toSet(new LinkedHashSet()) : EmptySet.INSTANCE))
                        .addTag("download")
                        .setInitialDelay(1000L, TimeUnit.MILLISECONDS)

                        .build());
    }
}
