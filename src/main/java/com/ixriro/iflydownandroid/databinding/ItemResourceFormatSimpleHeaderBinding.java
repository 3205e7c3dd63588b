package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

/**
 * A view binding class that exposes references to all views from the layout file. This class is used
 * by view binding to greatly simplify view access.
 */
public final class ItemResourceFormatSimpleHeaderBinding implements ViewBinding {
  /**
   * The inflated root. Its only required child is tvTitle.
   */
  private final LinearLayout rootView;

  public final TextView tvTitle;

  private ItemResourceFormatSimpleHeaderBinding(LinearLayout rootView, TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's XML layout params are not applied.
   */
  public static ItemResourceFormatSimpleHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemResourceFormatSimpleHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so root stays the LinearLayout. Adding it by hand requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_resource_format_simple_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout passes the lookup and then throws ClassCastException at
   * construction.
   */
  public static ItemResourceFormatSimpleHeaderBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemResourceFormatSimpleHeaderBinding((LinearLayout) rootView, tvTitle);
    }
    // Reached only when tv_title was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
