/*
 * RecyclerView adapter for the quality picker. Each row takes a raw quality key such as "hd720"
 * and shows a descriptive label built by the first switch in onBindViewHolder. A check mark
 * appears when currentQuality equals either the raw key or the short name from the second switch.
 * Tapping a row passes the raw key to onItemClick. Rows reuse the speed list's item layout and
 * view ids.
 */
package com.ixriro.iflydownandroid.player.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriro.iflydownandroid.R;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResolutionAdapter extends RecyclerView.Adapter {

    /**
     * Elements are cast to String when bound, so every entry must be a String key.
     */
    public final List qualities;
    /**
     * Compared against the raw keys and the short names from the second switch. For example,
     * "720P HD" or "hd720" checks the "hd720" row.
     */
    public String currentQuality;
    /**
     * Called with the tapped row's raw key; unlike the other arguments it is not null-checked, so
     * a null callback fails only when a row is tapped.
     */
    public final Function1 onItemClick;

    /**
     * Intrinsics rejects a null list or a null currentQuality immediately with an exception.
     */
    public ResolutionAdapter(List qualities, String currentQuality, Function1 onItemClick) {
        super();
        Intrinsics.checkNotNullParameter(qualities, "qualities");
        Intrinsics.checkNotNullParameter(currentQuality, "currentQuality");
        this.qualities = qualities;
        this.currentQuality = currentQuality;
        this.onItemClick = onItemClick;
    }

    public int getItemCount() {
        return qualities.size();
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The cast holds because onCreateViewHolder only ever creates ResolutionViewHolder
        // instances.
        ResolutionViewHolder viewHolder = (ResolutionViewHolder) holder;
        String quality = (String) qualities.get(position);

        // Descriptive label shown in the list
        String qualityLabel;
        // Keys outside the nine listed cases are still shown, labelled "Unknown".
        switch (quality) {
            case "hd1080":
                qualityLabel = "Very high - 1080P HD";
                break;
            case "hd1440":
                qualityLabel = "Very high - 2K HD";
                break;
            case "hd2160":
                qualityLabel = "Very high - 4K HD";
                break;
            case "medium":
                qualityLabel = "Data saver - 360P";
                break;
            case "auto":
                qualityLabel = "Auto";
                break;
            case "tiny":
                qualityLabel = "Data saver - 144P";
                break;
            case "hd720":
                qualityLabel = "High - 720P HD";
                break;
            case "large":
                qualityLabel = "Middle - 480P";
                break;
            case "small":
                qualityLabel = "Data saver - 240P";
                break;
            default:
                qualityLabel = "Unknown";
                break;
        }

        // Short name, compared against the current quality
        String friendlyQuality;
        // Exists only for the selection check, since the player may report either form; unlisted
        // keys map to "Unknown" here as well.
        switch (quality) {
            case "hd1080":
                friendlyQuality = "1080P HD";
                break;
            case "hd1440":
                friendlyQuality = "2K HD";
                break;
            case "hd2160":
                friendlyQuality = "4K HD";
                break;
            case "medium":
                friendlyQuality = "360P";
                break;
            case "auto":
                friendlyQuality = "Auto";
                break;
            case "tiny":
                friendlyQuality = "144P";
                break;
            case "hd720":
                friendlyQuality = "720P HD";
                break;
            case "large":
                friendlyQuality = "480P";
                break;
            case "small":
                friendlyQuality = "240P";
                break;
            default:
                friendlyQuality = "Unknown";
                break;
        }

        // currentQuality is read at bind time, so after it changes, rows already on screen keep
        // their old check mark until they are rebound.
        boolean isSelected = Intrinsics.areEqual(friendlyQuality, currentQuality)
                || Intrinsics.areEqual(quality, currentQuality);
        viewHolder.qualityTextView.setText(qualityLabel);
        // INVISIBLE rather than GONE keeps the icon's space, so labels line up whether or not a
        // row is checked.
        viewHolder.checkIcon.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        // The callback receives the raw key, not the label, so the caller can hand it straight
        // back to the player.
        viewHolder.itemView.setOnClickListener(v -> onItemClick.invoke(quality));

    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speed_option, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ResolutionViewHolder(view);
    }

    /**
     * Looks up the text and check views once per holder; the Intrinsics checks throw at once if
     * the layout lacks either id.
     */
    public static final class ResolutionViewHolder extends RecyclerView.ViewHolder {
        public final TextView qualityTextView;
        public final ImageView checkIcon;

        public ResolutionViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.speed_text_view);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.speed_text_view)");
            this.qualityTextView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.check_icon);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.check_icon)");
            this.checkIcon = (ImageView) findViewById2;
        }

    }
}
