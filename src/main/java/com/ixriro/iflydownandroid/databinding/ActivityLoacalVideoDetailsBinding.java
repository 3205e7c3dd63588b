/*
 * Gives typed access to two players, two toolbars, six text views and a nested binding for an
 * included layout, all from activity_loacal_video_details. The inflate and bind overloads all end
 * in the data-binding library; those without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the layout id decides which binding class fills the
 * fields.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.ixriro.iflydownandroid.player.video.SampleCoverVideo;

/**
 * Data-binding base for activity_loacal_video_details (a downloaded item: players, details and the conversion card). A subclass passes in the already-resolved views, and each
 * field is assigned once in the constructor.
 */
public abstract class ActivityLoacalVideoDetailsBinding extends ViewDataBinding {
  @NonNull
  public final SampleCoverVideo audioView;

  /**
   * A binding of its own for the included layout, so that layout's views are reached as fields of
   * item, not as fields of this class.
   */
  @NonNull
  public final ItemDownloading2Binding item;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialToolbar toolbar2;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFormatNode;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final SampleCoverVideo videoView;

  /**
   * Views arrive in field-name order, not layout order; ActivityLoacalVideoDetailsBindingImpl
   * passes 0 for _localFieldCount, as nothing is observed.
   */
  public ActivityLoacalVideoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SampleCoverVideo audioView,
      ItemDownloading2Binding item,
      MaterialToolbar toolbar,
      MaterialToolbar toolbar2,
      TextView tvAuthor,
      TextView tvDate,
      TextView tvFormatNode,
      TextView tvSize,
      TextView tvTitle,
      TextView tvType,
      SampleCoverVideo videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioView = audioView;
    this.item = item;
    this.toolbar = toolbar;
    this.toolbar2 = toolbar2;
    this.tvAuthor = tvAuthor;
    this.tvDate = tvDate;
    this.tvFormatNode = tvFormatNode;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityLoacalVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoacalVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoacalVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout into parent, adding its root only when attachToParent is true, and
    // returns the binding the library builds for the new views.
    return ViewDataBinding.<ActivityLoacalVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_loacal_video_details, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoacalVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back unattached.
    return ViewDataBinding.<ActivityLoacalVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_loacal_video_details, null, false, component);
  }

  public static ActivityLoacalVideoDetailsBinding bind(@NonNull View view) {
    // view must be this layout's root; its children are read according to the layout id passed on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoacalVideoDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the library chooses the binding class from
    // R.layout.activity_loacal_video_details.
    return (ActivityLoacalVideoDetailsBinding)bind(component, view, R.layout.activity_loacal_video_details);
  }
}
