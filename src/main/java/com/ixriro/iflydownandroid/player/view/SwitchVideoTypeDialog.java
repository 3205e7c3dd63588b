package com.ixriro.iflydownandroid.player.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixriro.iflydownandroid.R;

import java.util.List;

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

    /**
     * The definitions to list (their toString() is the row text) and what a pick does; the listener
     * dismisses the dialog itself. Call before show().
     */
    public void initList(List data, AdapterView.OnItemClickListener onItemClickListener) {
        this.data = data;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.switch_video_dialog);
        listView = findViewById(R.id.switch_dialog_list);
        listView.setAdapter(new SwitchVideoTypeDialog$1(this, mContext, data));
        listView.setOnItemClickListener(onItemClickListener);
    }

    public List data;
    public AdapterView.OnItemClickListener onItemClickListener;
}
