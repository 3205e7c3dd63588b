package com.ixriro.iflydownandroid.ui.dialog;

import android.content.DialogInterface;

public final class ChooseLanguageDialog$$ExternalSyntheticLambda0 implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int flag = ChooseLanguageDialog.initFlag;
    }
}
