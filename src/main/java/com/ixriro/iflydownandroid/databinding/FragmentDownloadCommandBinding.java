/*
 * Binds the fragment_download_command layout: a ConstraintLayout root with a command TextView, two
 * TextInputLayouts (content and outputPath) and a freespace TextView. The inflate overloads build
 * the tree without attaching it, add it to a non-null parent on request, and pass the root to
 * bind. bind looks up the four children in the order command_txt, content, freespace, outputPath
 * and builds the binding only when all of them exist.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDownloadCommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commandTxt;

  /**
   * These fields hold the Material TextInputLayout containers rather than the text fields inside
   * them.
   */
  @NonNull
  public final TextInputLayout content;

  @NonNull
  public final TextView freespace;

  @NonNull
  public final TextInputLayout outputPath;

  private FragmentDownloadCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commandTxt, @NonNull TextInputLayout content, @NonNull TextView freespace,
      @NonNull TextInputLayout outputPath) {
    this.rootView = rootView;
    this.commandTxt = commandTxt;
    this.content = content;
    this.freespace = freespace;
    this.outputPath = outputPath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the parent's layout params;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_download_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadCommandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.command_txt;
      TextView commandTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commandTxt == null) {
        break missingId;
      }

      id = R.id.content;
      // The cast requires the view with id content to be a TextInputLayout; any other class throws
      // ClassCastException instead of reaching the null check.
      TextInputLayout content = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.freespace;
      TextView freespace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freespace == null) {
        break missingId;
      }

      id = R.id.outputPath;
      TextInputLayout outputPath = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (outputPath == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentDownloadCommandBinding((ConstraintLayout) rootView, commandTxt, content,
          freespace, outputPath);
    }
    // Example: command_txt and content are present but freespace is absent, so id is left at
    // R.id.freespace and getResourceName gives a name such as package:id/freespace for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
