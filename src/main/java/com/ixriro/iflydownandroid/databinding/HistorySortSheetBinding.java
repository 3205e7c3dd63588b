/*
 * Holds the four text views of the history_sort_sheet layout, which has a FrameLayout root, in
 * final fields. Both inflate overloads end in bind. bind finds author, date, filesize and title by
 * id in that order and throws on the first one that is absent.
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

public final class HistorySortSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView filesize;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind after all four lookups have succeeded, so none of these fields is ever
   * null.
   */
  private HistorySortSheetBinding(@NonNull FrameLayout rootView, @NonNull TextView author,
      @NonNull TextView date, @NonNull TextView filesize, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.date = date;
    this.filesize = filesize;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistorySortSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistorySortSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and addView does the attaching. Passing
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.history_sort_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistorySortSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.author;
      TextView author = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.filesize;
      TextView filesize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filesize == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast is tried only once all four children exist. A root of another type
      // gives ClassCastException here rather than the missing-view message.
      return new HistorySortSheetBinding((FrameLayout) rootView, author, date, filesize, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name identifies the exact layout id to restore, for example id/date when the
    // date view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
