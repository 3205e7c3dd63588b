/*
 * Holds typed references to the root and the four required children of the
 * filename_template_dialog layout. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child by ID in turn and stops at the first absent one with a
 * NullPointerException naming it. When all are found, it casts the root to ConstraintLayout and
 * returns the filled holder.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FilenameTemplateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout filename;

  @NonNull
  public final TextInputEditText filenameEdittext;

  @NonNull
  public final ChipGroup filenameSuggestedChipgroup;

  @NonNull
  public final TextView suggested;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FilenameTemplateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout filename, @NonNull TextInputEditText filenameEdittext,
      @NonNull ChipGroup filenameSuggestedChipgroup, @NonNull TextView suggested) {
    this.rootView = rootView;
    this.filename = filename;
    this.filenameEdittext = filenameEdittext;
    this.filenameSuggestedChipgroup = filenameSuggestedChipgroup;
    this.suggested = suggested;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilenameTemplateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilenameTemplateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout attributes are resolved against it; attaching
    // is done by hand afterwards so the returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.filename_template_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilenameTemplateDialogBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block to report its ID.
    int id;
    missingId: {
      // The TextInputLayout and the TextInputEditText are looked up separately by their own IDs;
      // findChildViewById searches the descendants of rootView, so nested children are found too.
      id = R.id.filename;
      TextInputLayout filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.filename_edittext;
      TextInputEditText filenameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (filenameEdittext == null) {
        break missingId;
      }

      id = R.id.filename_suggested_chipgroup;
      ChipGroup filenameSuggestedChipgroup = ViewBindings.findChildViewById(rootView, id);
      if (filenameSuggestedChipgroup == null) {
        break missingId;
      }

      id = R.id.suggested;
      TextView suggested = ViewBindings.findChildViewById(rootView, id);
      if (suggested == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even after
      // all lookups have passed.
      return new FilenameTemplateDialogBinding((ConstraintLayout) rootView, filename,
          filenameEdittext, filenameSuggestedChipgroup, suggested);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
