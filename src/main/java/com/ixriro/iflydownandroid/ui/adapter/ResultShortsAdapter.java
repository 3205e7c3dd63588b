/*
 * Binds a list of result items into cards for a RecyclerView, each card showing a title, an author
 * and a thumbnail, and routes taps back through a listener. onCreateViewHolder inflates the card,
 * and the nested ViewHolder looks up its four child views once. onBindViewHolder then fills those
 * views for one position. Thumbnail loads are posted to the main looper through Picasso, with the
 * app icon used when an item has no thumbnail URL. What a tap does is left entirely to the
 * OnItemClickListener passed in at construction.
 */
package com.ixriro.iflydownandroid.ui.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.database.models.ResultItem;
import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ResultShortsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept by reference, so changes to it appear on later binds once the
     * adapter is notified; a null list yields zero rows.
     */
    public final List<ResultItem> itemList;
    public final OnItemClickListener onItemClickListener;

    public ResultShortsAdapter(List<ResultItem> itemList, OnItemClickListener onItemClickListener) {
        this.itemList = itemList;
        this.onItemClickListener = onItemClickListener;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_result_shorts_item, parent, false);
        return new ViewHolder(view);
    }

    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks this adapter to bind a position.
        return this.itemList != null ? this.itemList.size() : 0;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int itemPosition = position;

        final ViewHolder holder1 = (ViewHolder) holder;
        List it = this.itemList;
        // RecyclerView only binds positions below getItemCount(), so get() stays in range; with a
        // null list the row is left unbound.
        final ResultItem currentItem = it != null ? (ResultItem) it.get(itemPosition) : null;
        if (currentItem != null) {
            final ShapeableImageView thumbnail = holder1.ivResult;
            String title = currentItem.getTitle();
            holder1.tvTitle.setText(title);
            Handler handler = new Handler(Looper.getMainLooper());
            final String imageURL = currentItem.getThumb();
            // getThumb() must not return null, because length() is called on it; an empty string
            // selects the icon fallback.
            if (imageURL.length() > 0) {
                handler.post(() -> {
                    Picasso.get().load(imageURL).into(thumbnail);
                });
            } else {
                handler.post(() -> {
                    Picasso.get().load(R.drawable.icon).into(thumbnail);
                });
            }
            // Black at alpha 20 of 255, about 8 percent, slightly darkens the thumbnail.
            thumbnail.setColorFilter(Color.argb(20, 0, 0, 0));
            String optString = currentItem.getAuthor();
            holder1.tvAuthor.setText(optString);

            // The listener gets the position captured at bind time, which matches the row only
            // until items move without a rebind.
            holder1.itemView.setOnClickListener(v -> onItemClickListener.onClick(v, currentItem, itemPosition));

            holder1.downloadVideo.setOnClickListener(v -> onItemClickListener.onClickDownLoad(v, currentItem, itemPosition));
        }
    }

    /**
     * Rows call back with onClick for a tap anywhere on the card and onClickDownLoad for the
     * download icon; both receive the bound item and its position.
     */
    public interface OnItemClickListener {
        void onClick(View view, ResultItem resultItem, int i);

        void onClickDownLoad(View view, ResultItem resultItem, int i);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView downloadVideo;
        public final ShapeableImageView ivResult;
        public final TextView tvAuthor;
        public final TextView tvTitle;

        public ViewHolder(View view) {
            super(view);

            View findViewById = view.findViewById(R.id.result_title);

            // Each lookup is checked for null, so a layout that lacks one of these ids fails here
            // with an exception naming the lookup instead of failing later during binding.
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.result_title)");
            this.tvTitle = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.author);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.author)");
            this.tvAuthor = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.result_image_view);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.result_image_view)");
            this.ivResult = (ShapeableImageView) findViewById3;
            View findViewById4 = view.findViewById(R.id.download_video);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.download_video)");
            downloadVideo = (ImageView) findViewById4;
        }
    }
}
