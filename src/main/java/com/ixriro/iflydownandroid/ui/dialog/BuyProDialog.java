/*
 * Offers the Pro upgrade as a plain Material alert with three buttons. The title depends on
 * needPro, and the message lists the premium features. The neutral and positive buttons are
 * handled by BuyProDialog$$ExternalSyntheticLambda0 with ids 0 and 1. The negative button has no
 * handler and only closes the alert.
 */
package com.ixriro.iflydownandroid.ui.dialog;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixriro.iflydownandroid.R;

import kotlin.jvm.internal.Intrinsics;

public final class BuyProDialog {
    public final Context context;
    public final boolean needPro;

    public BuyProDialog(Context context, boolean needPro) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.needPro = needPro;
    }

    /**
     * The Pro offer as an alert: log in with an account, buy later, or get Pro on the pricing page.
     */
    public final void show() {
        // needPro true shows the premium-only title; false shows the download-limit title.
        String title = context.getString(needPro ? R.string.only_supports_premium : R.string.reached_total_download_limit);
        new MaterialAlertDialogBuilder(context).setTitle(title)
                .setMessage(context.getString(R.string.premium_version_features))
                .setNeutralButton(context.getString(R.string.text_has_account_to_login), new BuyProDialog$$ExternalSyntheticLambda0(this, 0))
                .setNegativeButton(context.getString(R.string.text_purchase_later), null)
                .setPositiveButton(context.getString(R.string.text_get_pro), new BuyProDialog$$ExternalSyntheticLambda0(this, 1))
                .show();
    }
}
