/*
 * Exposes the views of the fragment_main_options_dialog layout as final typed fields. The layout
 * is a NestedScrollView holding three LinearLayout rows and four TextViews. An instance comes
 * either from inflate, which then calls bind, or from bind on a root that already exists. bind
 * checks the seven ids in a fixed order and constructs the object only when every one is found. An
 * absent view stops construction with a NullPointerException that names its id.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class FragmentMainOptionsDialogBinding implements ViewBinding {
  /**
   * Private, returned by getRoot with the NestedScrollView type so the dialog can use the root
   * without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llQuality;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llSubtitle;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSubtitleDian;

  private FragmentMainOptionsDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llQuality, @NonNull LinearLayout llSpeed,
      @NonNull LinearLayout llSubtitle, @NonNull TextView tvQuality, @NonNull TextView tvSpeed,
      @NonNull TextView tvSubtitle, @NonNull TextView tvSubtitleDian) {
    this.rootView = rootView;
    this.llQuality = llQuality;
    this.llSpeed = llSpeed;
    this.llSubtitle = llSubtitle;
    this.tvQuality = tvQuality;
    this.tvSpeed = tvSpeed;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitleDian = tvSubtitleDian;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; whether the view is added depends
    // on attachToParent below.
    View root = inflater.inflate(R.layout.fragment_main_options_dialog, parent, false);
    // With attachToParent true and parent null, this call throws a NullPointerException, so
    // callers passing true must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainOptionsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that its last value survives a break. The code
    // after the block relies on it to name the view that was missing.
    missingId: {
      id = R.id.ll_quality;
      LinearLayout llQuality = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llQuality == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.ll_subtitle;
      LinearLayout llSubtitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_quality;
      TextView tvQuality = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Checked last, so tv_subtitle_dian is reported only when the six views before it were all
      // found.
      id = R.id.tv_subtitle_dian;
      TextView tvSubtitleDian = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleDian == null) {
        break missingId;
      }

      // The cast means the layout root must be a NestedScrollView; otherwise a ClassCastException
      // is thrown here.
      return new FragmentMainOptionsDialogBinding((NestedScrollView) rootView, llQuality, llSpeed,
          llSubtitle, tvQuality, tvSpeed, tvSubtitle, tvSubtitleDian);
    }
    // Only a break leads here; the name of the unresolved id makes the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
