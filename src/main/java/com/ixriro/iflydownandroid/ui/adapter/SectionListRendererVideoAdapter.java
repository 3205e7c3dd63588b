/*
 * Binds a mixed list of section headers and video rows for BaseMultiItemQuickAdapter, picking a
 * layout for each bean type and filling it in convert. Video rows get a thumbnail posted to the
 * main looper and a title that is shortened when very long. Their author and duration are hidden
 * when missing, and the card background marks the row whose position equals selectedPosition. Both
 * header types share one binding that sets tv_title from the bean title. Card taps and download
 * long presses report the bound position to the OnItemClickListener, while a download tap goes
 * through UiUtilClickListener with this adapter and the bean.
 */
package com.ixriro.iflydownandroid.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.database.models.ResultItem;
import com.ixriro.iflydownandroid.database.models.SectionListRendererBean;
import com.ixriro.iflydownandroid.util.UiUtilClickListener;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

public final class SectionListRendererVideoAdapter extends BaseMultiItemQuickAdapter<SectionListRendererBean, BaseViewHolder> {
    /**
     * Adapter position of the highlighted row; it starts at 2 and is public, and the affected rows
     * must be rebound before a new value is drawn.
     */
    public int selectedPosition;

    public final OnItemClickListener onItemClickListener;

    public SectionListRendererVideoAdapter(OnItemClickListener onItemClickListener, final Context context) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        Intrinsics.checkNotNullParameter(context, "context");
        selectedPosition = 2;

        // Item types: section header, video item, section list header
        addItemType(SectionListRendererBean.ITEM_HEADER, R.layout.home_result_header);
        addItemType(SectionListRendererBean.ITEM_VIDEO_RENDERER, R.layout.home_result_item3);
        addItemType(SectionListRendererBean.ITEM_HEADER2, R.layout.home_result_header2);
        this.onItemClickListener = onItemClickListener;
    }

    protected void convert(BaseViewHolder baseViewHolder, SectionListRendererBean sectionListRendererBean) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(sectionListRendererBean, "item");
        int itemViewType = sectionListRendererBean.getType();
        // ITEM_HEADER skips to the title binding at the end, ITEM_VIDEO_RENDERER binds fully and
        // returns, ITEM_HEADER2 falls through to the same title binding, and any other type
        // returns without touching the row.
        if (itemViewType != SectionListRendererBean.ITEM_HEADER) {
            if (itemViewType == SectionListRendererBean.ITEM_VIDEO_RENDERER) {
                // Read at bind time, compared with selectedPosition below and captured for the
                // click callbacks.
                int itemPosition = baseViewHolder.getPosition();
                Handler handler = new Handler(Looper.getMainLooper());
                ImageView imageView2 = (ImageView) baseViewHolder.getView(R.id.result_image_view);
                ResultItem resultItem = sectionListRendererBean.getResultItem();
                // Every video-row bean must carry a ResultItem; a null one throws here before the
                // row is filled.
                Intrinsics.checkNotNull(resultItem);
                String thumb = resultItem.getThumb();
                if (thumb.length() > 0) {
                    // A non-empty thumbnail URL is loaded by a task posted to the main looper; an
                    // empty one posts the clearer task instead.
                    handler.post(new PlaylistAdapter.ThumbnailLoader(thumb, imageView2, 7));
                } else {
                    handler.post(new PlaylistAdapter.ThumbnailClearer(imageView2, 12));
                }
                imageView2.setColorFilter(Color.argb(20, 0, 0, 0));

                TextView textView2 = (TextView) baseViewHolder.getView(R.id.result_title);
                ResultItem resultItem1 = sectionListRendererBean.getResultItem();
                Intrinsics.checkNotNull(resultItem1);
                String title = resultItem1.getTitle();
                int length = 40;
                // Titles over 100 characters are cut to their first 40 plus an ellipsis. For
                // example, a 120-character title shows as 43 characters, while a 90-character
                // title is shown whole.
                if (title.length() > 100) {
                    String substring = title.substring(0, length);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                    title = substring + "...";
                }
                textView2.setText(title);

                TextView textView3 = (TextView) baseViewHolder.getView(R.id.date);
                // The date view exists in this layout but is always hidden for these rows.
                textView3.setVisibility(View.GONE);

                TextView textView4 = (TextView) baseViewHolder.getView(R.id.author);

                ResultItem resultItem2 = sectionListRendererBean.getResultItem();
                Intrinsics.checkNotNull(resultItem2);
                textView4.setText(resultItem2.getAuthor());

                ResultItem resultItem3 = sectionListRendererBean.getResultItem();
                Intrinsics.checkNotNull(resultItem3);

                // The author is hidden when it is empty or the literal string "null"; otherwise
                // the view is made visible again, which matters because recycled rows may have
                // been hidden before.
                if (resultItem3.getAuthor().length() == 0 ? true : Intrinsics.areEqual(sectionListRendererBean.getResultItem().getAuthor(), "null")) {
                    textView4.setVisibility(View.GONE);
                } else {
                    textView4.setVisibility(View.VISIBLE);
                }
                TextView textView5 = (TextView) baseViewHolder.getView(R.id.duration);
                ResultItem resultItem4 = sectionListRendererBean.getResultItem();
                Intrinsics.checkNotNull(resultItem4);
                textView5.setText(resultItem4.getDuration());

                ResultItem resultItem5 = sectionListRendererBean.getResultItem();
                Intrinsics.checkNotNull(resultItem5);
                // Duration follows the same rule as the author: it is hidden for an empty value or
                // for the literal "null".
                if (resultItem5.getDuration().length() == 0 ? true : Intrinsics.areEqual(sectionListRendererBean.getResultItem().getDuration(), "null")) {
                    textView5.setVisibility(View.GONE);
                } else {
                    textView5.setVisibility(View.VISIBLE);
                }

                MaterialCardView cardView = (MaterialCardView) baseViewHolder.getView(R.id.card_view);

                ImageView downloadVideo = (ImageView) baseViewHolder.getView(R.id.download_video);

                // Both branches set a color, so a recycled card never keeps the highlight of its
                // previous row.
                if (selectedPosition == itemPosition) {
                    cardView.setCardBackgroundColor(getContext().getColor(R.color.bg_gray_dark));
                } else {
                    cardView.setCardBackgroundColor(getContext().getColor(R.color.card_bg));
                }
                // Card tap, download tap and download long-press each hand this bean to a
                // listener.
                cardView.setOnClickListener(v -> onItemClickListener.onClickResult(v, itemPosition));
                // Unlike the card and long-press handlers, which pass only the position, this
                // handler is built from the adapter and the bean itself.
                downloadVideo.setOnClickListener(new UiUtilClickListener(this, sectionListRendererBean, 8));
                downloadVideo.setOnLongClickListener(v -> {
                    onItemClickListener.onLongClickResult(v, itemPosition);
                    // Returning true consumes the long press, so the click handler does not also
                    // fire.
                    return true;
                });
                return;
            }
            if (itemViewType != SectionListRendererBean.ITEM_HEADER2) {
                return;
            }
        }
        // Reached for both header types, which differ only in their layout.
        TextView textView6 = (TextView) baseViewHolder.getView(R.id.tv_title);
        textView6.setText(sectionListRendererBean.getTitle());
    }

    public interface OnItemClickListener {
        /**
         * Each position passed here is the one captured when the row was bound.
         */
        void onClickResult(View view, int i);

        void onClickDownLoad(View view, int i);

        void onLongClickResult(View view, int i);
    }

}
