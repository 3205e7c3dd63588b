/*
 * Binds the history_card layout, whose ConstraintLayout root contains a MaterialCardView, to typed
 * fields for the card, its action button, its image and three text views. The inflate overloads
 * create the tree and pass it to bind. bind finds each of the six required children by ID and
 * passes them to the private constructor. The first child not found aborts binding with a
 * NullPointerException naming its ID.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class HistoryCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the card in history_card2, this card is a child found by ID, not the root.
   */
  @NonNull
  public final MaterialCardView downloadsCardView;

  @NonNull
  public final FloatingActionButton downloadsDownloadButtonType;

  /**
   * Declared as AppCompatImageView, so the view with this ID must be that class or a subclass, or
   * bind's cast fails.
   */
  @NonNull
  public final AppCompatImageView downloadsImageView;

  @NonNull
  public final TextView downloadsInfoBottom;

  @NonNull
  public final TextView downloadsInfoTime;

  @NonNull
  public final TextView downloadsTitle;

  private HistoryCardBinding(@NonNull ConstraintLayout rootView,
                             @NonNull MaterialCardView downloadsCardView,
                             @NonNull FloatingActionButton downloadsDownloadButtonType,
                             @NonNull AppCompatImageView downloadsImageView,
                             @NonNull TextView downloadsInfoBottom,
                             @NonNull TextView downloadsInfoTime, @NonNull TextView downloadsTitle) {
    this.rootView = rootView;
    this.downloadsCardView = downloadsCardView;
    this.downloadsDownloadButtonType = downloadsDownloadButtonType;
    this.downloadsImageView = downloadsImageView;
    this.downloadsInfoBottom = downloadsInfoBottom;
    this.downloadsInfoTime = downloadsInfoTime;
    this.downloadsTitle = downloadsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so that inflate returns the layout root, which bind needs,
    // instead of the parent.
    View root = inflater.inflate(R.layout.history_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in declaration order, starting with downloads_card_view. Because id is updated
   * before each search, the break reports exactly the view that came back null.
   */
  @NonNull
  public static HistoryCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.downloads_card_view;
      MaterialCardView downloadsCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (downloadsCardView == null) {
        break missingId;
      }

      id = R.id.downloads_download_button_type;
      FloatingActionButton downloadsDownloadButtonType = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (downloadsDownloadButtonType == null) {
        break missingId;
      }

      id = R.id.downloads_image_view;
      AppCompatImageView downloadsImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadsImageView == null) {
        break missingId;
      }

      id = R.id.downloads_info_bottom;
      TextView downloadsInfoBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadsInfoBottom == null) {
        break missingId;
      }

      id = R.id.downloads_info_time;
      TextView downloadsInfoTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadsInfoTime == null) {
        break missingId;
      }

      id = R.id.downloads_title;
      TextView downloadsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadsTitle == null) {
        break missingId;
      }

      // All six children are non-null here. The root is cast to ConstraintLayout only at this
      // point, so a missing child is reported before any mismatch in the root's type.
      return new HistoryCardBinding((ConstraintLayout) rootView, downloadsCardView,
          downloadsDownloadButtonType, downloadsImageView, downloadsInfoBottom, downloadsInfoTime,
          downloadsTitle);
    }
    // Reached only through a break. getResourceName turns the stored ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
