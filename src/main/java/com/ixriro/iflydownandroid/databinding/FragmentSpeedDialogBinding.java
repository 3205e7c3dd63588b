/*
 * Exposes the views of the fragment_speed_dialog layout as final fields. The root is a
 * NestedScrollView containing an ImageView, a LinearLayout, a RecyclerView and two TextViews.
 * inflate creates the tree and then calls bind, and bind can also be applied to an existing root.
 * bind resolves the five children by id in a fixed order and returns a binding only when none is
 * missing. The first absent child produces a NullPointerException naming its id.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class FragmentSpeedDialogBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final LinearLayout llAuto;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvSubtitleDian;

  private FragmentSpeedDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView checkIcon, @NonNull LinearLayout llAuto,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAuto,
      @NonNull TextView tvSubtitleDian) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.llAuto = llAuto;
    this.recyclerView = recyclerView;
    this.tvAuto = tvAuto;
    this.tvSubtitleDian = tvSubtitleDian;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes the layout params. The optional attach
    // follows.
    View root = inflater.inflate(R.layout.fragment_speed_dialog, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search. When a search returns null, the break leaves id at that
    // value for the error path below.
    missingId: {
      id = R.id.check_icon;
      // The cast assumes check_icon is an ImageView. A view with that id but a different type
      // throws ClassCastException, not the missing-view exception.
      ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.ll_auto;
      LinearLayout llAuto = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAuto == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_dian;
      TextView tvSubtitleDian = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleDian == null) {
        break missingId;
      }

      // The root cast requires a NestedScrollView; any other root type fails here.
      return new FragmentSpeedDialogBinding((NestedScrollView) rootView, checkIcon, llAuto,
          recyclerView, tvAuto, tvSubtitleDian);
    }
    // Turns the unresolved numeric id into its resource name, so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
