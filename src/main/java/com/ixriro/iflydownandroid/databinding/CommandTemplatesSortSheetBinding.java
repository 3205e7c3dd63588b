/*
 * Binds the command templates sort sheet, a FrameLayout root whose date, length and title
 * TextViews are looked up by id. bind checks them in that order. It either returns a holder with
 * all three or throws a NullPointerException naming the first absent id.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class CommandTemplatesSortSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView length;

  @NonNull
  public final TextView title;

  private CommandTemplatesSortSheetBinding(@NonNull FrameLayout rootView, @NonNull TextView date,
      @NonNull TextView length, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.length = length;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandTemplatesSortSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommandTemplatesSortSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate addView that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.command_templates_sort_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommandTemplatesSortSheetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. If length and title were both absent, it would still
    // equal R.id.length when the exception is built.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.length;
      TextView length = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (length == null) {
        break missingId;
      }

      // R.id.title is also used by other layouts. Here it must resolve to a TextView inside this
      // sheet's tree, because the lookup searches only below rootView.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast is applied last, so a root of another type shows up only after all
      // three children were found.
      return new CommandTemplatesSortSheetBinding((FrameLayout) rootView, date, length, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
