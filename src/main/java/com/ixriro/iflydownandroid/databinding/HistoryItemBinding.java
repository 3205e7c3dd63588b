/*
 * Binds the history_item layout to typed fields: a ConstraintLayout container, an image button and
 * a text view. Either inflate overload builds the view tree and gives it to bind. bind looks up
 * the three children by ID in order and throws a NullPointerException naming the first one not
 * found.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by ID beneath the root, so it is a different ConstraintLayout from the one
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clSearchHistory;

  @NonNull
  public final ImageButton setSearchQueryButton;

  @NonNull
  public final TextView suggestionText;

  private HistoryItemBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout clSearchHistory,
                             @NonNull ImageButton setSearchQueryButton, @NonNull TextView suggestionText) {
    this.rootView = rootView;
    this.clSearchHistory = clSearchHistory;
    this.setSearchQueryButton = setSearchQueryButton;
    this.suggestionText = suggestionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached here, so inflate returns the item root
    // for bind.
    View root = inflater.inflate(R.layout.history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_search_history;
      // cl_search_history is checked first, so if it and suggestion_text are both missing, the
      // message names cl_search_history.
      ConstraintLayout clSearchHistory = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSearchHistory == null) {
        break missingId;
      }

      id = R.id.set_search_query_button;
      ImageButton setSearchQueryButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (setSearchQueryButton == null) {
        break missingId;
      }

      id = R.id.suggestion_text;
      TextView suggestionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups have succeeded.
      return new HistoryItemBinding((ConstraintLayout) rootView, clSearchHistory,
          setSearchQueryButton, suggestionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
