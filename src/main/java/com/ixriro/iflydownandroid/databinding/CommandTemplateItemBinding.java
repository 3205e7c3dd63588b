/*
 * Binds one command template card: the MaterialCardView root plus its content, title and
 * useInExtraCommands TextViews. bind looks up the three TextViews in that order and stops at the
 * first one that is absent, throwing with its resource name. The card itself needs no lookup
 * because it is the root.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.card.MaterialCardView;

public final class CommandTemplateItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as the root view, so getRoot() and commandCard return the identical
   * card.
   */
  @NonNull
  public final MaterialCardView commandCard;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView useInExtraCommands;

  private CommandTemplateItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView commandCard, @NonNull TextView content, @NonNull TextView title,
      @NonNull TextView useInExtraCommands) {
    this.rootView = rootView;
    this.commandCard = commandCard;
    this.content = content;
    this.title = title;
    this.useInExtraCommands = useInExtraCommands;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommandTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.command_template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommandTemplateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root itself rather than searched for, and before id is first assigned. A
      // root that is not a MaterialCardView throws ClassCastException here, before any child
      // lookup runs.
      MaterialCardView commandCard = (MaterialCardView) rootView;

      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Last required child. If only this one is absent, content and title were found, but the
      // exception still names useInExtraCommands and the found views are dropped.
      id = R.id.useInExtraCommands;
      TextView useInExtraCommands = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (useInExtraCommands == null) {
        break missingId;
      }

      return new CommandTemplateItemBinding((MaterialCardView) rootView, commandCard, content,
          title, useInExtraCommands);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
