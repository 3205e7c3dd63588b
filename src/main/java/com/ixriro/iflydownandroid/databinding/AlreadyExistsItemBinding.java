/*
 * Wraps the already_exists_item layout so callers get its two Buttons and its ConstraintLayout
 * root as typed fields. inflate builds the view tree and passes it to bind, and bind can also wrap
 * a tree inflated elsewhere. bind resolves every view once and never returns a partly filled
 * binding.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class AlreadyExistsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button alreadyExistsEdit;

  @NonNull
  public final Button alreadyExistsTitle;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout playlistCardConstraintLayout;

  private AlreadyExistsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button alreadyExistsEdit, @NonNull Button alreadyExistsTitle,
      @NonNull ConstraintLayout playlistCardConstraintLayout) {
    this.rootView = rootView;
    this.alreadyExistsEdit = alreadyExistsEdit;
    this.alreadyExistsTitle = alreadyExistsTitle;
    this.playlistCardConstraintLayout = playlistCardConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlreadyExistsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlreadyExistsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout parameters. The root is
    // added on the next step when asked, so attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.already_exists_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlreadyExistsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view,
    // which becomes the exception message.
    missingId: {
      id = R.id.already_exists_edit;
      Button alreadyExistsEdit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (alreadyExistsEdit == null) {
        break missingId;
      }

      id = R.id.already_exists_title;
      Button alreadyExistsTitle = (Button) ViewBindings.findChildViewById(rootView, id);
      if (alreadyExistsTitle == null) {
        break missingId;
      }

      ConstraintLayout playlistCardConstraintLayout = (ConstraintLayout) rootView;

      return new AlreadyExistsItemBinding((ConstraintLayout) rootView, alreadyExistsEdit,
          alreadyExistsTitle, playlistCardConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
