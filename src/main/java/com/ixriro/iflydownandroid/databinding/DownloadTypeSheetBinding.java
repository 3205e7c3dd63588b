/*
 * Binds a small sheet rooted in a FrameLayout that holds three text views. inflate builds the tree
 * and passes it to bind, which looks the three IDs up in a fixed order and throws on the first one
 * missing; otherwise the views go into final fields.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydownandroid.R;

public final class DownloadTypeSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView audio;

  @NonNull
  public final TextView command;

  @NonNull
  public final TextView video;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private DownloadTypeSheetBinding(@NonNull FrameLayout rootView, @NonNull TextView audio,
      @NonNull TextView command, @NonNull TextView video) {
    this.rootView = rootView;
    this.audio = audio;
    this.command = command;
    this.video = video;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadTypeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadTypeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that bind receives the sheet's own root, because with true
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.download_type_sheet, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadTypeSheetBinding bind(@NonNull View rootView) {
    int id;
    // Example: if only command is missing, audio is found, id becomes R.id.command, and video is
    // never looked up.
    missingId: {
      id = R.id.audio;
      TextView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.command;
      TextView command = ViewBindings.findChildViewById(rootView, id);
      if (command == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DownloadTypeSheetBinding((FrameLayout) rootView, audio, command, video);
    }
    // getResourceName turns the failing numeric ID into its full resource name for the message,
    // and only the first missing view in order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
