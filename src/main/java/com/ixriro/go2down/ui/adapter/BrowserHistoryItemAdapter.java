/*
 * Shows one day's browser visits in a RecyclerView. Each new list given to the ListAdapter is
 * diffed against the old one, first by row id and then by equality. Every row is inflated through
 * its generated binding and filled with title, URL and a favicon decoded from the stored bytes.
 * The delete icon reaches the activity's BrowserHistoryViewModel through a ViewModelProvider, and
 * the visit is matched by its timestamp and title rather than its id.
 */
package com.ixriro.go2down.ui.adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriro.iflydownandroid.database.models.BrowserHistoryItem;
import com.ixriro.iflydownandroid.database.viewmodel.BrowserHistoryViewModel;
import com.ixriro.iflydownandroid.databinding.ItemBrowserHistoryItemAdapterBinding;

/**
 * The visits of one day: favicon, title and URL. A tap goes to the listener; the delete icon
 * removes the visit from the history table, and the screens showing the list redraw from it.
 */
public final class BrowserHistoryItemAdapter extends ListAdapter<BrowserHistoryItem, BrowserHistoryItemAdapter.ViewHolder> {
    /**
     * Two rows are the same visit when their generated ids match, and their contents are the same
     * when the data class equality holds.
     */
    private static final DiffUtil.ItemCallback<BrowserHistoryItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<BrowserHistoryItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull BrowserHistoryItem oldItem, @NonNull BrowserHistoryItem newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull BrowserHistoryItem oldItem, @NonNull BrowserHistoryItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    public final OnItemClickListener onItemClickListener;
    public final Activity activity;

    /**
     * Both values are used on every bind; activity is cast to ComponentActivity when a delete is
     * tapped, so it must be one.
     */
    public BrowserHistoryItemAdapter(OnItemClickListener onItemClickListener, Activity activity) {
        super(DIFF_CALLBACK);
        this.onItemClickListener = onItemClickListener;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemBrowserHistoryItemAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BrowserHistoryItem item = getItem(position);
        ItemBrowserHistoryItemAdapterBinding binding = holder.binding;
        binding.tvTitle.setText(item.getTitle());
        binding.tvUrl.setText(item.getUrl());
        byte[] favicon = item.getFavicon();
        // Null or empty bytes clear the image, so a recycled row does not keep the previous
        // visit's icon; bytes that do not decode also give null.
        binding.ivFavicon.setImageBitmap(favicon == null || favicon.length == 0 ? null
                : BitmapFactory.decodeByteArray(favicon, 0, favicon.length));
        // The listeners are set again on each bind so they capture this position's item, not the
        // item the recycled holder showed before.
        binding.llBrowserContent.setOnClickListener(v -> onItemClickListener.onItemClick(item));
        // ViewModelProvider returns the view model the activity already holds, so the delete goes
        // through the same instance as the screens observing the history.
        binding.ivDelete.setOnClickListener(v -> new ViewModelProvider((ComponentActivity) activity)
                .get(BrowserHistoryViewModel.class).deleteItem(item.getTimestamp(), item.getTitle()));
    }

    /**
     * Keeps the inflated binding so that binding reaches the row's views without lookups.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemBrowserHistoryItemAdapterBinding binding;

        public ViewHolder(ItemBrowserHistoryItemAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Hears a tap on one visit of the browser history list.
     */
    public interface OnItemClickListener {
        void onItemClick(BrowserHistoryItem item);
    }
}
