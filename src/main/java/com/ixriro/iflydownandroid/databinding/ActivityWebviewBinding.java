/*
 * Gives typed access to activity_webview: a back image, a title, an action image, a loading
 * indicator, a WebView and a download control. The subclass passes the six views to the
 * constructor, which keeps them in final fields set once. The inflate overloads create the view
 * tree with its binding, and the bind overloads wrap an existing tree. The shorter forms fill in
 * DataBindingUtil's default component.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixriro.iflydownandroid.R;

/**
 * Data-binding base for activity_webview (a web page with a download button). A subclass passes in the already-resolved views, and each
 * field is assigned once in the constructor.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final ProgressBar cpiLoading;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  /**
   * Parameters run in the alphabetical order of the field names, which differs from the order of
   * the views in the layout, so the subclass maps array slots to them.
   */
  public ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDownload,
      ProgressBar cpiLoading,
      ImageView ivAction,
      ImageView ivBack,
      TextView tvTitle,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.cpiLoading = cpiLoading;
    this.ivAction = ivAction;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent supplies layout params to the root even when attachToParent is false.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root has no layout params from a parent.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class built for the view.
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }
}
