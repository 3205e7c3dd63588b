/*
 * Holds typed references for one inflated item_resource_format_video row: a ConstraintLayout root
 * and five views beneath it. inflate inflates detached, attaches on request, then calls bind. bind
 * casts the root first, then resolves each id in order, throwing for the first one it cannot find.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

/**
 * A view binding class that exposes references to all views from the layout file. This class is used
 * by view binding to greatly simplify view access.
 */
public final class ItemResourceFormatVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as clContainer.
   */
  private final ConstraintLayout rootView;

  /**
   * Taken from the root cast in bind rather than from an id lookup.
   */
  public final ConstraintLayout clContainer;

  public final TextView fileSize;

  public final ImageView ivChoose;

  /**
   * Required like the other children, so a layout without needPro makes bind throw.
   */
  public final ImageView needPro;

  public final TextView tvFormat;

  public final TextView tvType;

  /**
   * Private; bind is the sole caller and passes only views that were found.
   */
  private ItemResourceFormatVideoBinding(ConstraintLayout rootView,
      ConstraintLayout clContainer, TextView fileSize, ImageView ivChoose, ImageView needPro,
      TextView tvFormat, TextView tvType) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.fileSize = fileSize;
    this.ivChoose = ivChoose;
    this.needPro = needPro;
    this.tvFormat = tvFormat;
    this.tvType = tvType;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the caller must add the root somewhere.
   */
  public static ItemResourceFormatVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemResourceFormatVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is kept false so bind receives this layout's root. Attaching is done by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_resource_format_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemResourceFormatVideoBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each break skips the constructor call and keeps id at the failed lookup. If file_size and
    // iv_choose exist but needPro does not, the error names needPro.
    missingId: {
      // Runs before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // first.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.file_size;
      TextView fileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView ivChoose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.needPro;
      ImageView needPro = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (needPro == null) {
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

      return new ItemResourceFormatVideoBinding((ConstraintLayout) rootView, clContainer, fileSize,
          ivChoose, needPro, tvFormat, tvType);
    }
    // Maps the int id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
