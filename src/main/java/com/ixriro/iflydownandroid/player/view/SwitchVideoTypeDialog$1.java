package com.ixriro.iflydownandroid.player.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixriro.iflydownandroid.R;

import java.util.List;
import java.util.Objects;

/**
 * Adapter for the definition list: each row uses switch_video_dialog_item and shows its text in
 * text_view.
 */
public final class SwitchVideoTypeDialog$1 extends ArrayAdapter {
    public final SwitchVideoTypeDialog this$0;

    public SwitchVideoTypeDialog$1(final SwitchVideoTypeDialog this$0, final Context context, final List list) {
        super(context, R.layout.switch_video_dialog_item, R.id.text_view, list);
        this.this$0 = this$0;
    }

    @Override
    public View getView(final int n, final View view, final ViewGroup viewGroup) {
        // The parent adapter may hand back a recycled row, so both colour branches below are
        // needed; setting only the highlight would leave it on reused rows.
        final View view2 = super.getView(n, view, viewGroup);
        final TextView textView = view2.findViewById(R.id.text_view);
        // A row is highlighted only when its text exactly equals the dialog's current definition;
        // a null current value matches no non-null row.
        if (Objects.equals((String) textView.getText(), this.this$0.mDefinitionTextView)) {
            textView.setTextColor(this.this$0.mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            textView.setTextColor(this.this$0.mContext.getResources().getColor(R.color.white));
        }
        return view2;
    }
}
