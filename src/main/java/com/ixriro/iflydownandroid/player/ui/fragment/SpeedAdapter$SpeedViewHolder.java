package com.ixriro.iflydownandroid.player.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriro.iflydownandroid.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Caches the label and check views of one speed row from item_speed_option. The same IDs are used
 * by the quality list holder.
 */
public final class SpeedAdapter$SpeedViewHolder extends RecyclerView.ViewHolder {
    public final TextView speedTextView;
    public final ImageView checkIcon;

    public SpeedAdapter$SpeedViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.speed_text_view);
        // The null checks make a layout missing these IDs fail as soon as the holder is built.
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.speed_text_view)");
        this.speedTextView = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.check_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.check_icon)");
        this.checkIcon = (ImageView) findViewById2;
    }

}
