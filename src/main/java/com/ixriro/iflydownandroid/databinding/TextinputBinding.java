/*
 * Binds the text input layout: a root ConstraintLayout containing a TextInputLayout and a
 * TextInputEditText. inflate passes the inflated root to bind, which finds the edit text and then
 * the TextInputLayout, throwing with the first id it cannot find.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextinputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is found by searching the root's descendants for url_edittext and is non-null in every
   * constructed binding.
   */
  @NonNull
  public final TextInputEditText urlEdittext;

  @NonNull
  public final TextInputLayout urlTextinput;

  private TextinputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText urlEdittext, @NonNull TextInputLayout urlTextinput) {
    this.rootView = rootView;
    this.urlEdittext = urlEdittext;
    this.urlTextinput = urlTextinput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextinputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the method returns this layout's root. addView
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.textinput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextinputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The edit text is looked up first, so when both views are missing the error names
      // url_edittext.
      id = R.id.url_edittext;
      TextInputEditText urlEdittext = ViewBindings.findChildViewById(rootView, id);
      if (urlEdittext == null) {
        break missingId;
      }

      id = R.id.url_textinput;
      TextInputLayout urlTextinput = ViewBindings.findChildViewById(rootView, id);
      if (urlTextinput == null) {
        break missingId;
      }

      // This requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new TextinputBinding((ConstraintLayout) rootView, urlEdittext, urlTextinput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
