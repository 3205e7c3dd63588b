/*
 * Click handler for the three text buttons of BuyProDialogFragment; classId chooses what a tap
 * does. Id 0 opens the pricing page and leaves the dialog up, and id 1 just dismisses it. Every
 * other id opens AccountActivity and then dismisses.
 */
package com.ixriro.iflydownandroid.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixriro.iflydownandroid.ui.more.settings.AccountActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BuyProDialogFragment$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final int classId;
    public final BuyProDialogFragment owner;

    public BuyProDialogFragment$$ExternalSyntheticLambda0(BuyProDialogFragment owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int id = this.classId;
        BuyProDialogFragment fragment = this.owner;
        switch (id) {
            case 0: {
                int flag = BuyProDialogFragment.initFlag;
                // Each branch first throws a NullPointerException if the owner is null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://vendor.example/android-pricing"));
                fragment.requireContext().startActivity(intent);
                return;
            }
            case 1: {
                int flag = BuyProDialogFragment.initFlag;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            }
            // Login is wired with id 2. The activity starts from the fragment's context before the
            // dialog is dismissed.
            default: {
                int flag = BuyProDialogFragment.initFlag;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent(fragment.getContext(), AccountActivity.class);
                fragment.requireContext().startActivity(intent);
                fragment.dismiss();
                return;
            }
        }
    }
}
