/*
 * Gives typed access to the toolbar and the fragment container of activity_fragment_container.
 * Every inflate and bind overload ends in the data-binding library, which inflates or wraps that
 * layout and returns a binding with these fields filled; the overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Data-binding base for activity_fragment_container (a toolbar over a container that one fragment is added into). A subclass passes in the already-resolved views, and each
 * field is assigned once in the constructor.
 */
public abstract class ActivityFragmentContainerBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView frameLayout;

  @NonNull
  public final MaterialToolbar settingsToolbar;

  /**
   * _localFieldCount is how many observable fields the binding tracks;
   * ActivityFragmentContainerBindingImpl passes 0, since this layout observes nothing.
   */
  public ActivityFragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView frameLayout,
      MaterialToolbar settingsToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.settingsToolbar = settingsToolbar;
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.activity_fragment_container into parent and lets the library build the
    // binding for the new views; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ActivityFragmentContainerBinding>inflateInternal(inflater, R.layout.activity_fragment_container, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root comes back detached.
    return ViewDataBinding.<ActivityFragmentContainerBinding>inflateInternal(inflater, R.layout.activity_fragment_container, null, false, component);
  }

  public static ActivityFragmentContainerBinding bind(@NonNull View view) {
    // view must be the root view of this layout, since the layout id passed on decides how its
    // children are read.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFragmentContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the library chooses the binding class by the layout id passed with
    // the view.
    return (ActivityFragmentContainerBinding)bind(component, view, R.layout.activity_fragment_container);
  }
}
