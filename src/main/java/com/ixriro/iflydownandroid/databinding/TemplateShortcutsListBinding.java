/*
 * Binds the template shortcuts list layout: a title text view, a subtitle text view and a chip
 * group under a root ConstraintLayout. Either inflate overload inflates the layout and passes its
 * root to bind, which looks the three children up in order and throws on the first missing one.
 * Unlike TemplateShortcutsBinding, it requires no text input field.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.chip.ChipGroup;

public final class TemplateShortcutsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetSubtitle;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ChipGroup shortcutsChipGroup;

  private TemplateShortcutsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetSubtitle, @NonNull TextView bottomSheetTitle,
      @NonNull ChipGroup shortcutsChipGroup) {
    this.rootView = rootView;
    this.bottomSheetSubtitle = bottomSheetSubtitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.shortcutsChipGroup = shortcutsChipGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateShortcutsListBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and no attach, so the root is returned detached and the layout_
    // attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateShortcutsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_shortcuts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateShortcutsListBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, a break leaves it on the missing view. For
    // example, if both text views are found but shortcutsChipGroup is not, the message names
    // shortcutsChipGroup.
    missingId: {
      id = R.id.bottom_sheet_subtitle;
      TextView bottomSheetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.shortcutsChipGroup;
      ChipGroup shortcutsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (shortcutsChipGroup == null) {
        break missingId;
      }

      return new TemplateShortcutsListBinding((ConstraintLayout) rootView, bottomSheetSubtitle,
          bottomSheetTitle, shortcutsChipGroup);
    }
    // getResourceName turns the numeric id into its resource name for the message, and this line
    // is reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
