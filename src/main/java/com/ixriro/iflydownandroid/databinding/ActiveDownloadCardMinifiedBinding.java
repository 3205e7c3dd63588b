/*
 * Binds the minified active download card layout, whose root view is itself a MaterialCardView.
 * Inflating goes through bind, which casts the root to that card type and reuses it as
 * activeDownloadCardView. It then looks up nine more children beneath the root. The first absent
 * child stops the lookups and raises a NullPointerException naming its id, so a returned binding
 * holds no null view.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Only bind builds instances, through the private constructor, and each view reference is fixed
 * once set.
 */
public final class ActiveDownloadCardMinifiedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both; no separate card
   * child is looked up.
   */
  @NonNull
  public final MaterialCardView activeDownloadCardView;

  @NonNull
  public final MaterialButton activeDownloadDelete;

  @NonNull
  public final MaterialButton activeDownloadPause;

  /**
   * A ConstraintLayout helper that bind still requires to be present by id, like any visible
   * child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout downloadItemData;

  /**
   * A plain TextView here, whereas the full card binds the same id as a Chip, so code shared
   * between the two bindings cannot treat formatNote the same way.
   */
  @NonNull
  public final TextView formatNote;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView title;

  /**
   * The parameter order must match bind's call. activeDownloadDelete and activeDownloadPause share
   * a type, so swapping them would compile and wire the wrong buttons.
   */
  private ActiveDownloadCardMinifiedBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView activeDownloadCardView,
      @NonNull MaterialButton activeDownloadDelete, @NonNull MaterialButton activeDownloadPause,
      @NonNull Barrier barrier, @NonNull ConstraintLayout downloadItemData,
      @NonNull TextView formatNote, @NonNull FrameLayout imageFrame,
      @NonNull ShapeableImageView imageView, @NonNull LinearProgressIndicator progress,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.activeDownloadCardView = activeDownloadCardView;
    this.activeDownloadDelete = activeDownloadDelete;
    this.activeDownloadPause = activeDownloadPause;
    this.barrier = barrier;
    this.downloadItemData = downloadItemData;
    this.formatNote = formatNote;
    this.imageFrame = imageFrame;
    this.imageView = imageView;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveDownloadCardMinifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. It is passed to the inflater either way,
   * so the root gets layout parameters for that parent.
   */
  @NonNull
  public static ActiveDownloadCardMinifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the card root itself, which bind then casts.
    View root = inflater.inflate(R.layout.active_download_card_minified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveDownloadCardMinifiedBinding bind(@NonNull View rootView) {
    // The root itself is the card view; the first missing child breaks out so its
    // resource name can be reported.
    MaterialCardView activeDownloadCardView = (MaterialCardView) rootView;

    // The cast above runs before any lookup, so a root of another type throws ClassCastException
    // before any child is searched. id is then set before each lookup, so a break leaves it naming
    // the failed view.
    int id;
    missingId: {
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

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.download_item_data;
      ConstraintLayout downloadItemData = ViewBindings.findChildViewById(rootView, id);
      if (downloadItemData == null) {
        break missingId;
      }

      id = R.id.format_note;
      TextView formatNote = ViewBindings.findChildViewById(rootView, id);
      if (formatNote == null) {
        break missingId;
      }

      id = R.id.image_frame;
      FrameLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      // Reached only when all nine lookups found their views; the root is cast again to the type
      // getRoot returns.
      return new ActiveDownloadCardMinifiedBinding((MaterialCardView) rootView,
          activeDownloadCardView, activeDownloadDelete, activeDownloadPause, barrier,
          downloadItemData, formatNote, imageFrame, imageView, progress, title);
    }
    // Reached only through a break, with id naming the first absent view in lookup order. For
    // example, if both barrier and title are missing, the message names barrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
