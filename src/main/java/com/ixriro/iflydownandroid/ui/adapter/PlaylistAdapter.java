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
import androidx.recyclerview.widget.AsyncDifferConfig$Builder;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView$ViewHolder;

import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.database.models.ResultItem;
import com.ixriro.iflydownandroid.util.UiUtil$$ExternalSyntheticLambda15;
import com.ixriro.iflydownandroid.util.UiUtil$$ExternalSyntheticLambda7;

import java.util.ArrayList;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.collections.EmptySet;

/**
 * List adapter for playlist rows of ResultItem values; DIFF_CALLBACK decides which rows changed
 * when a new list is submitted.
 */
public final class PlaylistAdapter extends ListAdapter {
    public static final HistoryAdapter$Companion$DIFF_CALLBACK$1 DIFF_CALLBACK = new HistoryAdapter$Companion$DIFF_CALLBACK$1(4);
    public final PlaylistAdapter$OnItemClickListener onItemClickListener;
    public final Activity activity;
    public final ArrayList checkedItems;
    public final ArrayList checkedItemsUrls;
    public final ArrayList viewHolderList;
    public final SharedPreferences sharedPreferences;

    public PlaylistAdapter(PlaylistAdapter$OnItemClickListener onItemClickListener, FragmentActivity activity) {
        // AsyncDifferConfig has ListAdapter compute list diffs on a background executor, so a
        // large submitted list does not block the UI thread.
        super(new AsyncDifferConfig$Builder(DIFF_CALLBACK).build());
        ResultKt.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.onItemClickListener = onItemClickListener;
        this.activity = activity;
        this.checkedItems = new ArrayList();
        this.checkedItemsUrls = new ArrayList();
        this.viewHolderList = new ArrayList();
        // Preferences are read once here, but "hide_thumbnails" is looked up on every bind, so a
        // change to it applies from the next bind.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        ResultKt.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(activity)");
        this.sharedPreferences = defaultSharedPreferences;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView$ViewHolder viewHolder, int i) {
        PlaylistAdapter$ViewHolder holder = (PlaylistAdapter$ViewHolder) viewHolder;
        ResultKt.checkNotNullParameter(holder, "holder");
        ResultItem resultItem = (ResultItem) getItem(i);
        // Picasso's into() must run on the main thread, so thumbnail work is posted to the main
        // looper and runs after this bind returns.
        Handler handler = new Handler(Looper.getMainLooper());
        ConstraintLayout constraintLayout = holder.cardView;
        ImageView imageView = (ImageView) constraintLayout.findViewById(R.id.downloads_image_view);
        EmptySet emptySet = EmptySet.INSTANCE;
        // A missing "hide_thumbnails" key gives the empty set, so thumbnails show by default; they
        // are hidden only when the set holds "home".
        Set<String> stringSet = sharedPreferences.getStringSet("hide_thumbnails", emptySet);
        ResultKt.checkNotNull(stringSet);
        if (!stringSet.contains("home")) {
            ResultKt.checkNotNull(resultItem);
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
        ResultKt.checkNotNull(resultItem);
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
        checkBox.setOnClickListener(new UiUtil$$ExternalSyntheticLambda7(this, 4, checkBox, resultItem));
        constraintLayout.setOnClickListener(new UiUtil$$ExternalSyntheticLambda15(checkBox, this, 6));
        ((TextView) constraintLayout.findViewById(R.id.title)).setText(resultItem.getTitle());
        ((TextView) constraintLayout.findViewById(R.id.author)).setText(resultItem.getAuthor());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView$ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ResultKt.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.playlist_item, viewGroup, false);
        ResultKt.checkNotNullExpressionValue(inflate, "cardView");
        PlaylistAdapter$ViewHolder holder = new PlaylistAdapter$ViewHolder(inflate);
        viewHolderList.add(holder);
        return new PlaylistAdapter$ViewHolder(inflate);
    }
}
