package com.ixriro.iflydownandroid.ui.dialog;

import android.content.Context;

import com.ixriro.iflydownandroid.ui.homeson.HomeFragmentSonHome;

public final class AddBookmarkDialog {
    public final Context context;
    public final AddBookmarkDialog$OnConfirmClickListener listener;

    /**
     * The home fragment is stored as the confirm listener, so it has to implement that listener
     * interface.
     */
    public AddBookmarkDialog(Context context, HomeFragmentSonHome listener) {
        this.context = context;
        this.listener = listener;
    }
}
