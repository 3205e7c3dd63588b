/*
 * Wraps a layout whose root is itself a Chip, so the binding carries no child fields and getRoot
 * returns that chip.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.chip.Chip;

public final class SuggestionChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private SuggestionChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.suggestion_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionChipBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check keeps a null argument from producing
    // a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; the only requirement is that the view is a Chip, and any other
    // type makes the cast throw ClassCastException.
    return new SuggestionChipBinding((Chip) rootView);
  }
}
