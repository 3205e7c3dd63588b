/*
 * Binds the home_so_search_view layout, a LinearLayout root that holds a clear-history text view,
 * a copied-link block, a history flow layout and its scroll view, a suggestions list and its
 * scroll view, and a suggestion text. inflate inflates the layout and passes it to bind. bind
 * resolves the seven ids in field order and throws NullPointerException with the resource name of
 * the first one it cannot find. DrawableTextView and FlowLayout come from packages outside this
 * one, so the layout must use exactly those classes or their casts in bind throw
 * ClassCastException.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.base.widget.DrawableTextView;
import com.ixriro.iflydownandroid.R;
import com.nex3z.flowlayout.FlowLayout;

public final class HomeSoSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the DrawableTextView from the base widget package, so the view with this id must be
   * that class or a subclass of it.
   */
  @NonNull
  public final DrawableTextView dtvClearHistory;

  @NonNull
  public final ConstraintLayout linkYouCopied;

  @NonNull
  public final FlowLayout searchHistoryFlowLayout;

  @NonNull
  public final ScrollView searchHistoryScrollView;

  @NonNull
  public final LinearLayout searchSuggestionsLinearLayout;

  @NonNull
  public final ScrollView searchSuggestionsScrollView;

  @NonNull
  public final TextView suggestionText;

  private HomeSoSearchViewBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableTextView dtvClearHistory, @NonNull ConstraintLayout linkYouCopied,
      @NonNull FlowLayout searchHistoryFlowLayout, @NonNull ScrollView searchHistoryScrollView,
      @NonNull LinearLayout searchSuggestionsLinearLayout,
      @NonNull ScrollView searchSuggestionsScrollView, @NonNull TextView suggestionText) {
    this.rootView = rootView;
    this.dtvClearHistory = dtvClearHistory;
    this.linkYouCopied = linkYouCopied;
    this.searchHistoryFlowLayout = searchHistoryFlowLayout;
    this.searchHistoryScrollView = searchHistoryScrollView;
    this.searchSuggestionsLinearLayout = searchSuggestionsLinearLayout;
    this.searchSuggestionsScrollView = searchSuggestionsScrollView;
    this.suggestionText = suggestionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSoSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSoSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overloads, parent is used here only for layout params, and it is
    // added to only when attachToParent is true, which then requires it to be non-null.
    View root = inflater.inflate(R.layout.home_so_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Trace: a layout that lacks suggestion_text passes the first six lookups and then throws at the
   * seventh, with a message ending in id/suggestion_text.
   */
  @NonNull
  public static HomeSoSearchViewBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dtv_clear_history;
      DrawableTextView dtvClearHistory = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (dtvClearHistory == null) {
        break missingId;
      }

      // link_you_copied is matched as a ConstraintLayout, so that child keeps its own
      // constraint-based layout inside the linear root.
      id = R.id.link_you_copied;
      ConstraintLayout linkYouCopied = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (linkYouCopied == null) {
        break missingId;
      }

      id = R.id.search_history_flow_layout;
      FlowLayout searchHistoryFlowLayout = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryFlowLayout == null) {
        break missingId;
      }

      id = R.id.search_history_scroll_view;
      ScrollView searchHistoryScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryScrollView == null) {
        break missingId;
      }

      id = R.id.search_suggestions_linear_layout;
      LinearLayout searchSuggestionsLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionsLinearLayout == null) {
        break missingId;
      }

      id = R.id.search_suggestions_scroll_view;
      ScrollView searchSuggestionsScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionsScrollView == null) {
        break missingId;
      }

      id = R.id.suggestion_text;
      TextView suggestionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only after all seven children are found, so
      // a wrong root type is reported after any missing-id error.
      return new HomeSoSearchViewBinding((LinearLayout) rootView, dtvClearHistory, linkYouCopied,
          searchHistoryFlowLayout, searchHistoryScrollView, searchSuggestionsLinearLayout,
          searchSuggestionsScrollView, suggestionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
