/*
 * Binds the command dialog layout, whose ConstraintLayout root must contain a TextView with id
 * commandText. inflate creates the view tree and hands it to bind, which returns the holder or
 * throws naming the missing id.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class CommandDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commandText;

  private CommandDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView commandText) {
    this.rootView = rootView;
    this.commandText = commandText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommandDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView is called on parent only when asked, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.command_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommandDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commandText;
      // The cast assumes the view under this id is a TextView. A view of another class throws
      // ClassCastException here rather than taking the missing-view path.
      TextView commandText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commandText == null) {
        break missingId;
      }

      return new CommandDialogBinding((ConstraintLayout) rootView, commandText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
