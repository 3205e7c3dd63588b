package com.ixriro.iflydownandroid.ui.dialog;

import android.content.Context;

import kotlin.ResultKt;

public final class BuyProDialog {
    public final Context context;
    public final boolean needPro;

    public BuyProDialog(Context context, boolean needPro) {
        // The context must not be null. A null context throws before any field is set.
        ResultKt.checkNotNullParameter(context, "context");
        this.context = context;
        this.needPro = needPro;
    }
}
