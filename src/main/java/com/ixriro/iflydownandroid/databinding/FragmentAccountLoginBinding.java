/*
 * Binds the fragment_account_login layout, whose root is a ScrollView. Sixteen fields are exposed,
 * and one of them, frameAccountLogin, is the root itself. The inflate overloads inflate the layout
 * and pass the root to bind. bind casts the root, looks up fifteen children in a fixed order, and
 * either returns the immutable binding or throws naming the first missing ID. getRoot returns the
 * ScrollView that bind received.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.base.widget.DrawableTextView;
import com.ixriro.iflydownandroid.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public final class FragmentAccountLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clStart;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final ScrollView frameAccountLogin;

  @NonNull
  public final MaterialCardView frameLayout;

  @NonNull
  public final MaterialCardView frameLayout2;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppBarLayout homeAppbarlayout;

  @NonNull
  public final ImageView ivEtNumDelete;

  @NonNull
  public final ImageView ivEtPwdDelete;

  @NonNull
  public final ImageView ivEtPwdSee;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final DrawableTextView tvAppName;

  @NonNull
  public final TextView tvForgotPasswordKey;

  /**
   * Typed as Button and tvPassword and tvUsername as EditText, so those casts in bind fail if the
   * XML uses other view types for these IDs.
   */
  @NonNull
  public final Button tvLogin;

  @NonNull
  public final EditText tvPassword;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final EditText tvUsername;

  private FragmentAccountLoginBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clStart, @NonNull ScrollView frameAccountLogin,
      @NonNull MaterialCardView frameLayout, @NonNull MaterialCardView frameLayout2,
      @NonNull Guideline guideline, @NonNull AppBarLayout homeAppbarlayout,
      @NonNull ImageView ivEtNumDelete, @NonNull ImageView ivEtPwdDelete,
      @NonNull ImageView ivEtPwdSee, @NonNull ImageView ivLogo,
      @NonNull DrawableTextView tvAppName, @NonNull TextView tvForgotPasswordKey,
      @NonNull Button tvLogin, @NonNull EditText tvPassword, @NonNull TextView tvRegister,
      @NonNull EditText tvUsername) {
    this.rootView = rootView;
    this.clStart = clStart;
    this.frameAccountLogin = frameAccountLogin;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.guideline = guideline;
    this.homeAppbarlayout = homeAppbarlayout;
    this.ivEtNumDelete = ivEtNumDelete;
    this.ivEtPwdDelete = ivEtPwdDelete;
    this.ivEtPwdSee = ivEtPwdSee;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
    this.tvForgotPasswordKey = tvForgotPasswordKey;
    this.tvLogin = tvLogin;
    this.tvPassword = tvPassword;
    this.tvRegister = tvRegister;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for attaching getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never asked to attach, so bind gets the ScrollView root rather than the parent.
    // Adding the root by hand keeps the parent's layout parameters. A true attachToParent with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountLoginBinding bind(@NonNull View rootView) {
    // Only direct children are looked up; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each lookup and is not changed by the root cast, so a break always
    // leaves it on the view that was not found. For example, a missing tv_password stops after
    // eleven successful lookups and reports id/tv_password.
    missingId: {
      id = R.id.cl_start;
      ConstraintLayout clStart = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clStart == null) {
        break missingId;
      }

      // The root is cast after cl_start has been found. A missing cl_start is therefore reported
      // before a root that is not a ScrollView, which throws ClassCastException here.
      ScrollView frameAccountLogin = (ScrollView) rootView;

      id = R.id.frameLayout;
      // Both card fields are MaterialCardView; a view of another type under this ID throws
      // ClassCastException rather than being reported as missing.
      MaterialCardView frameLayout = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      MaterialCardView frameLayout2 = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.home_appbarlayout;
      AppBarLayout homeAppbarlayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeAppbarlayout == null) {
        break missingId;
      }

      id = R.id.iv_et_num_delete;
      ImageView ivEtNumDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEtNumDelete == null) {
        break missingId;
      }

      id = R.id.iv_et_pwd_delete;
      ImageView ivEtPwdDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEtPwdDelete == null) {
        break missingId;
      }

      id = R.id.iv_et_pwd_see;
      ImageView ivEtPwdSee = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEtPwdSee == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      DrawableTextView tvAppName = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password_key;
      TextView tvForgotPasswordKey = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPasswordKey == null) {
        break missingId;
      }

      id = R.id.tv_login;
      Button tvLogin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_password;
      EditText tvPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_username;
      EditText tvUsername = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. rootView and frameAccountLogin receive the
      // same ScrollView.
      return new FragmentAccountLoginBinding((ScrollView) rootView, clStart, frameAccountLogin,
          frameLayout, frameLayout2, guideline, homeAppbarlayout, ivEtNumDelete, ivEtPwdDelete,
          ivEtPwdSee, ivLogo, tvAppName, tvForgotPasswordKey, tvLogin, tvPassword, tvRegister,
          tvUsername);
    }
    // Builds the readable package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received.
    return rootView;
  }
}
