/*
 * Binds the flow_layout_item layout, exposing its ConstraintLayout root and one TextView. bind
 * resolves the text view by ID and throws with its resource name if it is absent; otherwise it
 * returns a holder built from the root and that view.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydownandroid.R;

public final class FlowLayoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed as a public field while rootView is reachable only through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout flowLayoutItem;

  @NonNull
  public final TextView suggestionText;

  private FlowLayoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flowLayoutItem, @NonNull TextView suggestionText) {
    this.rootView = rootView;
    this.flowLayoutItem = flowLayoutItem;
    this.suggestionText = suggestionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flow_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowLayoutItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block to report its ID.
    int id;
    missingId: {
      // Taken from the root by cast rather than looked up, since findChildViewById searches only
      // beneath rootView and would not match the root itself.
      ConstraintLayout flowLayoutItem = (ConstraintLayout) rootView;

      id = R.id.suggestion_text;
      TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      // The first and second arguments are the same root view, cast twice.
      return new FlowLayoutItemBinding((ConstraintLayout) rootView, flowLayoutItem, suggestionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
