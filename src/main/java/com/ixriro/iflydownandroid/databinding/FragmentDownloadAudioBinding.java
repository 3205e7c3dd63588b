/*
 * Gives typed access to the fragment_download_audio layout: a NestedScrollView root with author,
 * save-path and title EditTexts and a freespace TextView. inflate creates the tree detached,
 * attaches it only on request, and defers to bind. bind resolves each child by id in order and
 * builds the object only when all four are present; otherwise it throws, naming the first missing
 * id.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class FragmentDownloadAudioBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etAuthor;

  @NonNull
  public final EditText etSavePath;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView freespace;

  private FragmentDownloadAudioBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etAuthor, @NonNull EditText etSavePath, @NonNull EditText etTitle,
      @NonNull TextView freespace) {
    this.rootView = rootView;
    this.etAuthor = etAuthor;
    this.etSavePath = etSavePath;
    this.etTitle = etTitle;
    this.freespace = freespace;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets the parent's layout params apply
    // during inflation; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_download_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_author;
      // findChildViewById returns null when the id is absent, while a view of the wrong class
      // fails this cast with ClassCastException before the null check is reached.
      EditText etAuthor = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAuthor == null) {
        break missingId;
      }

      id = R.id.et_save_path;
      EditText etSavePath = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSavePath == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.freespace;
      TextView freespace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freespace == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a NestedScrollView.
      return new FragmentDownloadAudioBinding((NestedScrollView) rootView, etAuthor, etSavePath,
          etTitle, freespace);
    }
    // Example: author and save path are found but title is absent, so id stays R.id.et_title and
    // the exception message ends with its resource name, such as package:id/et_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
