/*
 * Binds the ayp_default_player_ui layout: a FrameLayout root with fifteen descendant views exposed
 * as typed public fields. These include ImageViews, a RelativeLayout controls container, a top
 * LinearLayout, a title TextView, a ProgressBar, three plain Views and the app's own
 * YouTubePlayerSeekBar. Either inflate overload reads the layout resource and feeds the resulting
 * tree to bind, and bind can also wrap an already inflated tree. bind looks up each child once, in
 * a fixed order, and builds the binding only if all fifteen are present; otherwise it throws,
 * naming the first absent id.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.player.ui.views.YouTubePlayerSeekBar;

public final class AypDefaultPlayerUiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout controlsContainer;

  @NonNull
  public final ImageView customActionLeftButton;

  @NonNull
  public final ImageView customActionRightButton;

  /**
   * Declared as a plain View, so bind applies no cast and accepts any view class under
   * drop_shadow_bottom. The same holds for dropShadowTop and panel.
   */
  @NonNull
  public final View dropShadowBottom;

  @NonNull
  public final View dropShadowTop;

  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final View panel;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView subtitleButton;

  @NonNull
  public final TextView videoTitle;

  /**
   * Typed as YouTubePlayerSeekBar from the app's player UI package. bind casts to it, so the
   * layout must place that class, or a subclass, under youtube_player_seekbar.
   */
  @NonNull
  public final YouTubePlayerSeekBar youtubePlayerSeekbar;

  private AypDefaultPlayerUiBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout controlsContainer, @NonNull ImageView customActionLeftButton,
      @NonNull ImageView customActionRightButton, @NonNull View dropShadowBottom,
      @NonNull View dropShadowTop, @NonNull ImageView fullscreenButton,
      @NonNull LinearLayout layoutTop, @NonNull ImageView menuButton, @NonNull View panel,
      @NonNull ImageView playPauseButton, @NonNull ProgressBar progress,
      @NonNull ImageView subtitleButton, @NonNull TextView videoTitle,
      @NonNull YouTubePlayerSeekBar youtubePlayerSeekbar) {
    this.rootView = rootView;
    this.back = back;
    this.controlsContainer = controlsContainer;
    this.customActionLeftButton = customActionLeftButton;
    this.customActionRightButton = customActionRightButton;
    this.dropShadowBottom = dropShadowBottom;
    this.dropShadowTop = dropShadowTop;
    this.fullscreenButton = fullscreenButton;
    this.layoutTop = layoutTop;
    this.menuButton = menuButton;
    this.panel = panel;
    this.playPauseButton = playPauseButton;
    this.progress = progress;
    this.subtitleButton = subtitleButton;
    this.videoTitle = videoTitle;
    this.youtubePlayerSeekbar = youtubePlayerSeekbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AypDefaultPlayerUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no parent-supplied layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AypDefaultPlayerUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting parent shape the layout
    // parameters. When attachToParent is true, the root is added below, which needs a non-null
    // parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ayp_default_player_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AypDefaultPlayerUiBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first, so breaking out on a null lookup leaves id naming the view
    // that was not found, for use after the block.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.controls_container;
      RelativeLayout controlsContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.custom_action_left_button;
      ImageView customActionLeftButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (customActionLeftButton == null) {
        break missingId;
      }

      id = R.id.custom_action_right_button;
      ImageView customActionRightButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (customActionRightButton == null) {
        break missingId;
      }

      id = R.id.drop_shadow_bottom;
      // No cast here because the field is a plain View, so only a missing view, not its class, can
      // stop bind at this step.
      View dropShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (dropShadowBottom == null) {
        break missingId;
      }

      id = R.id.drop_shadow_top;
      View dropShadowTop = ViewBindings.findChildViewById(rootView, id);
      if (dropShadowTop == null) {
        break missingId;
      }

      id = R.id.fullscreen_button;
      ImageView fullscreenButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.panel;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageView playPauseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subtitle_button;
      ImageView subtitleButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleButton == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.youtube_player_seekbar;
      // The same R.id constant is cast to YouTubeShortsPlayerSeekBar in
      // AypDefaultShortsPlayerUiBinding, so each binding class must be given the tree of its own
      // layout.
      YouTubePlayerSeekBar youtubePlayerSeekbar =
          (YouTubePlayerSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerSeekbar == null) {
        break missingId;
      }

      // Only reached once all fifteen views are found. The rootView cast throws ClassCastException
      // if the tree's root is not a FrameLayout.
      return new AypDefaultPlayerUiBinding((FrameLayout) rootView, back, controlsContainer,
          customActionLeftButton, customActionRightButton, dropShadowBottom, dropShadowTop,
          fullscreenButton, layoutTop, menuButton, panel, playPauseButton, progress, subtitleButton,
          videoTitle, youtubePlayerSeekbar);
    }
    // For example, if menu_button is absent, id still holds R.id.menu_button when the block is
    // left, and getResourceName turns it into a name ending in id/menu_button for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
