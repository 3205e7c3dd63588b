/*
 * Gives typed access to the views of activity_video_details: a YouTube player view and thumbnail,
 * title and author text, a download control, a loading bar, an error block with a retry button,
 * and a RecyclerView for the videos up next. The subclass passes the nine views to the
 * constructor, which stores them in final fields, so each reference stays fixed for the binding's
 * life. The inflate overloads build the view tree and its binding together, and the bind overloads
 * attach a binding to an existing tree. The shorter forms supply DataBindingUtil's default
 * component and forward to the longer ones.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriro.iflydownandroid.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Data-binding base for activity_video_details (a video with its player and the videos up next). A subclass passes in the already-resolved views, and each
 * field is assigned once in the constructor.
 */
public abstract class ActivityVideoDetailsBinding extends ViewDataBinding {
  /**
   * Typed as TextView even though it is named as a button, so callers get only TextView methods
   * through it.
   */
  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView upNextRecyclerview;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  @NonNull
  public final ImageView youtubeThumbnail;

  /**
   * Parameters come in the alphabetical order of the field names, not in the order the views
   * appear in the layout, so the subclass must map each array slot to the right argument.
   */
  public ActivityVideoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDownload,
      Button btnRetry,
      LinearLayout errorLayout,
      ProgressBar loadingProgressBar,
      TextView tvAuthor,
      TextView tvTitle,
      RecyclerView upNextRecyclerview,
      YouTubePlayerView youtubePlayerView,
      ImageView youtubeThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnRetry = btnRetry;
    this.errorLayout = errorLayout;
    this.loadingProgressBar = loadingProgressBar;
    this.tvAuthor = tvAuthor;
    this.tvTitle = tvTitle;
    this.upNextRecyclerview = upNextRecyclerview;
    this.youtubePlayerView = youtubePlayerView;
    this.youtubeThumbnail = youtubeThumbnail;
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent supplies layout params to the root even when attachToParent is false; when
    // attachToParent is true, the root is also added to that parent.
    return ViewDataBinding.<ActivityVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_video_details, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_video_details, null, false, component);
  }

  public static ActivityVideoDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is built for the given view.
    return (ActivityVideoDetailsBinding)bind(component, view, R.layout.activity_video_details);
  }
}
