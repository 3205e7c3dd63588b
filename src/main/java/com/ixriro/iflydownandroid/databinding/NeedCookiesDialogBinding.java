/*
 * Holds typed references to the views of the need_cookies_dialog layout, so callers reach them
 * through fields instead of repeated id lookups. Callers either inflate the layout or hand an
 * existing tree to bind, and both paths end in bind. bind looks up all eight child views by id and
 * builds the instance only when every one is found. The root must be a LinearLayout, and each
 * field is set once in the constructor, so an instance stays tied to the one view tree it was
 * bound from.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class NeedCookiesDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final TextView tvAlreadyLogged;

  @NonNull
  public final TextView tvGoToLogin;

  @NonNull
  public final TextView tvRetryNow;

  @NonNull
  public final Switch useCookies;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field is ever null.
   */
  private NeedCookiesDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull LinearLayout llSwitch, @NonNull TextView switchText,
      @NonNull TextView tvAlreadyLogged, @NonNull TextView tvGoToLogin,
      @NonNull TextView tvRetryNow, @NonNull Switch useCookies) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.llSwitch = llSwitch;
    this.switchText = switchText;
    this.tvAlreadyLogged = tvAlreadyLogged;
    this.tvGoToLogin = tvGoToLogin;
    this.tvRetryNow = tvRetryNow;
    this.useCookies = useCookies;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeedCookiesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeedCookiesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so it only supplies layout params;
    // attaching happens separately below. Passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.need_cookies_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeedCookiesDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in this fixed order, so when several views are missing only the first is
    // reported. If both dialog_title and use_cookies are absent, id still holds R.id.dialog_title
    // at the break.
    missingId: {
      id = R.id.dialog_message;
      TextView dialogMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.switch_text;
      TextView switchText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.tv_already_logged;
      TextView tvAlreadyLogged = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyLogged == null) {
        break missingId;
      }

      id = R.id.tv_go_to_login;
      TextView tvGoToLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoToLogin == null) {
        break missingId;
      }

      id = R.id.tv_retry_now;
      TextView tvRetryNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetryNow == null) {
        break missingId;
      }

      id = R.id.use_cookies;
      // findChildViewById searches below the root; a view found under this id but of another type
      // throws ClassCastException here rather than reaching the missing-view path.
      Switch useCookies = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (useCookies == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the tree's top view is not a LinearLayout.
      return new NeedCookiesDialogBinding((LinearLayout) rootView, dialogMessage, dialogTitle,
          llSwitch, switchText, tvAlreadyLogged, tvGoToLogin, tvRetryNow, useCookies);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // package:id/dialog_title, so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
