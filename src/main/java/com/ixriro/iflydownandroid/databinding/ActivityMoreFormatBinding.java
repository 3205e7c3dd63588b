/*
 * Gives typed access to the download button, loading indicator, format list and toolbar of
 * activity_more_format. Each inflate and bind overload ends in the data-binding library, which
 * creates a binding for that layout and fills these fields; the overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Data-binding base for activity_more_format (every format of a video, to pick one for download). A subclass passes in the already-resolved views, and each
 * field is assigned once in the constructor.
 */
public abstract class ActivityMoreFormatBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final ProgressBar cpiLoading;

  @NonNull
  public final RecyclerView rvResourceFormat;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Views are taken in field-name order, which is how ActivityMoreFormatBindingImpl passes them
   * from their slots; it gives 0 for _localFieldCount.
   */
  public ActivityMoreFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDownload,
      ProgressBar cpiLoading,
      RecyclerView rvResourceFormat,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.cpiLoading = cpiLoading;
    this.rvResourceFormat = rvResourceFormat;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMoreFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMoreFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates into parent, attaching the root only when attachToParent is true, and returns the
    // binding built for the new views.
    return ViewDataBinding.<ActivityMoreFormatBinding>inflateInternal(inflater, R.layout.activity_more_format, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMoreFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root is returned detached.
    return ViewDataBinding.<ActivityMoreFormatBinding>inflateInternal(inflater, R.layout.activity_more_format, null, false, component);
  }

  public static ActivityMoreFormatBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_more_format.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreFormatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds as the library selects the binding class from the layout id given here.
    return (ActivityMoreFormatBinding)bind(component, view, R.layout.activity_more_format);
  }
}
