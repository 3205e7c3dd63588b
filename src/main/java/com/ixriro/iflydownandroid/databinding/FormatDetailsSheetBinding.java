/*
 * Gives typed access to the format_details_sheet layout: a ScrollView root, eight ConstraintLayout
 * fields ending in Parent, eight TextView fields ending in Value, and seven more TextViews named
 * textView through textView7. Callers get an instance either from inflate, which creates the tree
 * and passes its root to bind, or from bind on an existing root. bind resolves all twenty-three
 * children one after another and returns a holder only when every one is present. The fields are
 * public and final, so callers write into the referenced views, but the references never change
 * after construction.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydownandroid.R;

public final class FormatDetailsSheetBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each Parent field is a ConstraintLayout found by its own ID, separate from the TextView
   * sharing its prefix, so code can change the section view and the value view independently.
   */
  @NonNull
  public final ConstraintLayout asrParent;

  @NonNull
  public final TextView asrValue;

  @NonNull
  public final ConstraintLayout codecParent;

  @NonNull
  public final TextView codecValue;

  @NonNull
  public final ConstraintLayout containerParent;

  @NonNull
  public final TextView containerValue;

  @NonNull
  public final ConstraintLayout filesizeParent;

  @NonNull
  public final TextView filesizeValue;

  @NonNull
  public final ConstraintLayout formatIdParent;

  @NonNull
  public final TextView formatIdValue;

  @NonNull
  public final ConstraintLayout formatNoteParent;

  @NonNull
  public final TextView formatNoteValue;

  @NonNull
  public final ConstraintLayout formatUrlParent;

  @NonNull
  public final TextView formatUrlValue;

  @NonNull
  public final ConstraintLayout fpsParent;

  @NonNull
  public final TextView fpsValue;

  /**
   * textView through textView7 are required just like the prefixed views; bind fails if any of
   * them is absent.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Private and called only from bind. The parameters are positional and follow the field order,
   * which is alphabetical by field name, so a new view must go in at the same position in this
   * list and in the call in bind.
   */
  private FormatDetailsSheetBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout asrParent, @NonNull TextView asrValue,
      @NonNull ConstraintLayout codecParent, @NonNull TextView codecValue,
      @NonNull ConstraintLayout containerParent, @NonNull TextView containerValue,
      @NonNull ConstraintLayout filesizeParent, @NonNull TextView filesizeValue,
      @NonNull ConstraintLayout formatIdParent, @NonNull TextView formatIdValue,
      @NonNull ConstraintLayout formatNoteParent, @NonNull TextView formatNoteValue,
      @NonNull ConstraintLayout formatUrlParent, @NonNull TextView formatUrlValue,
      @NonNull ConstraintLayout fpsParent, @NonNull TextView fpsValue, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.asrParent = asrParent;
    this.asrValue = asrValue;
    this.codecParent = codecParent;
    this.codecValue = codecValue;
    this.containerParent = containerParent;
    this.containerValue = containerValue;
    this.filesizeParent = filesizeParent;
    this.filesizeValue = filesizeValue;
    this.formatIdParent = formatIdParent;
    this.formatIdValue = formatIdValue;
    this.formatNoteParent = formatNoteParent;
    this.formatNoteValue = formatNoteValue;
    this.formatUrlParent = formatUrlParent;
    this.formatUrlValue = formatUrlValue;
    this.fpsParent = fpsParent;
    this.fpsValue = fpsValue;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  /**
   * Narrows the View return type of ViewBinding to ScrollView, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatDetailsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached, with its layout attributes not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatDetailsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only resolves the root's layout params here; the return value is the
    // sheet's own ScrollView because attaching is left to addView below.
    View root = inflater.inflate(R.layout.format_details_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatDetailsSheetBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block to report its ID.
    int id;
    missingId: {
      // Lookups run in field order, and each break leaves id set to the ID just missed, which is
      // the value read after the block.
      id = R.id.asr_parent;
      ConstraintLayout asrParent = ViewBindings.findChildViewById(rootView, id);
      if (asrParent == null) {
        break missingId;
      }

      id = R.id.asr_value;
      TextView asrValue = ViewBindings.findChildViewById(rootView, id);
      if (asrValue == null) {
        break missingId;
      }

      id = R.id.codec_parent;
      ConstraintLayout codecParent = ViewBindings.findChildViewById(rootView, id);
      if (codecParent == null) {
        break missingId;
      }

      id = R.id.codec_value;
      TextView codecValue = ViewBindings.findChildViewById(rootView, id);
      if (codecValue == null) {
        break missingId;
      }

      id = R.id.container_parent;
      ConstraintLayout containerParent = ViewBindings.findChildViewById(rootView, id);
      if (containerParent == null) {
        break missingId;
      }

      id = R.id.container_value;
      TextView containerValue = ViewBindings.findChildViewById(rootView, id);
      if (containerValue == null) {
        break missingId;
      }

      id = R.id.filesize_parent;
      ConstraintLayout filesizeParent = ViewBindings.findChildViewById(rootView, id);
      if (filesizeParent == null) {
        break missingId;
      }

      id = R.id.filesize_value;
      TextView filesizeValue = ViewBindings.findChildViewById(rootView, id);
      if (filesizeValue == null) {
        break missingId;
      }

      id = R.id.format_id_parent;
      ConstraintLayout formatIdParent = ViewBindings.findChildViewById(rootView, id);
      if (formatIdParent == null) {
        break missingId;
      }

      id = R.id.format_id_value;
      TextView formatIdValue = ViewBindings.findChildViewById(rootView, id);
      if (formatIdValue == null) {
        break missingId;
      }

      id = R.id.format_note_parent;
      ConstraintLayout formatNoteParent = ViewBindings.findChildViewById(rootView, id);
      if (formatNoteParent == null) {
        break missingId;
      }

      id = R.id.format_note_value;
      TextView formatNoteValue = ViewBindings.findChildViewById(rootView, id);
      if (formatNoteValue == null) {
        break missingId;
      }

      id = R.id.format_url_parent;
      ConstraintLayout formatUrlParent = ViewBindings.findChildViewById(rootView, id);
      if (formatUrlParent == null) {
        break missingId;
      }

      id = R.id.format_url_value;
      TextView formatUrlValue = ViewBindings.findChildViewById(rootView, id);
      if (formatUrlValue == null) {
        break missingId;
      }

      id = R.id.fps_parent;
      ConstraintLayout fpsParent = ViewBindings.findChildViewById(rootView, id);
      if (fpsParent == null) {
        break missingId;
      }

      id = R.id.fps_value;
      TextView fpsValue = ViewBindings.findChildViewById(rootView, id);
      if (fpsValue == null) {
        break missingId;
      }

      // The seven unprefixed TextViews are checked last, so a missing one is reported only if all
      // sixteen section views before it were found.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after the twenty-three lookups; a root of
      // another type throws ClassCastException instead of the missing-ID error.
      return new FormatDetailsSheetBinding((ScrollView) rootView, asrParent, asrValue, codecParent,
          codecValue, containerParent, containerValue, filesizeParent, filesizeValue, formatIdParent,
          formatIdValue, formatNoteParent, formatNoteValue, formatUrlParent, formatUrlValue,
          fpsParent, fpsValue, textView, textView2, textView3, textView4, textView5, textView6,
          textView7);
    }
    // getResourceName gives the package-qualified name of the failed ID, so the message points at
    // the exact layout entry rather than at a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
