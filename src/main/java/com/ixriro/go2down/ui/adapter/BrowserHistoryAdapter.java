/*
 * Builds the history list as one row per day, each row holding a heading and a nested vertical
 * list of that day's visits. The constructor copies the map's keys into dates once.
 * onBindViewHolder reads the key at the row position, turns it into a heading, and gives that
 * key's items to a fresh BrowserHistoryItemAdapter. Taps in the nested lists come back to this
 * adapter, which is their listener, and are passed on to the supplied OnItemClickListener. The map
 * must not gain or lose keys after construction, because rows come from the copied dates while
 * getItemCount reads the live map.
 */
package com.ixriro.go2down.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.database.models.BrowserHistoryItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BrowserHistoryAdapter extends RecyclerView.Adapter<BrowserHistoryAdapter.BrowseRecordViewHolder>
        implements BrowserHistoryItemAdapter.OnItemClickListener {

    /**
     * The history screens that show this list; a tap on a visit reaches them here.
     */
    public interface OnItemClickListener {
        /**
         * Does nothing by default, so an implementer overrides it only when taps matter to it.
         */
        default void onItemClick(BrowserHistoryItem item) {
        }
    }

    /**
     * Keys are day strings that must parse as yyyy-MM-dd in onBindViewHolder, and each value is
     * that day's list of visits.
     */
    public final Map<String, ? extends List<BrowserHistoryItem>> groupedRecords;

    public final OnItemClickListener onItemClickListener;

    /**
     * Row order is the map's key iteration order at construction; dates.get(position) picks the
     * key for each row.
     */
    public final List<String> dates;

    /**
     * Supplies the Today and Yesterday strings and is handed to each nested adapter.
     */
    public final Activity activity;


    public BrowserHistoryAdapter(Map<String, ? extends List<BrowserHistoryItem>> groupRecords, OnItemClickListener onItemClickListener, Activity activity) {
        groupedRecords=groupRecords;
        dates = CollectionsKt.toList(groupedRecords.keySet());
        this.onItemClickListener = onItemClickListener;
        this.activity=activity;
    }

    @NonNull
    @Override
    public BrowseRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                           int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // passed only so the layout params resolve.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_browser_history_adapter, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new BrowseRecordViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(BrowseRecordViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String date = dates.get(position);
        LinearLayout card = holder.llAll;
        View findViewById = card.findViewById(R.id.titleTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "card.findViewById(R.id.titleTextView)");
        TextView textView = (TextView) findViewById;
        View findViewById2 = card.findViewById(R.id.recordsRecyclerView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "card.findViewById(R.id.recordsRecyclerView)");
        RecyclerView recyclerView = (RecyclerView) findViewById2;
        Activity activity = this.activity;
        // A new nested adapter is made on every bind, with this adapter as its click listener.
        BrowserHistoryItemAdapter recordAdapter = new BrowserHistoryItemAdapter(this,activity);

        // Determine if the date is today, yesterday, or another date
        Date recordDate;
        try {
            // A key that is not in yyyy-MM-dd form makes parse throw, and the bind fails with no
            // fallback heading.
            recordDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            // The ParseException escapes as itself; the throw keyword only tells the compiler that
            // this path ends.
            throw rethrowUnchecked(e);
        }
        Intrinsics.checkNotNull(recordDate);
        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        Calendar recordCalendar = Calendar.getInstance();
        recordCalendar.setTime(recordDate);

        // Comparing year and day-of-year ignores the time of day, so any visit time on the current
        // calendar day counts as today.
        boolean isToday = (today.get(Calendar.YEAR) == recordCalendar.get(Calendar.YEAR)) &&
                (today.get(Calendar.DAY_OF_YEAR) == recordCalendar.get(Calendar.DAY_OF_YEAR));

        if (isToday) {
            textView.setText(activity.getString(R.string.text_today));
        } else {
            Calendar yesterday = Calendar.getInstance();
            // Calendar moves the year back when needed, so on day 1 of a year this yields the last
            // day of the previous year and the year test still matches.
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            Calendar recordYesterdayCal = Calendar.getInstance();
            recordYesterdayCal.setTime(recordDate);
            boolean isYesterday = (yesterday.get(Calendar.YEAR) == recordYesterdayCal.get(Calendar.YEAR)) &&
                    (yesterday.get(Calendar.DAY_OF_YEAR) == recordYesterdayCal.get(Calendar.DAY_OF_YEAR));

            if (isYesterday) {
                textView.setText(activity.getString(R.string.text_yesterday));
            } else {
                // Days older than yesterday show the raw key string.
                textView.setText(date);
            }
        }

        recyclerView.setAdapter(recordAdapter);
        RecyclerView.LayoutManager imgLayoutManager = new LinearLayoutManager(card.getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(imgLayoutManager);


        // Submit the records for the current date to the inner adapter
        List records = groupedRecords.get(date);
        // A key that maps to no list gives an empty nested list instead of a null submission.
        recordAdapter.submitList(records != null ? records : CollectionsKt.emptyList());

    }

    @Override
    public void onItemClick(BrowserHistoryItem item) {
        onItemClickListener.onItemClick(item);
    }

    @Override
    public int getItemCount() {
        // This equals dates.size() only while the map keeps the keys it had at construction.
        return this.groupedRecords.size();
    }

    // Throws a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased and never checked, and the caller infers T as RuntimeException,
        // so no throws clause is forced on it. The declared return type only lets the caller write
        // throw; the method always throws.
        throw (T) thrown;
    }

    public static final class BrowseRecordViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout llAll;

        public BrowseRecordViewHolder(@NonNull View view) {
            super(view);

            // llAll is the row container; onBindViewHolder finds the title and the nested list
            // inside it.
            View findViewById = view.findViewById(R.id.ll_all);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.ll_all)");
            llAll= (LinearLayout) findViewById;
        }
    }
}
