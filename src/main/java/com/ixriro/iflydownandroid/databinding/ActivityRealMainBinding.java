/*
 * Gives typed access to the page pager and the bottom list of activity_real_main. Every inflate
 * and bind overload hands the layout id to the data-binding library, which creates or wraps the
 * views and returns a binding with both fields set; overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixriro.iflydownandroid.R;

/**
 * Data-binding base for activity_real_main (the main screen: the page pager and the bottom navigation). A subclass passes in the already-resolved views, and each
 * field is assigned once in the constructor.
 */
public abstract class ActivityRealMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final ViewPager viewPager;

  /**
   * rvBottom comes before viewPager because parameters follow field names;
   * ActivityRealMainBindingImpl supplies them, with 0 for _localFieldCount.
   */
  public ActivityRealMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBottom,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBottom = rvBottom;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityRealMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRealMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates into parent, attaching only if attachToParent is true, and returns the binding the
    // library builds.
    return ViewDataBinding.<ActivityRealMainBinding>inflateInternal(inflater, R.layout.activity_real_main, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRealMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root is left detached.
    return ViewDataBinding.<ActivityRealMainBinding>inflateInternal(inflater, R.layout.activity_real_main, null, false, component);
  }

  public static ActivityRealMainBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_real_main.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class from this layout id, so the cast holds.
    return (ActivityRealMainBinding)bind(component, view, R.layout.activity_real_main);
  }
}
