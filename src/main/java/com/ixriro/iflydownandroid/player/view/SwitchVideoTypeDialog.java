package com.ixriro.iflydownandroid.player.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import androidx.paging.Pager;

import com.ixriro.iflydownandroid.R;

/**
 * Dialog for switching video definition; mDefinitionTextView holds the current label that the list
 * adapter compares each row against to highlight it.
 */
public final class SwitchVideoTypeDialog extends Dialog {

    public final String mDefinitionTextView;
    public final Context mContext;

    public final boolean mIfCurrentIsFullscreen;


    public ListView listView = null;


    /**
     * The style is fixed here, so callers cannot pick a different theme.
     */
    public SwitchVideoTypeDialog(Context context, String definitionTextView, boolean ifCurrentIsFullscreen) {
        //设置style
        super(context, R.style.dialog_style);
        mContext = context;
        mIfCurrentIsFullscreen = ifCurrentIsFullscreen;
        mDefinitionTextView =  definitionTextView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Only the default Dialog setup runs here; listView stays null until assigned elsewhere.
        super.onCreate(savedInstanceState);
    }

    public Pager onItemClickListener;
}
