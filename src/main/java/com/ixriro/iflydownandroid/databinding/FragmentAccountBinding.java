/*
 * Binds the fragment_account layout, a ConstraintLayout root holding eighteen views that include
 * buttons, text views, a guideline, a logo image, a loading background and spinner, and a nested
 * ConstraintLayout. The inflate overloads inflate the layout and pass the root to bind. bind looks
 * up all eighteen views in a fixed order and either builds the immutable binding or throws naming
 * the first one it could not find. getRoot returns the view that bind received.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.base.widget.DrawableTextView;
import com.ixriro.iflydownandroid.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * MaterialButton extends Button, so this field can also be used wherever a plain Button is
   * expected.
   */
  @NonNull
  public final MaterialButton btLogOut;

  @NonNull
  public final Button btUpdateUserStatus;

  @NonNull
  public final Button btUserCenter;

  /**
   * A nested ConstraintLayout found by ID lookup, not the root, unlike the root-aliasing fields in
   * some other bindings.
   */
  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final LinearLayout frameLayout;

  /**
   * A ConstraintLayout Guideline is a positioning helper, but it still needs an ID so bind can
   * find it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Stored together with loadingSpinner so callers can show or hide both as one loading state.
   */
  @NonNull
  public final FrameLayout loadingBackground;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final DrawableTextView tvAppName;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvHomePage;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVipState;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final LinearLayout vipTime;

  /**
   * The constructor is private; bind is the only caller, and it passes all eighteen views in field
   * order.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btLogOut, @NonNull Button btUpdateUserStatus,
      @NonNull Button btUserCenter, @NonNull ConstraintLayout clStart,
      @NonNull LinearLayout frameLayout, @NonNull Guideline guideline, @NonNull ImageView ivLogo,
      @NonNull FrameLayout loadingBackground, @NonNull ProgressBar loadingSpinner,
      @NonNull DrawableTextView tvAppName, @NonNull TextView tvContact,
      @NonNull TextView tvContactUs, @NonNull TextView tvHomePage, @NonNull TextView tvRegister,
      @NonNull TextView tvUsername, @NonNull TextView tvVipState, @NonNull TextView tvVipTime,
      @NonNull LinearLayout vipTime) {
    this.rootView = rootView;
    this.btLogOut = btLogOut;
    this.btUpdateUserStatus = btUpdateUserStatus;
    this.btUserCenter = btUserCenter;
    this.clStart = clStart;
    this.frameLayout = frameLayout;
    this.guideline = guideline;
    this.ivLogo = ivLogo;
    this.loadingBackground = loadingBackground;
    this.loadingSpinner = loadingSpinner;
    this.tvAppName = tvAppName;
    this.tvContact = tvContact;
    this.tvContactUs = tvContactUs;
    this.tvHomePage = tvHomePage;
    this.tvRegister = tvRegister;
    this.tvUsername = tvUsername;
    this.tvVipState = tvVipState;
    this.tvVipTime = tvVipTime;
    this.vipTime = vipTime;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then optionally added. This keeps the parent's
    // layout parameters while still giving bind the layout root instead of the parent. When
    // attachToParent is true the parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Only direct children are looked up; the first missing one is reported by its resource name.
    int id;
    // id is set before every lookup, so a break leaves it on the missing view. If everything
    // except vip_time exists, seventeen lookups succeed and the message ends in id/vip_time. If
    // several views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.bt_log_out;
      MaterialButton btLogOut = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btLogOut == null) {
        break missingId;
      }

      id = R.id.bt_update_user_status;
      Button btUpdateUserStatus = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btUpdateUserStatus == null) {
        break missingId;
      }

      id = R.id.bt_user_center;
      Button btUserCenter = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btUserCenter == null) {
        break missingId;
      }

      id = R.id.cl_start;
      ConstraintLayout clStart = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clStart == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      LinearLayout frameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A view with this ID of another type throws ClassCastException instead of being reported as
      // missing. Every typed cast in this block behaves the same way.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.loading_background;
      FrameLayout loadingBackground = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      // The custom text view type must match the XML tag exactly, or this cast throws
      // ClassCastException.
      DrawableTextView tvAppName = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_home_page;
      TextView tvHomePage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHomePage == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_vipState;
      TextView tvVipState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipState == null) {
        break missingId;
      }

      id = R.id.tv_vipTime;
      TextView tvVipTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.vip_time;
      LinearLayout vipTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vipTime == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root is cast here, so a root that is
      // not a ConstraintLayout throws ClassCastException only after every child has been found.
      return new FragmentAccountBinding((ConstraintLayout) rootView, btLogOut, btUpdateUserStatus,
          btUserCenter, clStart, frameLayout, guideline, ivLogo, loadingBackground, loadingSpinner,
          tvAppName, tvContact, tvContactUs, tvHomePage, tvRegister, tvUsername, tvVipState,
          tvVipTime, vipTime);
    }
    // Converts the numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received.
    return rootView;
  }
}
