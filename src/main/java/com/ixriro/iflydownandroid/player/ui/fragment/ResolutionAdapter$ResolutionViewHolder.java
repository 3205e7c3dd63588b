package com.ixriro.iflydownandroid.player.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriro.iflydownandroid.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Caches the text and check views of one quality row. The IDs come from item_speed_option, which
 * this list shares with the speed list.
 */
public final class ResolutionAdapter$ResolutionViewHolder extends RecyclerView.ViewHolder {
    public final TextView qualityTextView;
    public final ImageView checkIcon;

    public ResolutionAdapter$ResolutionViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.speed_text_view);
        // The non-null checks make a layout without these IDs fail when the holder is created, not
        // later at bind time.
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.speed_text_view)");
        this.qualityTextView = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.check_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.check_icon)");
        this.checkIcon = (ImageView) findViewById2;
    }

}
