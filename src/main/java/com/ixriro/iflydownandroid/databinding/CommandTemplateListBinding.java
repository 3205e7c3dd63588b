/*
 * Binds the command template list layout: a ConstraintLayout root holding subtitle and title
 * TextViews, a LinearLayout for the command list and an OK Button. Each inflate overload ends in
 * bind, which collects the four views in declaration order. It returns the holder only when every
 * lookup succeeds. A missing view leaves the labeled block, and the resource name of the id stored
 * last goes into the exception message.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class CommandTemplateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetSubtitle;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final LinearLayout commandListLinearLayout;

  @NonNull
  public final Button commandOk;

  private CommandTemplateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetSubtitle, @NonNull TextView bottomSheetTitle,
      @NonNull LinearLayout commandListLinearLayout, @NonNull Button commandOk) {
    this.rootView = rootView;
    this.bottomSheetSubtitle = bottomSheetSubtitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.commandListLinearLayout = commandListLinearLayout;
    this.commandOk = commandOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root is detached and has no parent-derived layout
    // params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommandTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.command_template_list, parent, false);
    if (attachToParent) {
      // parent.addView is called only on this branch, so parent may be null only when
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommandTemplateListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet_subtitle;
      TextView bottomSheetSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.command_list_linear_layout;
      // Unlike the TextView lookups, this cast is to LinearLayout. If the layout declares a
      // different container class under this id, bind throws ClassCastException.
      LinearLayout commandListLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commandListLinearLayout == null) {
        break missingId;
      }

      id = R.id.command_ok;
      Button commandOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (commandOk == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root is checked last, after all four children have been
      // found.
      return new CommandTemplateListBinding((ConstraintLayout) rootView, bottomSheetSubtitle,
          bottomSheetTitle, commandListLinearLayout, commandOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
