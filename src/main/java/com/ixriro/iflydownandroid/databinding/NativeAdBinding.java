/*
 * Binds the native ad layout: a RelativeLayout root with an ad label, a call-to-action button,
 * category, description, image, rating and title. Either inflate overload produces the root and
 * hands it to bind; bind can also wrap a view inflated elsewhere. Lookups run in the order shown
 * and stop at the first missing id, raising a NullPointerException with that id's resource name.
 * When all seven exist, the binding is returned with the root cast to RelativeLayout.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class NativeAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adLabel;

  /**
   * Typed as Button, so the view with this id must be a Button or a subclass; any other type fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final Button callToAction;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView title;

  private NativeAdBinding(@NonNull RelativeLayout rootView, @NonNull TextView adLabel,
      @NonNull Button callToAction, @NonNull TextView category, @NonNull TextView description,
      @NonNull ImageView image, @NonNull TextView rating, @NonNull TextView title) {
    this.rootView = rootView;
    this.adLabel = adLabel;
    this.callToAction = callToAction;
    this.category = category;
    this.description = description;
    this.image = image;
    this.rating = rating;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the layout_
    // attributes on the layout's root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only afterwards, so with attachToParent true it is
    // attached once. A null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_label;
      TextView adLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.call_to_action;
      Button callToAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException only here, after all seven
      // children were found.
      return new NativeAdBinding((RelativeLayout) rootView, adLabel, callToAction, category,
          description, image, rating, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
