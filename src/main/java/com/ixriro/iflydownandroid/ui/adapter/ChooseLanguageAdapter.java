/*
 * Binds language rows and keeps one chosen at a time: a click clears the previous choice, marks
 * the clicked item, and redraws the whole list.
 */
package com.ixriro.iflydownandroid.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.database.models.LanguageItemBean;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseLanguageAdapter extends BaseQuickAdapter<LanguageItemBean, BaseViewHolder> {
    /**
     * Position of the item chosen by the last click, or -1 until a click happens. An item marked
     * chosen in the initial data is not tracked here, so the first click does not clear it.
     */
    public int curChoose;

    public ChooseLanguageAdapter() {
        // Starts with no data; rows are supplied later.
        super(R.layout.item_choose_language, null);
        this.curChoose = -1;
    }

    @Override
    public void convert(BaseViewHolder holder, LanguageItemBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView chooseIcon = (ImageView) holder.getView(R.id.iv_choose);
        TextView languageText = (TextView) holder.getView(R.id.tv_language);
        ConstraintLayout container = (ConstraintLayout) holder.getView(R.id.cl_container);

        chooseIcon.setSelected(item.isChoose());
        languageText.setText(item.getLanguageName());

        container.setOnClickListener(v -> {
            // Only one language stays chosen: the previous choice is cleared first.
            if (curChoose >= 0 && curChoose < getData().size()) {
                getData().get(curChoose).setChoose(false);
            }
            item.setChoose(true);
            // The position is read when the click happens, not when the row was bound, so it stays
            // right after rows move.
            curChoose = holder.getBindingAdapterPosition();
            // A full refresh rebinds both the old and the new row so their icons' selected state
            // updates.
            notifyDataSetChanged();
        });
    }
}
