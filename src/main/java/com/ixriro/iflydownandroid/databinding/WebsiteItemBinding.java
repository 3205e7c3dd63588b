/*
 * Gives typed access to the four views of the website_item layout, whose root is a LinearLayout.
 * The inflate methods inflate the layout and pass the root to bind. bind finds each view by id and
 * returns a binding, or throws a NullPointerException naming the first id it could not find.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Produced only by bind, so each field refers to a view that was found under the root.
 */
public final class WebsiteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idImgContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ShapeableImageView ivWebImage;

  @NonNull
  public final TextView webTitle;

  /**
   * Private, so every view it stores has already passed a null check in bind.
   */
  private WebsiteItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout idImgContent,
      @NonNull ImageView ivDelete, @NonNull ShapeableImageView ivWebImage,
      @NonNull TextView webTitle) {
    this.rootView = rootView;
    this.idImgContent = idImgContent;
    this.ivDelete = ivDelete;
    this.ivWebImage = ivWebImage;
    this.webTitle = webTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebsiteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebsiteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the item root is returned. When
    // attachToParent is true, the root is added through addView, which throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.website_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in alphabetical order of their id names and casts the root to LinearLayout
   * only after all lookups succeed. If both iv_delete and web_title are missing, for example, the
   * error names iv_delete.
   */
  @NonNull
  public static WebsiteItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.id_img_content;
      FrameLayout idImgContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (idImgContent == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_web_image;
      // A view with this id that is not a ShapeableImageView throws ClassCastException here.
      ShapeableImageView ivWebImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView,
          id);
      if (ivWebImage == null) {
        break missingId;
      }

      id = R.id.web_title;
      TextView webTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      return new WebsiteItemBinding((LinearLayout) rootView, idImgContent, ivDelete, ivWebImage,
          webTitle);
    }
    // Gives the full name, such as com.ixriro.iflydownandroid:id/web_title, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
