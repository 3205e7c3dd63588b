package com.ixriro.iflydownandroid.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriro.iflydownandroid.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the card layout and checkbox of one playlist_item row. Binding looks up the other views
 * again through cardView.
 */
public final class PlaylistAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkBox;
    public final ConstraintLayout cardView;

    public PlaylistAdapter$ViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.playlist_card_constraintLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…st_card_constraintLayout)");
        this.cardView = (ConstraintLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.checkBox);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.checkBox)");
        this.checkBox = (CheckBox) findViewById2;
        // Title and author are looked up here only for the null check and are not stored.
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.title), "itemView.findViewById(R.id.title)");
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.author), "itemView.findViewById(R.id.author)");
    }
}
