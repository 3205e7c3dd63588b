/*
 * Gives typed access to the views of activity_video_mix_details: a YouTube player view and
 * thumbnail, title and author text, a download control, a loading bar, a retry button and a
 * RecyclerView listing the playlist. The constructor receives the eight views from the subclass
 * and keeps them in final fields. Unlike the video details binding, this class has no error
 * container field, so only the retry button itself is reachable. The inflate overloads create the
 * view tree together with its binding, the bind overloads wrap a tree that already exists, and the
 * short forms supply DataBindingUtil's default component.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
 * Data-binding base for activity_video_mix_details (a mix playlist with its player and its videos). A subclass passes in the already-resolved views, and each
 * field is assigned once in the constructor.
 */
public abstract class ActivityVideoMixDetailsBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so only TextView methods are available through this field.
   */
  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final RecyclerView rvPlaylist;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  @NonNull
  public final ImageView youtubeThumbnail;

  /**
   * Arguments follow the alphabetical order of the field names, not the layout order, so the
   * subclass must map each array slot to the matching parameter.
   */
  public ActivityVideoMixDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDownload,
      Button btnRetry,
      ProgressBar loadingProgressBar,
      RecyclerView rvPlaylist,
      TextView tvAuthor,
      TextView tvTitle,
      YouTubePlayerView youtubePlayerView,
      ImageView youtubeThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnRetry = btnRetry;
    this.loadingProgressBar = loadingProgressBar;
    this.rvPlaylist = rvPlaylist;
    this.tvAuthor = tvAuthor;
    this.tvTitle = tvTitle;
    this.youtubePlayerView = youtubePlayerView;
    this.youtubeThumbnail = youtubeThumbnail;
  }

  @NonNull
  public static ActivityVideoMixDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoMixDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoMixDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoMixDetailsBinding>inflateInternal(inflater, R.layout.activity_video_mix_details, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoMixDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityVideoMixDetailsBinding>inflateInternal(inflater, R.layout.activity_video_mix_details, null, false, component);
  }

  public static ActivityVideoMixDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoMixDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the lookup which binding class to build for the view.
    return (ActivityVideoMixDetailsBinding)bind(component, view, R.layout.activity_video_mix_details);
  }
}
