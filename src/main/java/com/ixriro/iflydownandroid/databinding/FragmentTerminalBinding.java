/*
 * Connects the fragment_terminal layout to typed fields, so callers can reach its bottom bar,
 * command input, action button, coordinator, output text and the two scroll containers without
 * looking them up. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up each required child by ID and calls the private constructor only when all of them are found.
 * A missing child ends binding with a NullPointerException naming that ID, so a binding that is
 * returned holds no null field.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentTerminalBinding implements ViewBinding {
  /**
   * Same object as terminalView. getRoot returns it so callers can attach or return the whole
   * layout as one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final EditText commandEdittext;

  @NonNull
  public final ExtendedFloatingActionButton commandFab;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView customCommandOutput;

  @NonNull
  public final ScrollView customCommandScrollview;

  @NonNull
  public final HorizontalScrollView horizontalscrollOutput;

  /**
   * Not a child lookup: bind casts the root view itself to fill this field, so this field and
   * getRoot() refer to the same view.
   */
  @NonNull
  public final ConstraintLayout terminalView;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private FragmentTerminalBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull BottomAppBar bottomAppBar, @NonNull EditText commandEdittext,
                                  @NonNull ExtendedFloatingActionButton commandFab,
                                  @NonNull CoordinatorLayout coordinatorLayout,
                                  @NonNull TextView customCommandOutput,
                                  @NonNull ScrollView customCommandScrollview,
                                  @NonNull HorizontalScrollView horizontalscrollOutput,
                                  @NonNull ConstraintLayout terminalView) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.commandEdittext = commandEdittext;
    this.commandFab = commandFab;
    this.coordinatorLayout = coordinatorLayout;
    this.customCommandOutput = customCommandOutput;
    this.customCommandScrollview = customCommandScrollview;
    this.horizontalscrollOutput = horizontalscrollOutput;
    this.terminalView = terminalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no container to be resolved
    // against and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build matching layout parameters, but passes false for
    // attaching. Attaching is done by the addView below, so the inflater returns the layout's own
    // root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_terminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTerminalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomAppBar;
      // findChildViewById searches below rootView and not rootView itself. The cast expects the
      // view with this ID to be a BottomAppBar and throws ClassCastException if it is another
      // class.
      BottomAppBar bottomAppBar = (BottomAppBar) ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.command_edittext;
      EditText commandEdittext = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (commandEdittext == null) {
        break missingId;
      }

      id = R.id.command_fab;
      ExtendedFloatingActionButton commandFab = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (commandFab == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.custom_command_output;
      TextView customCommandOutput = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customCommandOutput == null) {
        break missingId;
      }

      id = R.id.custom_command_scrollview;
      ScrollView customCommandScrollview = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (customCommandScrollview == null) {
        break missingId;
      }

      id = R.id.horizontalscroll_output;
      HorizontalScrollView horizontalscrollOutput = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (horizontalscrollOutput == null) {
        break missingId;
      }

      // The root view is cast only after every child is found, so a layout with a missing child
      // reports the missing ID even when its root is not a ConstraintLayout.
      ConstraintLayout terminalView = (ConstraintLayout) rootView;

      return new FragmentTerminalBinding((ConstraintLayout) rootView, bottomAppBar, commandEdittext,
          commandFab, coordinatorLayout, customCommandOutput, customCommandScrollview,
          horizontalscrollOutput, terminalView);
    }
    // Reached only through a break, with id holding the ID that failed. getResourceName turns that
    // ID into the qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
