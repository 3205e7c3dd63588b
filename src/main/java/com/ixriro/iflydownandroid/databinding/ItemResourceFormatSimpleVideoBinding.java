/*
 * Holds typed references for one inflated item_resource_format_simple_video row: a
 * ConstraintLayout root and eight views beneath it. Its fields and lookup order are the same as in
 * the simple-audio binding, and only the layout resource differs. inflate builds an unattached
 * root, adds it to the parent on request, then calls bind. bind resolves the ids one after another
 * and throws for the first that is absent.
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
public final class ItemResourceFormatSimpleVideoBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The same reference as clContainer.
   */
  private final ConstraintLayout rootView;

  public final TextView audioFormats;

  /**
   * Not found by id: bind casts the root into this field.
   */
  public final ConstraintLayout clContainer;

  public final TextView codec;

  public final TextView fileSize;

  public final HorizontalScrollView hsvDetail;

  public final ImageView ivChoose;

  /**
   * Looked up under R.id.linearLayout and cast to LinearLayout. A different class at that id
   * throws ClassCastException in bind.
   */
  public final LinearLayout linearLayout;

  public final TextView tvFormat;

  public final TextView tvType;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ItemResourceFormatSimpleVideoBinding(ConstraintLayout rootView, TextView audioFormats,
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
   * Inflates with a null parent, so the root's layout_ attributes produce no LayoutParams until
   * the caller attaches it.
   */
  public static ItemResourceFormatSimpleVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemResourceFormatSimpleVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps bind's argument as the layout root; attaching, when
    // asked for, happens in the separate addView call. A true attachToParent with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.item_resource_format_simple_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout that contains all eight ids with matching
   * classes.
   */
  public static ItemResourceFormatSimpleVideoBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks here with id still set, so the throw reports that view. For example,
    // if tv_format is absent, the message names tv_format, not tv_type.
    missingId: {
      id = R.id.audio_formats;
      TextView audioFormats = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioFormats == null) {
        break missingId;
      }

      // Placed after the audio_formats check. A missing audio_formats is reported before a wrong
      // root type could raise ClassCastException.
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

      // The root is supplied both as the private root and as clContainer.
      return new ItemResourceFormatSimpleVideoBinding((ConstraintLayout) rootView, audioFormats,
          clContainer, codec, fileSize, hsvDetail, ivChoose, linearLayout, tvFormat, tvType);
    }
    // Resolves the id to its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
