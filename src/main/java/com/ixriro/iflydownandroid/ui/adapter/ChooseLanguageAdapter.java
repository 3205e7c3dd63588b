package com.ixriro.iflydownandroid.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.database.models.LanguageItemBean;
import com.ixriro.iflydownandroid.util.UiUtil$$ExternalSyntheticLambda7;

import kotlin.ResultKt;

public final class ChooseLanguageAdapter extends BaseQuickAdapter<LanguageItemBean, BaseViewHolder> {
    public int curChoose;

    public ChooseLanguageAdapter() {
        super(R.layout.item_choose_language, null);
        // -1 marks that no language is chosen yet.
        this.curChoose = -1;
    }

    @Override
    public void convert(BaseViewHolder holder, LanguageItemBean item) {
        ResultKt.checkNotNullParameter(holder, "holder");
        ResultKt.checkNotNullParameter(item, "item");
        ImageView chooseIcon = (ImageView) holder.getView(R.id.iv_choose);
        TextView languageText = (TextView) holder.getView(R.id.tv_language);
        ConstraintLayout container = (ConstraintLayout) holder.getView(R.id.cl_container);

        // The tick follows the item's own isChoose flag, not curChoose.
        chooseIcon.setSelected(item.isChoose());
        languageText.setText(item.getLanguageName());

        // A new listener is attached on every bind so a reused row's click always refers to the
        // item it currently shows.
        container.setOnClickListener(new UiUtil$$ExternalSyntheticLambda7(this, 2, item, holder));
    }
}
