/*
 * Binds the result card details layout without requiring any child view. bind looks up fifteen ids
 * under the ConstraintLayout root and stores whatever it finds, leaving the absent ones null.
 * Unlike the other bindings, it never throws for a missing view, so every public field is nullable
 * and callers must check each one before use. Only the root is guaranteed, and bind casts it to
 * ConstraintLayout.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind. The fields are final, so a view absent at bind time stays null
 * for the life of this binding, even if a view with that id appears later.
 */
public final class ResultCardDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no view with this id; the same holds for every public field
   * below.
   */
  @Nullable
  public final TextView bottomInfo;

  @Nullable
  public final Button bottomSheetLink;

  @Nullable
  public final MaterialButton downloadMusic;

  @Nullable
  public final MaterialButton downloadThumb;

  @Nullable
  public final MaterialButton downloadVideo;

  @Nullable
  public final MaterialCardView frameLayout;

  /**
   * Bound here as a ConstraintLayout, while the cut layout binds the same id as a LinearLayout, so
   * code shared between them cannot assume one type.
   */
  @Nullable
  public final ConstraintLayout listSection;

  @Nullable
  public final NestedScrollView nestedScrollView;

  @Nullable
  public final TextView queued;

  @Nullable
  public final RecyclerView queuedRecycler;

  @Nullable
  public final TextView running;

  @Nullable
  public final RecyclerView runningRecycler;

  @Nullable
  public final TextView title;

  @Nullable
  public final Barrier titleBarrier;

  @Nullable
  public final PlayerView videoView;

  /**
   * Parameters follow the field-name order of bind's call. queued and running share a type, as do
   * queuedRecycler and runningRecycler, so a swap would compile and wire the wrong view.
   */
  private ResultCardDetailsBinding(@NonNull ConstraintLayout rootView,
      @Nullable TextView bottomInfo, @Nullable Button bottomSheetLink,
      @Nullable MaterialButton downloadMusic, @Nullable MaterialButton downloadThumb,
      @Nullable MaterialButton downloadVideo, @Nullable MaterialCardView frameLayout,
      @Nullable ConstraintLayout listSection, @Nullable NestedScrollView nestedScrollView,
      @Nullable TextView queued, @Nullable RecyclerView queuedRecycler, @Nullable TextView running,
      @Nullable RecyclerView runningRecycler, @Nullable TextView title,
      @Nullable Barrier titleBarrier, @Nullable PlayerView videoView) {
    this.rootView = rootView;
    this.bottomInfo = bottomInfo;
    this.bottomSheetLink = bottomSheetLink;
    this.downloadMusic = downloadMusic;
    this.downloadThumb = downloadThumb;
    this.downloadVideo = downloadVideo;
    this.frameLayout = frameLayout;
    this.listSection = listSection;
    this.nestedScrollView = nestedScrollView;
    this.queued = queued;
    this.queuedRecycler = queuedRecycler;
    this.running = running;
    this.runningRecycler = runningRecycler;
    this.title = title;
    this.titleBarrier = titleBarrier;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the other inflate overloads: parent must be non-null when attachToParent is
   * true, and it is passed to the inflater so the root gets layout parameters for it.
   */
  @NonNull
  public static ResultCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root that bind casts.
    View root = inflater.inflate(R.layout.result_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No lookup result is checked, so bind never throws for a missing child. Its only failure is the
   * cast below, when the root is not a ConstraintLayout.
   */
  @NonNull
  public static ResultCardDetailsBinding bind(@NonNull View rootView) {
    // Views missing from this layout are left null.
    TextView bottomInfo = ViewBindings.findChildViewById(rootView, R.id.bottom_info);
    Button bottomSheetLink = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_link);
    MaterialButton downloadMusic = ViewBindings.findChildViewById(rootView, R.id.download_music);
    MaterialButton downloadThumb = ViewBindings.findChildViewById(rootView, R.id.download_thumb);
    MaterialButton downloadVideo = ViewBindings.findChildViewById(rootView, R.id.download_video);
    MaterialCardView frameLayout = ViewBindings.findChildViewById(rootView, R.id.frame_layout);
    ConstraintLayout listSection = ViewBindings.findChildViewById(rootView, R.id.list_section);
    NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, R.id.nestedScrollView);
    TextView queued = ViewBindings.findChildViewById(rootView, R.id.queued);
    RecyclerView queuedRecycler = ViewBindings.findChildViewById(rootView, R.id.queued_recycler);
    TextView running = ViewBindings.findChildViewById(rootView, R.id.running);
    RecyclerView runningRecycler = ViewBindings.findChildViewById(rootView, R.id.running_recycler);
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    Barrier titleBarrier = ViewBindings.findChildViewById(rootView, R.id.title_barrier);
    PlayerView videoView = ViewBindings.findChildViewById(rootView, R.id.video_view);

    // The cast runs after all fifteen lookups, and each lookup result is passed straight to the
    // constructor, nulls included.
    return new ResultCardDetailsBinding((ConstraintLayout) rootView, bottomInfo, bottomSheetLink,
        downloadMusic, downloadThumb, downloadVideo, frameLayout, listSection, nestedScrollView,
        queued, queuedRecycler, running, runningRecycler, title, titleBarrier, videoView);
  }
}
