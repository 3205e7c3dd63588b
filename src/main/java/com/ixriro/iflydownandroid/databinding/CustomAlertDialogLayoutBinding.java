/*
 * Binds a custom alert dialog layout: a RelativeLayout root with a Button, message and title
 * TextViews and a ProgressBar. inflate produces the tree, and bind resolves the four children in
 * order. It returns the holder only when all are present and otherwise throws with the missing
 * id's name.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class CustomAlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button customButton;

  @NonNull
  public final TextView customMessage;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final ProgressBar progressBar;

  private CustomAlertDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button customButton, @NonNull TextView customMessage,
      @NonNull TextView customTitle, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.customButton = customButton;
    this.customMessage = customMessage;
    this.customTitle = customTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the dialog content is returned detached, ready for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is the same whether or not the caller attaches, because attaching is done
    // afterwards with addView. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogLayoutBinding bind(@NonNull View rootView) {
    // Updated before every lookup. For example, when customMessage is the only missing view, id
    // equals R.id.customMessage at the break, and the customButton already found is dropped.
    int id;
    missingId: {
      id = R.id.customButton;
      Button customButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (customButton == null) {
        break missingId;
      }

      id = R.id.customMessage;
      TextView customMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customMessage == null) {
        break missingId;
      }

      id = R.id.customTitle;
      TextView customTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      // The cast demands a ProgressBar under this id. A different view class throws
      // ClassCastException rather than taking the missing-view path.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root runs only after all four children were found.
      return new CustomAlertDialogLayoutBinding((RelativeLayout) rootView, customButton,
          customMessage, customTitle, progressBar);
    }
    // Reached only on a missing view. The name has the form package:id/entry, for example
    // "com.ixriro.iflydownandroid:id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
