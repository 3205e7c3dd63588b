/*
 * Click handler for the two buttons of BuyProDialog that have actions; classId chooses the action.
 * Id 0 opens AccountActivity from the owner's context and dismisses the dialog. Every other id
 * opens the fixed pricing page through a VIEW intent.
 */
package com.ixriro.iflydownandroid.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixriro.iflydownandroid.ui.more.settings.AccountActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BuyProDialog$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
    public final int classId;
    public final BuyProDialog owner;

    public /* synthetic */ BuyProDialog$$ExternalSyntheticLambda0(BuyProDialog owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int id = this.classId;
        BuyProDialog dialog = this.owner;
        // BuyProDialog passes 0 for the neutral login button and 1 for the positive Get Pro
        // button, so 1 falls to default.
        switch (id) {
            case 0:
                Context context = dialog.context;
                Intent intent = new Intent(context, AccountActivity.class);
                context.startActivity(intent);
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                return;
            default:
                // Throws a NullPointerException if the owner is null, before its context is read.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Uri uri = Uri.parse("https://vendor.example/android-pricing");
                Intent intent2 = new Intent("android.intent.action.VIEW", uri);
                dialog.context.startActivity(intent2);
                return;
        }
    }
}
