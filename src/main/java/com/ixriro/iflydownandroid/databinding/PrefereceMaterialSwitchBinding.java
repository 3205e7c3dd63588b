/*
 * Binds the preferece_material_switch layout, whose whole content is one MaterialSwitch.
 * switchWidget and the root are the same object, so binding needs no child lookup and can fail
 * only on a null or wrongly typed root.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class PrefereceMaterialSwitchBinding implements ViewBinding {
  @NonNull
  private final MaterialSwitch rootView;

  @NonNull
  public final MaterialSwitch switchWidget;

  private PrefereceMaterialSwitchBinding(@NonNull MaterialSwitch rootView,
      @NonNull MaterialSwitch switchWidget) {
    this.rootView = rootView;
    this.switchWidget = switchWidget;
  }

  @Override
  @NonNull
  public MaterialSwitch getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefereceMaterialSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the switch must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefereceMaterialSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching happens below when
    // requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.preferece_material_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefereceMaterialSwitchBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException named rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or given view is not a MaterialSwitch.
    MaterialSwitch switchWidget = (MaterialSwitch) rootView;

    return new PrefereceMaterialSwitchBinding((MaterialSwitch) rootView, switchWidget);
  }
}
