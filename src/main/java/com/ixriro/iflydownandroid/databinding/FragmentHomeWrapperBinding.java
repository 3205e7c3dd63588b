/*
 * Declares the data-binding holder for the fragment_home_wrapper layout: nine public view fields,
 * among them a TabLayout, a ViewPager2 and three ExtendedFloatingActionButtons, two of them each
 * inside their own CoordinatorLayout. The class is abstract; its static inflate and bind methods
 * go through ViewDataBinding and DataBindingUtil, which return an instance of a concrete subclass
 * whose constructor fills these fields. Overloads without a component argument pass
 * DataBindingUtil's default component, and the ones that take a component are deprecated.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentHomeWrapperBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton copiedUrlFab;

  @NonNull
  public final CoordinatorLayout downloadAllCoordinator;

  @NonNull
  public final ExtendedFloatingActionButton downloadAllFab;

  @NonNull
  public final CoordinatorLayout downloadSelectedCoordinator;

  @NonNull
  public final ExtendedFloatingActionButton downloadSelectedFab;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final CoordinatorLayout homeFabs;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The first three arguments go straight to ViewDataBinding; _localFieldCount is the number of
   * observable fields it tracks, and FragmentHomeWrapperBindingImpl passes 0.
   */
  public FragmentHomeWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedFloatingActionButton copiedUrlFab, CoordinatorLayout downloadAllCoordinator,
      ExtendedFloatingActionButton downloadAllFab, CoordinatorLayout downloadSelectedCoordinator,
      ExtendedFloatingActionButton downloadSelectedFab, ConstraintLayout frameLayout,
      CoordinatorLayout homeFabs, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copiedUrlFab = copiedUrlFab;
    this.downloadAllCoordinator = downloadAllCoordinator;
    this.downloadAllFab = downloadAllFab;
    this.downloadSelectedCoordinator = downloadSelectedCoordinator;
    this.downloadSelectedFab = downloadSelectedFab;
    this.frameLayout = frameLayout;
    this.homeFabs = homeFabs;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentHomeWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated two-argument overload with the default component, giving a root
    // with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the default component; with attachToParent true the root ends up added to
    // parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type by the explicit type argument.
    return ViewDataBinding.<FragmentHomeWrapperBinding>inflateInternal(inflater, R.layout.fragment_home_wrapper, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attach, so the root comes back detached.
    return ViewDataBinding.<FragmentHomeWrapperBinding>inflateInternal(inflater, R.layout.fragment_home_wrapper, null, false, component);
  }

  public static FragmentHomeWrapperBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeWrapperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the layout ID tells
    // it which binding to create for the view.
    return (FragmentHomeWrapperBinding)bind(component, view, R.layout.fragment_home_wrapper);
  }
}
