/*
 * Wraps the views of the extra_commands_bottom_sheet layout so callers reach each child through a
 * typed final field instead of repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind resolves all eight required children by ID and builds the holder,
 * and it can also be called directly on a root that is already inflated. The constructor is
 * private, so instances come only from these static factories, and a root lacking any required
 * child ends in an exception rather than a partly filled holder.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class ExtraCommandsBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind casts it to
   * NestedScrollView, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final TextInputEditText command;

  @NonNull
  public final Button commands;

  @NonNull
  public final MaterialCardView current;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ScrollView scr;

  @NonNull
  public final Button shortcuts;

  private ExtraCommandsBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView bottomSheetTitle, @NonNull TextInputEditText command,
      @NonNull Button commands, @NonNull MaterialCardView current, @NonNull TextView currentText,
      @NonNull Button okButton, @NonNull ScrollView scr, @NonNull Button shortcuts) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.command = command;
    this.commands = commands;
    this.current = current;
    this.currentText = currentText;
    this.okButton = okButton;
    this.scr = scr;
    this.shortcuts = shortcuts;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraCommandsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and its layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraCommandsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching and makes it return the layout's own root
    // rather than parent, which is the view bind must receive; the parent still supplies layout
    // params. When attachToParent is true, parent must be non-null because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.extra_commands_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraCommandsBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.command;
      TextInputEditText command = ViewBindings.findChildViewById(rootView, id);
      if (command == null) {
        break missingId;
      }

      id = R.id.commands;
      Button commands = ViewBindings.findChildViewById(rootView, id);
      if (commands == null) {
        break missingId;
      }

      id = R.id.current;
      MaterialCardView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.currentText;
      TextView currentText = ViewBindings.findChildViewById(rootView, id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.scr;
      ScrollView scr = ViewBindings.findChildViewById(rootView, id);
      if (scr == null) {
        break missingId;
      }

      id = R.id.shortcuts;
      Button shortcuts = ViewBindings.findChildViewById(rootView, id);
      if (shortcuts == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so every field of the new holder is non-null.
      return new ExtraCommandsBottomSheetBinding((NestedScrollView) rootView, bottomSheetTitle,
          command, commands, current, currentText, okButton, scr, shortcuts);
    }
    // id still holds the first ID that failed, in the lookup order above, so only that one is
    // named even if several are absent; getResourceName turns it into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
