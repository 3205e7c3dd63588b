package com.ixriro.go2down.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriro.iflydownandroid.R;

import kotlin.jvm.internal.Intrinsics;

public final class BrowserHistoryAdapter$BrowseRecordViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout llAll;

    public BrowserHistoryAdapter$BrowseRecordViewHolder(@NonNull View view) {
        super(view);

        // The inflated item must contain ll_all; otherwise the null check throws before the cast.
        View findViewById = view.findViewById(R.id.ll_all);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.ll_all)");
        llAll= (LinearLayout) findViewById;
    }
}
