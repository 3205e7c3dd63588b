/*
 * Gives typed access to activity_video_shorts, whose only view field is a ViewPager2 that pages
 * through the shorts. The constructor keeps that pager in a final field that is set once. The
 * inflate overloads build the view tree and its binding together, and the bind overloads wrap an
 * existing tree. The short forms use DataBindingUtil's default component before forwarding.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixriro.iflydownandroid.R;

/**
 * Data-binding base for activity_video_shorts (short videos, one per page). A subclass passes in the already-resolved views, and each
 * field is assigned once in the constructor.
 */
public abstract class ActivityVideoShortsBinding extends ViewDataBinding {
  /**
   * This is the single view field; a ViewPager2 shows no page until it has an adapter.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Only the pager is passed in; the root view and the field count go on to ViewDataBinding.
   */
  public ActivityVideoShortsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static ActivityVideoShortsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoShortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoShortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to the parent; either way, the binding
    // for that root is what comes back.
    return ViewDataBinding.<ActivityVideoShortsBinding>inflateInternal(inflater, R.layout.activity_video_shorts, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoShortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoShortsBinding>inflateInternal(inflater, R.layout.activity_video_shorts, null, false, component);
  }

  public static ActivityVideoShortsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoShortsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class built for the view.
    return (ActivityVideoShortsBinding)bind(component, view, R.layout.activity_video_shorts);
  }
}
