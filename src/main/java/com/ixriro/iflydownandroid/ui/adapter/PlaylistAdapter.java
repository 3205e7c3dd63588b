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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * List adapter for playlist rows of ResultItem values; DIFF_CALLBACK decides which rows changed
 * when a new list is submitted.
 */
public final class PlaylistAdapter extends ListAdapter {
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
    public final PlaylistAdapter$OnItemClickListener onItemClickListener;
    public final Activity activity;
    public final ArrayList checkedItems;
    public final ArrayList checkedItemsUrls;
    public final ArrayList viewHolderList;
    public final SharedPreferences sharedPreferences;

    public PlaylistAdapter(PlaylistAdapter$OnItemClickListener onItemClickListener, FragmentActivity activity) {
        // AsyncDifferConfig has ListAdapter compute list diffs on a background executor, so a
        // large submitted list does not block the UI thread.
        super(new AsyncDifferConfig.Builder(DIFF_CALLBACK).build());
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.onItemClickListener = onItemClickListener;
        this.activity = activity;
        this.checkedItems = new ArrayList();
        this.checkedItemsUrls = new ArrayList();
        this.viewHolderList = new ArrayList();
        // Preferences are read once here, but "hide_thumbnails" is looked up on every bind, so a
        // change to it applies from the next bind.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(activity)");
        this.sharedPreferences = defaultSharedPreferences;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PlaylistAdapter$ViewHolder holder = (PlaylistAdapter$ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ResultItem resultItem = (ResultItem) getItem(i);
        // Picasso's into() must run on the main thread, so thumbnail work is posted to the main
        // looper and runs after this bind returns.
        Handler handler = new Handler(Looper.getMainLooper());
        ConstraintLayout constraintLayout = holder.cardView;
        ImageView imageView = (ImageView) constraintLayout.findViewById(R.id.downloads_image_view);
        Set<String> emptySet = Collections.emptySet();
        // A missing "hide_thumbnails" key gives the empty set, so thumbnails show by default; they
        // are hidden only when the set holds "home".
        Set<String> stringSet = sharedPreferences.getStringSet("hide_thumbnails", emptySet);
        Intrinsics.checkNotNull(stringSet);
        if (!stringSet.contains("home")) {
            Intrinsics.checkNotNull(resultItem);
            String thumb = resultItem.getThumb();
            // A null or empty thumb clears the view, so a recycled row never keeps the previous
            // item's image.
            if (thumb == null || thumb.length() == 0) {
                handler.post(new PlaylistAdapter$ThumbnailClearer(imageView, 0));
            } else {
                handler.post(new PlaylistAdapter$ThumbnailLoader(thumb, imageView, 0));
            }
            // The dim overlay is black at alpha 95 of 255, about 37% opacity. It is set only when
            // thumbnails are shown.
            imageView.setColorFilter(Color.argb(95, 0, 0, 0));
        } else {
            handler.post(new PlaylistAdapter$ThumbnailClearer(imageView, 9));
        }
        Intrinsics.checkNotNull(resultItem);
        ((TextView) constraintLayout.findViewById(R.id.duration)).setText(resultItem.getDuration());
        // A row shows as checked only when its url is in checkedItems and its urls value is in
        // checkedItemsUrls. Either list alone is not enough.
        boolean contains = checkedItems.contains(resultItem.getUrl());
        boolean z = false;
        if (contains && checkedItemsUrls.contains(resultItem.getUrls())) {
            z = true;
        }
        CheckBox checkBox = holder.checkBox;
        checkBox.setChecked(z);
        // A user without Pro may pick no more items than the downloads left (downloadLimit); the
        // other boxes are off, and tapping their row offers Pro.
        AccountItem account = UserManager.getAccount();
        boolean pro = account != null && account.getLoginState() && account.getPro();
        checkBox.setEnabled(z || pro || checkedItems.size() < sharedPreferences.getInt("downloadLimit", 0));
        checkBox.setOnClickListener(new UiUtilClickListener(this, 4, checkBox, resultItem));
        constraintLayout.setOnClickListener(new UiUtilClickListener(checkBox, this, 6));
        ((TextView) constraintLayout.findViewById(R.id.title)).setText(resultItem.getTitle());
        ((TextView) constraintLayout.findViewById(R.id.author)).setText(resultItem.getAuthor());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.playlist_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "cardView");
        PlaylistAdapter$ViewHolder holder = new PlaylistAdapter$ViewHolder(inflate);
        viewHolderList.add(holder);
        return holder;
    }
}
