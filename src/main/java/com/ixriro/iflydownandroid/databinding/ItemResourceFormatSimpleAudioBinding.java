/*
 * Holds typed references for one inflated item_resource_format_simple_audio row, whose root is a
 * ConstraintLayout, plus eight views found beneath it. The field set and lookup order match the
 * simple-video binding; only the inflated layout differs. inflate produces a detached root,
 * optionally adds it to a parent, and passes it to bind. bind checks each id in turn and either
 * builds the instance or throws for the first missing one.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

/**
 * A view binding class that exposes references to all views from the layout file. This class is used
 * by view binding to greatly simplify view access.
 */
public final class ItemResourceFormatSimpleAudioBinding implements ViewBinding {
  /**
   * Returned by getRoot. clContainer refers to the same object.
   */
  private final ConstraintLayout rootView;

  public final TextView audioFormats;

  /**
   * Comes from casting the root, not from a lookup, so it is the row's root layout itself.
   */
  public final ConstraintLayout clContainer;

  public final TextView codec;

  public final TextView fileSize;

  /**
   * The cast in bind requires a HorizontalScrollView under hsv_detail. Any other class there fails
   * with ClassCastException.
   */
  public final HorizontalScrollView hsvDetail;

  public final ImageView ivChoose;

  public final LinearLayout linearLayout;

  public final TextView tvFormat;

  public final TextView tvType;

  /**
   * Private, so instances exist only through bind and every field is non-null.
   */
  private ItemResourceFormatSimpleAudioBinding(ConstraintLayout rootView, TextView audioFormats,
      ConstraintLayout clContainer, TextView codec, TextView fileSize,
      HorizontalScrollView hsvDetail, ImageView ivChoose, LinearLayout linearLayout,
      TextView tvFormat, TextView tvType) {
    this.rootView = rootView;
    this.audioFormats = audioFormats;
    this.clContainer = clContainer;
    this.codec = codec;
    this.fileSize = fileSize;
    this.hsvDetail = hsvDetail;
    this.ivChoose = ivChoose;
    this.linearLayout = linearLayout;
    this.tvFormat = tvFormat;
    this.tvType = tvType;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the root gets no parent-derived LayoutParams.
   */
  public static ItemResourceFormatSimpleAudioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemResourceFormatSimpleAudioBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attachToParent is true. This keeps the returned view as
    // the layout root that bind expects, and addView below does the attaching.
    View root = inflater.inflate(R.layout.item_resource_format_simple_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for an absent id, or ClassCastException for a view of the wrong
   * class.
   */
  public static ItemResourceFormatSimpleAudioBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The breaks jump to the throw with id left at the last lookup tried. With audio_formats and
    // codec found but file_size absent, the message names file_size.
    missingId: {
      id = R.id.audio_formats;
      TextView audioFormats = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioFormats == null) {
        break missingId;
      }

      // This cast runs only after audio_formats is found. A layout missing that id reports it by
      // name, even when the root is not a ConstraintLayout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.codec;
      TextView codec = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codec == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.hsv_detail;
      HorizontalScrollView hsvDetail = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (hsvDetail == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView ivChoose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_format;
      TextView tvFormat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root appears twice, as the private root and as clContainer.
      return new ItemResourceFormatSimpleAudioBinding((ConstraintLayout) rootView, audioFormats,
          clContainer, codec, fileSize, hsvDetail, ivChoose, linearLayout, tvFormat, tvType);
    }
    // Converts the int id into its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
