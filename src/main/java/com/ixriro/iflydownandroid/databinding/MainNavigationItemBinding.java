/*
 * Binds the main navigation entry layout: a ConstraintLayout root that also serves as the
 * container field, with an icon, a point image, a title and an unread text. Both inflate overloads
 * end in bind. bind finds the four children by id in that order and throws a NullPointerException
 * naming the first id not found; it returns a binding only when all four exist.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class MainNavigationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind sets it from a cast rather than an id lookup, so it can never be
   * the id reported missing.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivMainNavigationIcon;

  @NonNull
  public final ImageView ivMainNavigationPoint;

  @NonNull
  public final TextView tvMainNavigationTitle;

  @NonNull
  public final TextView tvMainNavigationUnread;

  private MainNavigationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivMainNavigationIcon,
      @NonNull ImageView ivMainNavigationPoint, @NonNull TextView tvMainNavigationTitle,
      @NonNull TextView tvMainNavigationUnread) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivMainNavigationIcon = ivMainNavigationIcon;
    this.ivMainNavigationPoint = ivMainNavigationPoint;
    this.tvMainNavigationTitle = tvMainNavigationTitle;
    this.tvMainNavigationUnread = tvMainNavigationUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root instead of the parent. bind needs that
    // root to find the children and to cast it to ConstraintLayout. Calling with attachToParent
    // true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.main_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNavigationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before any child
      // lookup, and no id is reported.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_main_navigation_icon;
      ImageView ivMainNavigationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMainNavigationIcon == null) {
        break missingId;
      }

      id = R.id.iv_main_navigation_point;
      ImageView ivMainNavigationPoint = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMainNavigationPoint == null) {
        break missingId;
      }

      id = R.id.tv_main_navigation_title;
      TextView tvMainNavigationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainNavigationTitle == null) {
        break missingId;
      }

      id = R.id.tv_main_navigation_unread;
      TextView tvMainNavigationUnread = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainNavigationUnread == null) {
        break missingId;
      }

      // rootView and clContainer are passed as the same reference in two slots.
      return new MainNavigationItemBinding((ConstraintLayout) rootView, clContainer,
          ivMainNavigationIcon, ivMainNavigationPoint, tvMainNavigationTitle,
          tvMainNavigationUnread);
    }
    // getResourceName turns the numeric id into a full resource name of the form package:id/entry
    // for the message. For example, if only the unread text is missing, the message ends in
    // id/tv_main_navigation_unread.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
