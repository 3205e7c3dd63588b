/*
 * Shows a list of video definitions in a styled dialog and colors the row that matches the current
 * definition. The caller builds the dialog, passes the rows and the click handler through
 * initList, then shows it. onCreate then inflates the layout and hands those two fields to the
 * list. The nested adapter reads the dialog's current label and context to color each row as it is
 * drawn.
 */
package com.ixriro.iflydownandroid.player.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixriro.iflydownandroid.R;

import java.util.List;
import java.util.Objects;

/**
 * Dialog for switching video definition; mCurrentDefinition holds the current label that the list
 * adapter compares each row against to highlight it.
 */
public final class SwitchVideoTypeDialog extends Dialog {

    public final String mCurrentDefinition;
    public final Context mContext;

    public final boolean mIfCurrentIsFullscreen;


    /**
     * Stays null until onCreate has run.
     */
    public ListView listView = null;


    public SwitchVideoTypeDialog(Context context, String currentDefinition, boolean ifCurrentIsFullscreen) {
        //设置style
        super(context, R.style.dialog_style);
        mContext = context;
        mIfCurrentIsFullscreen = ifCurrentIsFullscreen;
        mCurrentDefinition =  currentDefinition;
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
        // initList must come before show(), because data and onItemClickListener are only read
        // here, at creation time.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.switch_video_dialog);
        listView = findViewById(R.id.switch_dialog_list);
        listView.setAdapter(new DefinitionAdapter(this, mContext, data));
        listView.setOnItemClickListener(onItemClickListener);
    }

    public List data;
    public AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Lets ArrayAdapter put each item's text into R.id.text_view, then recolors that text against
     * the dialog's current definition.
     */
    private static final class DefinitionAdapter extends ArrayAdapter {
        public final SwitchVideoTypeDialog dialog;

        public DefinitionAdapter(final SwitchVideoTypeDialog dialog, final Context context, final List list) {
            super(context, R.layout.switch_video_dialog_item, R.id.text_view, list);
            this.dialog = dialog;
        }

        @Override
        public View getView(final int n, final View view, final ViewGroup viewGroup) {
            // The base adapter may reuse a recycled row view, so both branches below set a color
            // and no stale highlight carries over.
            final View view2 = super.getView(n, view, viewGroup);
            final TextView textView = view2.findViewById(R.id.text_view);
            // The match uses the text shown in the row. For example, with current "HD" and rows
            // "SD" and "HD", only "HD" gets colorPrimary. A null current definition matches no
            // row, so every row is white.
            if (Objects.equals((String) textView.getText(), this.dialog.mCurrentDefinition)) {
                textView.setTextColor(this.dialog.mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                textView.setTextColor(this.dialog.mContext.getResources().getColor(R.color.white));
            }
            return view2;
        }
    }
}
