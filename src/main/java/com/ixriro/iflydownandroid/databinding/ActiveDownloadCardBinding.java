/*
 * Gives typed references to the views of the active download card layout, so callers need no
 * findViewById calls of their own. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds twelve child views under that root and builds the instance through the private
 * constructor. If a view is absent, bind throws a NullPointerException that names its id, so a
 * returned binding never holds a null view. The root must be a ConstraintLayout, because bind
 * casts it.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Only bind creates instances, since the constructor is private, and every field is final and set
 * once.
 */
public final class ActiveDownloadCardBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; getRoot exposes it to satisfy the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A card view nested inside the ConstraintLayout root, found by id like the other children
   * rather than being the root itself.
   */
  @NonNull
  public final MaterialCardView activeDownloadCardView;

  @NonNull
  public final MaterialButton activeDownloadDelete;

  @NonNull
  public final MaterialButton activeDownloadPause;

  @NonNull
  public final LinearLayout activePauseCancelBtns;

  @NonNull
  public final TextView author;

  @NonNull
  public final MaterialButton downloadType;

  @NonNull
  public final Chip formatNote;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final HorizontalScrollView linearlayout2Horizontalscrollview;

  @NonNull
  public final TextView output;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView title;

  /**
   * Each argument is a view that bind has already checked for null. The parameter order must match
   * bind's constructor call: several parameters share the type MaterialButton or TextView, so
   * swapping two of them would still compile but wire the wrong view.
   */
  private ActiveDownloadCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView activeDownloadCardView,
      @NonNull MaterialButton activeDownloadDelete, @NonNull MaterialButton activeDownloadPause,
      @NonNull LinearLayout activePauseCancelBtns, @NonNull TextView author,
      @NonNull MaterialButton downloadType, @NonNull Chip formatNote,
      @NonNull AppCompatImageView imageView,
      @NonNull HorizontalScrollView linearlayout2Horizontalscrollview, @NonNull TextView output,
      @NonNull LinearProgressIndicator progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.activeDownloadCardView = activeDownloadCardView;
    this.activeDownloadDelete = activeDownloadDelete;
    this.activeDownloadPause = activeDownloadPause;
    this.activePauseCancelBtns = activePauseCancelBtns;
    this.author = author;
    this.downloadType = downloadType;
    this.formatNote = formatNote;
    this.imageView = imageView;
    this.linearlayout2Horizontalscrollview = linearlayout2Horizontalscrollview;
    this.output = output;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root's own layout attributes get no parent to build layout
   * parameters for, and the root is returned detached.
   */
  @NonNull
  public static ActiveDownloadCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater even when not attaching, so the root's layout attributes become
   * layout parameters for that parent. When attachToParent is true, parent must be non-null, or
   * addView throws.
   */
  @NonNull
  public static ActiveDownloadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.active_download_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the root is already inside parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Looks up children in field-name order, and id is set before each lookup so that on a break it
   * still holds the one that failed. For example, if both author and title are absent, the lookups
   * stop at author and the message names author's id.
   */
  @NonNull
  public static ActiveDownloadCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.active_download_card_view;
      MaterialCardView activeDownloadCardView = ViewBindings.findChildViewById(rootView, id);
      if (activeDownloadCardView == null) {
        break missingId;
      }

      id = R.id.active_download_delete;
      MaterialButton activeDownloadDelete = ViewBindings.findChildViewById(rootView, id);
      if (activeDownloadDelete == null) {
        break missingId;
      }

      id = R.id.active_download_pause;
      MaterialButton activeDownloadPause = ViewBindings.findChildViewById(rootView, id);
      if (activeDownloadPause == null) {
        break missingId;
      }

      id = R.id.active_pause_cancel_btns;
      LinearLayout activePauseCancelBtns = ViewBindings.findChildViewById(rootView, id);
      if (activePauseCancelBtns == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.download_type;
      MaterialButton downloadType = ViewBindings.findChildViewById(rootView, id);
      if (downloadType == null) {
        break missingId;
      }

      id = R.id.format_note;
      Chip formatNote = ViewBindings.findChildViewById(rootView, id);
      if (formatNote == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearlayout2_horizontalscrollview;
      HorizontalScrollView linearlayout2Horizontalscrollview = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout2Horizontalscrollview == null) {
        break missingId;
      }

      id = R.id.output;
      TextView output = ViewBindings.findChildViewById(rootView, id);
      if (output == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActiveDownloadCardBinding((ConstraintLayout) rootView, activeDownloadCardView,
          activeDownloadDelete, activeDownloadPause, activePauseCancelBtns, author, downloadType,
          formatNote, imageView, linearlayout2Horizontalscrollview, output, progress, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
