/*
 * Binds one item of the switch video dialog: a ConstraintLayout root, an ImageView and a TextView.
 * inflate hands the inflated root to bind, which exposes the root twice, as rootView and as
 * clContainer. It then looks up the two child views and throws on the first one that is absent.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydownandroid.R;

public final class SwitchVideoDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind assigns it from the root instead of searching for an
   * id.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView needPro;

  @NonNull
  public final TextView textView;

  private SwitchVideoDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView needPro,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.needPro = needPro;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchVideoDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchVideoDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switch_video_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchVideoDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // The container is taken by a cast rather than a lookup because findChildViewById searches
    // only below the root and would never return the root itself. The cast therefore requires a
    // ConstraintLayout root.
    missingId: {
      // The root layout itself is the container
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.needPro;
      ImageView needPro = ViewBindings.findChildViewById(rootView, id);
      if (needPro == null) {
        break missingId;
      }

      id = R.id.text_view;
      // This lookup is reached only when needPro was found, so a missing text_view makes the
      // message name text_view.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new SwitchVideoDialogItemBinding((ConstraintLayout) rootView, clContainer, needPro,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
