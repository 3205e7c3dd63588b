/*
 * Shows a vertical swipe feed of short videos, one page per result, starting at the result the
 * caller picked. initView reads the result list and start index from the intent and keeps the list
 * from that index on. initData reads that tail, so it needs initView to have run first; it builds
 * a pager whose adapter makes one VideoShortsFragment per item, with the item as its argument.
 * handlePageChange keeps only the chosen page playing: it finds each created page by its pager
 * tag, clears its playing flag and pauses its player, then sets the flag and starts the player on
 * the chosen page.
 */
package com.ixriro.iflydownandroid.ui.video;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.ixriro.base.base.BaseDBActivity;
import com.ixriro.iflydownandroid.databinding.ActivityVideoShortsBinding;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoShortsActivity extends BaseDBActivity<ActivityVideoShortsBinding> {
    public ArrayList mResultItemList;
    public int position;
    /**
     * A subList view backed by mResultItemList, so pager page 0 is the item at position; a
     * structural change to the full list would invalidate this view.
     */
    public List newResultItemList;

    @Override
    public final void initViewListener() {
    }

    @Override
    public void initView(@NonNull View root) {
        // Defaults to 0 when the caller sends no index, so the feed then starts at the first
        // result.
        position = getIntent().getIntExtra("position", 0);
        ArrayList arrayList = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? (ArrayList) getIntent().getParcelableArrayListExtra("resultList") : (ArrayList) getIntent().getParcelableArrayListExtra("resultList");
        kotlin.Unit unit = null;
        // Without a list the activity finishes and returns before any tail is built.
        if (arrayList != null) {
            mResultItemList = arrayList;
            unit = kotlin.Unit.INSTANCE;
        }
        if (unit == null) { finish(); return; }

        if (mResultItemList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mResultItemList");
            throw null;
        }
        // The index must lie between 0 and the list size, or subList throws. For example, 5
        // results with position 2 give pages for items 2, 3 and 4, which is 3 pages.
        newResultItemList = mResultItemList.subList(position, mResultItemList.size());
    }

    @Override
    public final void initObserver() {
    }

    @Override
    public final void initData() {
        final FragmentStateAdapter adapter = new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {

            @NotNull
            public final Fragment createFragment(int position) {
                Fragment fragment = new VideoShortsFragment();

                Bundle bundle = new Bundle();
                Intrinsics.checkNotNull(newResultItemList);
                // Page indexes count from the start of the tail, not the full list; the fragment
                // reads this item back under the same key in onViewCreated.
                bundle.putParcelable("mResultItem", (Parcelable) newResultItemList.get(position));
                fragment.setArguments(bundle);

                return fragment;
            }

            public final int getItemCount() {
                Intrinsics.checkNotNull(newResultItemList);
                return newResultItemList.size();
            }

            // Item ids equal page positions, and FragmentStateAdapter tags each fragment "f" plus
            // its id; handlePageChange relies on this to find page 2 under "f2".
            public final long getItemId(int position) {
                return (long) position;
            }

            public final boolean containsItem(long pos) {
                // With ids equal to positions, any id below the count is a live page; with 3
                // pages, ids 0, 1 and 2 are accepted.
                return pos < (long) this.getItemCount();
            }
        };

        this.getMBinding().viewPager2.setAdapter(adapter);
        this.getMBinding().viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // Keeps up to three pages on each side of the current one created. Their players exist and
        // would play if handlePageChange did not pause them.
        this.getMBinding().viewPager2.setOffscreenPageLimit(3);
        ViewPager2 viewPager2 = this.getMBinding().viewPager2;
        // The page shown plays, the others pause; the first page once the pager is laid out.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                handlePageChange(position);
            }
        });
        this.getMBinding().viewPager2.post(() -> handlePageChange(0));
    }

    public final void handlePageChange(int position) {
        RecyclerView.Adapter adapter = this.getMBinding().viewPager2.getAdapter();
        // With no adapter the count is 0, so the loop is skipped but the chosen page is still
        // looked up.
        int itemCount = adapter != null ? adapter.getItemCount() : 0;

        for (int i = 0; i < itemCount; ++i) {
            if (i != position) {
                VideoShortsFragment fragment = null;
                // Pages the pager has not created, or has already destroyed, have no fragment
                // under their tag and are skipped.
                Fragment otherFragment = this.getSupportFragmentManager().findFragmentByTag("f" + i);
                if (otherFragment instanceof VideoShortsFragment) {
                    fragment = (VideoShortsFragment) otherFragment;
                }
                if (fragment != null) {
                    // Clearing the flag matters even when the player is still null: the fragment's
                    // onReady checks it and pauses a player that becomes ready later.
                    fragment.isVideoPlaying = false;
                    if (fragment.youTubePlayer != null) {
                        fragment.youTubePlayer.pause();
                    }
                }
            }
        }

        VideoShortsFragment fragment = null;
        Fragment currentFragment = this.getSupportFragmentManager().findFragmentByTag("f" + position);
        if (currentFragment instanceof VideoShortsFragment) {
            fragment = (VideoShortsFragment) currentFragment;
            if (fragment != null) {
                // Setting the flag first lets a page whose player is not ready yet start playing
                // once onReady runs.
                fragment.isVideoPlaying = true;
                if (fragment.youTubePlayer != null) {
                    fragment.youTubePlayer.play();
                }
            }

        }

    }


}
