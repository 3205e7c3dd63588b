/*
 * Holds the home_result_item4 layout in final fields. Its MaterialCardView root contains an inner
 * ConstraintLayout, three guidelines, an ImageView, a LinearLayout overlay, a ShapeableImageView
 * and three text views. inflate builds the layout and hands the root to bind. bind checks author
 * first, then takes cardView from the root, then looks up cl_l, guideline3, guideline4,
 * guideline5, more_video, overlay_layout, result_image_view, result_title and tv_sum in that
 * order. The first id not found ends the lookups with a NullPointerException naming it; otherwise
 * the private constructor stores every view.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class HomeResultItem4Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView author;

  /**
   * The same object as rootView. bind casts the root into it and never searches for it by id.
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * bind casts the view with id cl_l to ConstraintLayout, so that view must be one or a subclass,
   * or binding fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clL;

  /**
   * The three guidelines draw nothing themselves. They are kept as fields so code can move them at
   * runtime, and all three must exist for bind to succeed.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView moreVideo;

  /**
   * Typed as LinearLayout, so overlay_layout in the layout must be a LinearLayout or a subclass
   * for the cast in bind to pass.
   */
  @NonNull
  public final LinearLayout overlayLayout;

  @NonNull
  public final ShapeableImageView resultImageView;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final TextView tvSum;

  /**
   * Private and called only from bind, once all eleven looked-up views are known to be non-null.
   */
  private HomeResultItem4Binding(@NonNull MaterialCardView rootView, @NonNull TextView author,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout clL,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull ImageView moreVideo, @NonNull LinearLayout overlayLayout,
      @NonNull ShapeableImageView resultImageView, @NonNull TextView resultTitle,
      @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.author = author;
    this.cardView = cardView;
    this.clL = clL;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.moreVideo = moreVideo;
    this.overlayLayout = overlayLayout;
    this.resultImageView = resultImageView;
    this.resultTitle = resultTitle;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeResultItem4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeResultItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only provides layout params. addView attaches the view
    // afterwards and throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.home_result_item4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeResultItem4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.author;
      TextView author = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      // The root is cast right after author is found. A root that is not a card therefore fails
      // with ClassCastException before cl_l or any later id is checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.cl_l;
      ConstraintLayout clL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clL == null) {
        break missingId;
      }

      // Each guideline lookup can end bind early, so deleting an unused guideline from the layout
      // breaks binding.
      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.more_video;
      ImageView moreVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreVideo == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      LinearLayout overlayLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.result_image_view;
      ShapeableImageView resultImageView =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      // The root was already cast to MaterialCardView above, so this second cast cannot fail.
      return new HomeResultItem4Binding((MaterialCardView) rootView, author, cardView, clL,
          guideline3, guideline4, guideline5, moreVideo, overlayLayout, resultImageView,
          resultTitle, tvSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in the lookup order appears in the message, even when several
    // views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
