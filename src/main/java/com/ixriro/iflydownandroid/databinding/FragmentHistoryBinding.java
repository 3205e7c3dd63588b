/*
 * Binds the fragment_history layout to typed fields: a search EditText, an ImageView, a CardView,
 * a LinearLayout, a RecyclerView, three DrawableTextViews, a cancel TextView, a plain View and a
 * nested binding for the no_results child. inflate builds the tree detached, adds it to the parent
 * only on request, and delegates to bind. bind resolves eleven children by id in declaration
 * order, wraps no_results with HistoryItemDetailsBottomSheetBinding.bind, and throws naming the
 * first id it cannot find.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.base.widget.DrawableTextView;
import com.ixriro.iflydownandroid.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  /**
   * The view with id ll_search must be a CardView, since bind casts it to that class.
   */
  @NonNull
  public final CardView llSearch;

  @NonNull
  public final LinearLayout llSearchFilter;

  /**
   * A nested binding of type HistoryItemDetailsBottomSheetBinding rather than a view; the views
   * under no_results are reached through it.
   */
  @NonNull
  public final HistoryItemDetailsBottomSheetBinding noResults;

  @NonNull
  public final RecyclerView recyclerviewhistorys;

  @NonNull
  public final DrawableTextView tvAudio;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final DrawableTextView tvSort;

  @NonNull
  public final DrawableTextView tvVideo;

  /**
   * Kept as a plain View because bind applies no narrower cast to view_line.
   */
  @NonNull
  public final View viewLine;

  private FragmentHistoryBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivSearch, @NonNull CardView llSearch,
      @NonNull LinearLayout llSearchFilter, @NonNull HistoryItemDetailsBottomSheetBinding noResults,
      @NonNull RecyclerView recyclerviewhistorys, @NonNull DrawableTextView tvAudio,
      @NonNull TextView tvCancelSearch, @NonNull DrawableTextView tvSort,
      @NonNull DrawableTextView tvVideo, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.llSearchFilter = llSearchFilter;
    this.noResults = noResults;
    this.recyclerviewhistorys = recyclerviewhistorys;
    this.tvAudio = tvAudio;
    this.tvCancelSearch = tvCancelSearch;
    this.tvSort = tvSort;
    this.tvVideo = tvVideo;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false and added by hand only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      // A view of another class under ll_search throws ClassCastException here instead of the
      // missing-view exception.
      CardView llSearch = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_filter;
      LinearLayout llSearchFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearchFilter == null) {
        break missingId;
      }

      id = R.id.no_results;
      View noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }
      // Runs the nested bind before the remaining lookups, so a view missing inside no_results
      // throws from there even if later ids in this layout are also absent.
      HistoryItemDetailsBottomSheetBinding binding_noResults = HistoryItemDetailsBottomSheetBinding.bind(noResults);

      id = R.id.recyclerviewhistorys;
      RecyclerView recyclerviewhistorys = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewhistorys == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      // The three DrawableTextView lookups need those ids to resolve to that class, or the cast
      // throws.
      DrawableTextView tvAudio = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      DrawableTextView tvSort = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_video;
      DrawableTextView tvVideo = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Looked up without a cast, so any view class is accepted under view_line.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; binding_noResults, not the raw no_results view, is
      // what gets stored.
      return new FragmentHistoryBinding((CoordinatorLayout) rootView, etSearch, ivSearch, llSearch,
          llSearchFilter, binding_noResults, recyclerviewhistorys, tvAudio, tvCancelSearch, tvSort,
          tvVideo, viewLine);
    }
    // Example: every view through tv_cancel_search is found but tv_sort is absent, so id stays
    // R.id.tv_sort, tv_video and view_line are never checked, and the message names only tv_sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
