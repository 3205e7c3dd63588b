/*
 * Gives typed access to the activity_splash layout. The static inflate overloads create the view
 * tree and its binding in one call, and the bind overloads attach a binding to a view tree that
 * already exists. The short overloads fill in DataBindingUtil's default component and forward to
 * the overloads that take a component. Those pass the layout id to the ViewDataBinding helpers.
 * The class declares no view fields, so the binding carries nothing beyond its root.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixriro.iflydownandroid.R;

/**
 * Data-binding base for activity_splash (the start screen, which binds no view). A subclass passes in the already-resolved views, and each
 * field is assigned once in the constructor.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the count of observed local fields is whatever the subclass
   * passes, which is 0 in this layout's implementation.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for the view.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
