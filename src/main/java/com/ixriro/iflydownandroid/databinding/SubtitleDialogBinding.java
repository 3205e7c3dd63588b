/*
 * Binds the subtitle dialog layout: a text input layout, an edit text, a chip group and a text
 * view under a root ConstraintLayout. inflate creates the view tree and passes its root to bind.
 * bind fetches the four children in order and either returns a fully populated instance or throws
 * NullPointerException with the resource name of the first missing id.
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

public final class SubtitleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout subtitle;

  @NonNull
  public final TextInputEditText subtitleEdittext;

  /**
   * bind only locates this group and adds no chips to it.
   */
  @NonNull
  public final ChipGroup subtitleSuggestedChipgroup;

  @NonNull
  public final TextView suggested;

  private SubtitleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout subtitle, @NonNull TextInputEditText subtitleEdittext,
      @NonNull ChipGroup subtitleSuggestedChipgroup, @NonNull TextView suggested) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.subtitleEdittext = subtitleEdittext;
    this.subtitleSuggestedChipgroup = subtitleSuggestedChipgroup;
    this.suggested = suggested;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtitleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the dialog root, so bind
    // receives the ConstraintLayout rather than parent. addView then attaches it if requested.
    View root = inflater.inflate(R.layout.subtitle_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitleDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup, so on a break id is the one that failed. For
    // example, with subtitle and subtitle_edittext present but the chip group absent, the thrown
    // message names subtitle_suggested_chipgroup.
    missingId: {
      id = R.id.subtitle;
      TextInputLayout subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_edittext;
      TextInputEditText subtitleEdittext = ViewBindings.findChildViewById(rootView, id);
      if (subtitleEdittext == null) {
        break missingId;
      }

      id = R.id.subtitle_suggested_chipgroup;
      ChipGroup subtitleSuggestedChipgroup = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSuggestedChipgroup == null) {
        break missingId;
      }

      id = R.id.suggested;
      TextView suggested = ViewBindings.findChildViewById(rootView, id);
      if (suggested == null) {
        break missingId;
      }

      return new SubtitleDialogBinding((ConstraintLayout) rootView, subtitle, subtitleEdittext,
          subtitleSuggestedChipgroup, suggested);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
