/*
 * Binds the create-command-template layout: a ConstraintLayout root with two header TextViews,
 * audio and video CheckBoxes, title and content TextInputLayouts, a MaterialSwitch for extra
 * commands, a ChipGroup of shortcuts and two Buttons. inflate builds the tree, and bind resolves
 * the ten children in a fixed order, stopping at the first that is absent. The holder is built
 * only after all ten are found. A missing one yields a NullPointerException carrying its resource
 * name; a view of the wrong class yields a ClassCastException from its cast.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;

public final class CreateCommandTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetSubtitle;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final CheckBox checkboxAudio;

  @NonNull
  public final CheckBox checkboxVideo;

  /**
   * Typed as TextInputLayout, the wrapper. The entered text lives in its EditText child, reached
   * through getEditText().
   */
  @NonNull
  public final TextInputLayout content;

  @NonNull
  public final Button editShortcuts;

  @NonNull
  public final MaterialSwitch extraCommandsSwitch;

  @NonNull
  public final ChipGroup shortcutsChipGroup;

  @NonNull
  public final Button templateCreate;

  /**
   * Like content, a TextInputLayout, so reading the entered title goes through its EditText rather
   * than through this reference directly.
   */
  @NonNull
  public final TextInputLayout title;

  private CreateCommandTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetSubtitle, @NonNull TextView bottomSheetTitle,
      @NonNull CheckBox checkboxAudio, @NonNull CheckBox checkboxVideo,
      @NonNull TextInputLayout content, @NonNull Button editShortcuts,
      @NonNull MaterialSwitch extraCommandsSwitch, @NonNull ChipGroup shortcutsChipGroup,
      @NonNull Button templateCreate, @NonNull TextInputLayout title) {
    this.rootView = rootView;
    this.bottomSheetSubtitle = bottomSheetSubtitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.checkboxAudio = checkboxAudio;
    this.checkboxVideo = checkboxVideo;
    this.content = content;
    this.editShortcuts = editShortcuts;
    this.extraCommandsSwitch = extraCommandsSwitch;
    this.shortcutsChipGroup = shortcutsChipGroup;
    this.templateCreate = templateCreate;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCommandTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached with no parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCommandTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_command_template, parent, false);
    // addView is called on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCommandTemplateBinding bind(@NonNull View rootView) {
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

      id = R.id.checkbox_audio;
      CheckBox checkboxAudio = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxAudio == null) {
        break missingId;
      }

      id = R.id.checkbox_video;
      CheckBox checkboxVideo = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxVideo == null) {
        break missingId;
      }

      // R.id.content is shared with the template item layout, where it is a TextView. Here the
      // cast expects a TextInputLayout, so the same id holds a different view class in each
      // layout.
      id = R.id.content;
      TextInputLayout content = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit_shortcuts;
      Button editShortcuts = (Button) ViewBindings.findChildViewById(rootView, id);
      if (editShortcuts == null) {
        break missingId;
      }

      id = R.id.extraCommandsSwitch;
      // The cast expects the Material switch class. A plain switch under this id would throw
      // ClassCastException.
      MaterialSwitch extraCommandsSwitch = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
      if (extraCommandsSwitch == null) {
        break missingId;
      }

      id = R.id.shortcutsChipGroup;
      ChipGroup shortcutsChipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (shortcutsChipGroup == null) {
        break missingId;
      }

      id = R.id.template_create;
      Button templateCreate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (templateCreate == null) {
        break missingId;
      }

      // Checked last. If only title is missing, the nine earlier lookups have succeeded and are
      // discarded when the exception is thrown.
      id = R.id.title;
      TextInputLayout title = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CreateCommandTemplateBinding((ConstraintLayout) rootView, bottomSheetSubtitle,
          bottomSheetTitle, checkboxAudio, checkboxVideo, content, editShortcuts,
          extraCommandsSwitch, shortcutsChipGroup, templateCreate, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
