/*
 * Binds playlist results to checkable cards in a RecyclerView and limits how many of them can be
 * checked. DIFF_CALLBACK tells the ListAdapter when two submitted items are the same row.
 * onCreateViewHolder inflates a card and records its holder, and onBindViewHolder fills the card
 * from the item at its position. Thumbnail work is posted to the main looper as ThumbnailLoader or
 * ThumbnailClearer runnables, chosen by the hide_thumbnails preference and by whether the item has
 * a thumb. The bind reads the two checked lists and the downloadLimit preference, and hands clicks
 * to UiUtilClickListener.
 */
package com.ixriro.iflydownandroid.ui.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.database.models.ResultItem;
import com.ixriro.iflydownandroid.UserManager;
import com.ixriro.iflydownandroid.database.models.AccountItem;
import com.ixriro.iflydownandroid.util.UiUtilClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistAdapter extends ListAdapter {
    /**
     * Two results are the same row when their getUrl() values are equal, and they need a rebind
     * only when equals() says they differ; getUrl() on the old item must be non-null or the
     * comparison throws.
     */
    public static final DiffUtil.ItemCallback<ResultItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<ResultItem>() {
        @Override
        public boolean areItemsTheSame(ResultItem oldItem, ResultItem newItem) {
            return oldItem.getUrl().equals(newItem.getUrl());
        }

        @Override
        public boolean areContentsTheSame(ResultItem oldItem, ResultItem newItem) {
            return oldItem.equals(newItem);
        }
    };
    public final OnItemClickListener onItemClickListener;
    public final Activity activity;
    /**
     * Read on every bind: a row shows as checked only when its getUrl() is in checkedItems and its
     * getUrls() value is in checkedItemsUrls, and the size of checkedItems is what the download
     * limit is measured against.
     */
    public final ArrayList checkedItems;
    public final ArrayList checkedItemsUrls;
    /**
     * Receives every holder that onCreateViewHolder makes, so its size follows the number of
     * holders created, not the number of items.
     */
    public final ArrayList viewHolderList;
    /**
     * Default preferences of the activity, read on each bind, so a change to hide_thumbnails or
     * downloadLimit shows when a card is next bound.
     */
    public final SharedPreferences sharedPreferences;

    public PlaylistAdapter(OnItemClickListener onItemClickListener, FragmentActivity activity) {
        // AsyncDifferConfig runs the diff of each submitted list off the main thread and then
        // applies the result on it.
        super(new AsyncDifferConfig.Builder(DIFF_CALLBACK).build());
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.onItemClickListener = onItemClickListener;
        this.activity = activity;
        this.checkedItems = new ArrayList();
        this.checkedItemsUrls = new ArrayList();
        this.viewHolderList = new ArrayList();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(activity)");
        this.sharedPreferences = defaultSharedPreferences;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ResultItem resultItem = (ResultItem) getItem(i);
        // Thumbnail work is posted rather than run inline, so it happens on the main thread after
        // this bind has returned.
        Handler handler = new Handler(Looper.getMainLooper());
        ConstraintLayout constraintLayout = holder.cardView;
        ImageView imageView = (ImageView) constraintLayout.findViewById(R.id.downloads_image_view);
        Set<String> emptySet = Collections.emptySet();
        // A missing key yields the empty set, so thumbnails show unless the stored set holds
        // "home".
        Set<String> stringSet = sharedPreferences.getStringSet("hide_thumbnails", emptySet);
        Intrinsics.checkNotNull(stringSet);
        if (!stringSet.contains("home")) {
            Intrinsics.checkNotNull(resultItem);
            String thumb = resultItem.getThumb();
            // A null or empty thumb clears the view with id 0, so a recycled card does not keep
            // the image of the item it showed before; any other value is fetched by
            // ThumbnailLoader with id 0.
            if (thumb == null || thumb.length() == 0) {
                handler.post(new ThumbnailClearer(imageView, 0));
            } else {
                handler.post(new ThumbnailLoader(thumb, imageView, 0));
            }
            // Alpha 95 out of 255, about 37 percent black, laid over the image to darken it.
            imageView.setColorFilter(Color.argb(95, 0, 0, 0));
        } else {
            // With thumbnails hidden for "home", the view is cleared with id 9 and no URL is read.
            handler.post(new ThumbnailClearer(imageView, 9));
        }
        Intrinsics.checkNotNull(resultItem);
        ((TextView) constraintLayout.findViewById(R.id.duration)).setText(resultItem.getDuration());
        // Example: the URL is in checkedItems but the getUrls() value is not in checkedItemsUrls,
        // so z stays false and the box shows unchecked.
        boolean contains = checkedItems.contains(resultItem.getUrl());
        boolean z = false;
        if (contains && checkedItemsUrls.contains(resultItem.getUrls())) {
            z = true;
        }
        CheckBox checkBox = holder.checkBox;
        // Set on every bind, because a recycled box keeps whatever state it had for its previous
        // item.
        checkBox.setChecked(z);
        // A user without Pro may pick no more items than the downloads left (downloadLimit); the
        // other boxes are off, and tapping their row offers Pro.
        AccountItem account = UserManager.getAccount();
        // Pro counts only for a non-null account that is both logged in and Pro.
        boolean pro = account != null && account.getLoginState() && account.getPro();
        // Example with downloadLimit 3: at two checked items every box is enabled, at three only
        // the checked ones are. An unset limit reads as 0, so without Pro no unchecked box can be
        // checked.
        checkBox.setEnabled(z || pro || checkedItems.size() < sharedPreferences.getInt("downloadLimit", 0));
        // Both listeners are rebuilt on each bind, so they refer to the item now at this position.
        // The box gets id 4 with this adapter and the item, and the card gets id 6 with the box.
        checkBox.setOnClickListener(new UiUtilClickListener(this, 4, checkBox, resultItem));
        constraintLayout.setOnClickListener(new UiUtilClickListener(checkBox, this, 6));
        ((TextView) constraintLayout.findViewById(R.id.title)).setText(resultItem.getTitle());
        ((TextView) constraintLayout.findViewById(R.id.author)).setText(resultItem.getAuthor());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the layout params of the card resolve against it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.playlist_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "cardView");
        ViewHolder holder = new ViewHolder(inflate);
        viewHolderList.add(holder);
        return holder;
    }

    public interface OnItemClickListener {}

    /**
     * Looks up the card layout and the check box once per holder. Title and author are only
     * checked to exist, so a layout lacking any of the four ids fails here, and onBindViewHolder
     * looks those two up again on each bind.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final ConstraintLayout cardView;

        public ViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.playlist_card_constraintLayout);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…st_card_constraintLayout)");
            this.cardView = (ConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.checkBox);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.checkBox)");
            this.checkBox = (CheckBox) findViewById2;
            Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.title), "itemView.findViewById(R.id.title)");
            Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.author), "itemView.findViewById(R.id.author)");
        }
    }

    // Shared thumbnail-loading runnable; classId selects the originating call site.
    public static final class ThumbnailLoader implements Runnable {
        public final int $r8$classId;
        public final ImageView thumbnail;
        public final String imageUrl;

        public ThumbnailLoader(String imageUrl, ImageView thumbnail, int classId) {
            this.$r8$classId = classId;
            this.imageUrl = imageUrl;
            this.thumbnail = thumbnail;
        }

        @Override // java.lang.Runnable
        public final void run() {
            int classId = this.$r8$classId;
            ImageView imageView = this.thumbnail;
            String url = this.imageUrl;
            // Every case loads imageUrl into thumbnail with Picasso; they differ only in what is
            // null-checked first: case 2 checks nothing, cases 0, 1, 3 and 4 check the URL, and 5
            // and above check both. Picasso loads in the background and cancels an earlier request
            // for the same view, so a rebound card gets only its newest image.
            switch (classId) {
                case 0:
                    Intrinsics.checkNotNullParameter(url, "$imageURL");
                    Picasso.get().load(url).into(imageView);
                    return;
                case 1:
                    Intrinsics.checkNotNullParameter(url, "$imageURL");
                    Picasso.get().load(url).into(imageView);
                    return;
                case 2:
                    Picasso.get().load(url).into(imageView);
                    return;
                case 3:
                    Intrinsics.checkNotNullParameter(url, "$imageURL");
                    Picasso.get().load(url).into(imageView);
                    return;
                case 4:
                    Intrinsics.checkNotNullParameter(url, "$imageURL");
                    Picasso.get().load(url).into(imageView);
                    return;
                case 5:
                    Intrinsics.checkNotNullParameter(url, "$imageURL");
                    Intrinsics.checkNotNullParameter(imageView, "$thumbnail");
                    Picasso.get().load(url).into(imageView);
                    return;
                case 6:
                    Intrinsics.checkNotNullParameter(url, "$imageURL");
                    Intrinsics.checkNotNullParameter(imageView, "$thumbnail");
                    Picasso.get().load(url).into(imageView);
                    return;
                default:
                    Intrinsics.checkNotNullParameter(url, "$imageURL");
                    Intrinsics.checkNotNullParameter(imageView, "$thumbnail");
                    Picasso.get().load(url).into(imageView);
                    return;
            }
        }
    }

    // Shared thumbnail-clearing runnable; classId selects the originating call site.
    public static final class ThumbnailClearer implements Runnable {
        /**
         * Only read in run(), where every value ends in the same clearing call.
         */
        public final int $r8$classId;
        public final ImageView thumbnail;

        public ThumbnailClearer(ImageView thumbnail, int classId) {
            this.$r8$classId = classId;
            this.thumbnail = thumbnail;
        }

        @Override // java.lang.Runnable
        public final void run() {
            int classId = this.$r8$classId;
            ImageView imageView = this.thumbnail;
            // Every branch clears the view. Ids 10, 11 and above also null-check the view
            // first. PlaylistAdapter passes 0 for an empty thumb and 9 when thumbnails are hidden.
            switch (classId) {
                case 0:
                    imageView.setImageDrawable(null);
                    return;
                case 1:
                    imageView.setImageDrawable(null);
                    return;
                case 2:
                    imageView.setImageDrawable(null);
                    return;
                case 3:
                    imageView.setImageDrawable(null);
                    return;
                case 4:
                    imageView.setImageDrawable(null);
                    return;
                case 5:
                    imageView.setImageDrawable(null);
                    return;
                case 6:
                    imageView.setImageDrawable(null);
                    return;
                case 7:
                    imageView.setImageDrawable(null);
                    return;
                case 8:
                    imageView.setImageDrawable(null);
                    return;
                case 9:
                    imageView.setImageDrawable(null);
                    return;
                case 10:
                    Intrinsics.checkNotNullParameter(imageView, "$thumbnail");
                    imageView.setImageDrawable(null);
                    return;
                case 11:
                    Intrinsics.checkNotNullParameter(imageView, "$thumbnail");
                    imageView.setImageDrawable(null);
                    return;
                default:
                    Intrinsics.checkNotNullParameter(imageView, "$thumbnail");
                    imageView.setImageDrawable(null);
                    return;
            }
        }
    }
}
