/*
 * Shows a two-field form for adding a shortcut. show() stacks a title field above a URL field in a
 * Material alert. Once the dialog is on screen, it replaces both buttons' click handling with
 * util-package handlers that receive the fields, this object and the dialog. The
 * OnConfirmClickListener given at construction is kept in a public field next to the context.
 */
package com.ixriro.iflydownandroid.ui.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.util.UiUtilClickListener;
import com.ixriro.iflydownandroid.util.UiUtilViewClickListener;

import com.ixriro.iflydownandroid.ui.homeson.HomeFragmentSonHome;

public final class AddBookmarkDialog {
    public final Context context;
    public final OnConfirmClickListener listener;

    /**
     * The home fragment is accepted as the listener, so it must implement OnConfirmClickListener.
     */
    public AddBookmarkDialog(Context context, HomeFragmentSonHome listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Asks for a title and a URL. OK stores the shortcut and closes (UiUtilViewClickListener type 1,
     * which keeps the dialog open while a field is empty); cancel closes (UiUtilClickListener 9).
     */
    public void show() {
        EditText title = new EditText(context);
        title.setHint(R.string.shortcut_title);
        EditText url = new EditText(context);
        url.setHint(R.string.shortcut_url);
        LinearLayout fields = new LinearLayout(context);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(title);
        fields.addView(url);
        // Both buttons get null listeners here and are replaced after show(). A listener set on
        // the button itself bypasses AlertDialog's automatic dismiss, and getButton returns null
        // until the dialog is shown.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.add_shortcut)
                .setView(fields)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new UiUtilViewClickListener(title, url, this, dialog, 1));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new UiUtilClickListener(dialog, this, 9));
    }

    public interface OnConfirmClickListener {
    }
}
