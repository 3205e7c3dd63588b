/*
 * Holds the seven TextView entries of the fragment_more layout, under a RelativeLayout root, as
 * public final fields. inflate builds the view tree and hands it to bind, and bind can also wrap a
 * root inflated elsewhere. bind searches for each entry by id in field order. It returns a binding
 * only if all seven exist and otherwise raises a NullPointerException for the first one missing.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which keeps the RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commandTemplates;

  @NonNull
  public final TextView cookies;

  @NonNull
  public final TextView downloadQueue;

  @NonNull
  public final TextView logs;

  @NonNull
  public final TextView settings;

  @NonNull
  public final TextView terminal;

  @NonNull
  public final TextView terminate;

  private FragmentMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commandTemplates, @NonNull TextView cookies,
      @NonNull TextView downloadQueue, @NonNull TextView logs, @NonNull TextView settings,
      @NonNull TextView terminal, @NonNull TextView terminate) {
    this.rootView = rootView;
    this.commandTemplates = commandTemplates;
    this.cookies = cookies;
    this.downloadQueue = downloadQueue;
    this.logs = logs;
    this.settings = settings;
    this.terminal = terminal;
    this.terminate = terminate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach false here leaves the parent to supply only layout params. Attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes its id. A break therefore leaves id pointing at the entry that
    // failed, and the lookups after it are skipped.
    missingId: {
      id = R.id.command_templates;
      TextView commandTemplates = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commandTemplates == null) {
        break missingId;
      }

      id = R.id.cookies;
      TextView cookies = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cookies == null) {
        break missingId;
      }

      id = R.id.download_queue;
      TextView downloadQueue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadQueue == null) {
        break missingId;
      }

      id = R.id.logs;
      TextView logs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (logs == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.terminal;
      TextView terminal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (terminal == null) {
        break missingId;
      }

      id = R.id.terminate;
      TextView terminate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (terminate == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type throws ClassCastException rather than
      // the missing-view exception.
      return new FragmentMoreBinding((RelativeLayout) rootView, commandTemplates, cookies,
          downloadQueue, logs, settings, terminal, terminate);
    }
    // The numeric id from the failed step becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
