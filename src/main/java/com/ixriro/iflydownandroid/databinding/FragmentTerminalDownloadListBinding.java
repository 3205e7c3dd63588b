/*
 * Binds the fragment_terminal_download_list layout, whose ConstraintLayout root holds a
 * RecyclerView, to typed fields. The inflate overloads build the view tree and pass it to bind.
 * bind requires the terminal_recycler child and throws a NullPointerException naming that ID when
 * it is absent.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class FragmentTerminalDownloadListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the root view itself rather than by a child lookup, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout activeTerminalTasks;

  @NonNull
  public final RecyclerView terminalRecycler;

  private FragmentTerminalDownloadListBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ConstraintLayout activeTerminalTasks, @NonNull RecyclerView terminalRecycler) {
    this.rootView = rootView;
    this.activeTerminalTasks = activeTerminalTasks;
    this.terminalRecycler = terminalRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTerminalDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerminalDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so bind receives the layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_terminal_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTerminalDownloadListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This cast happens before the lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException even when terminal_recycler is present.
      ConstraintLayout activeTerminalTasks = (ConstraintLayout) rootView;

      id = R.id.terminal_recycler;
      RecyclerView terminalRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (terminalRecycler == null) {
        break missingId;
      }

      return new FragmentTerminalDownloadListBinding((ConstraintLayout) rootView,
          activeTerminalTasks, terminalRecycler);
    }
    // Reachable only through the break, when terminal_recycler was not found beneath the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
