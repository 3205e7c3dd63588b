package com.ixriro.iflydownandroid.ui.dialog;

/**
 * This interface declares no methods. It only fixes the type accepted as the dialog's listener.
 */
public interface AddBookmarkDialog$OnConfirmClickListener {
}
