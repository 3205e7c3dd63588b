/*
 * One page of the shorts feed. It shows the result's thumbnail, then plays the result's video in
 * an embedded YouTube player with the native controls hidden and a custom overlay that shows the
 * title and a download button. The player arrives asynchronously in onReady, so isVideoPlaying
 * holds whether to play or pause until then. The activity's page switching and this fragment's
 * view lifecycle both set that flag, and once the player exists they also call it directly. A
 * finished video restarts from the beginning, and the thumbnail is hidden once buffering starts.
 */
package com.ixriro.iflydownandroid.ui.video;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.database.models.ResultItem;
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel;
import com.ixriro.iflydownandroid.player.ui.DefaultShortsPlayerUiController;
import com.ixriro.iflydownandroid.ui.downloaddialog.DownloadBottomSheetSimpleDialog;
import com.ixriro.iflydownandroid.util.InfoUtil;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerImpl;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class VideoShortsFragment extends Fragment {

    public YouTubePlayerView youtubePlayerView;
    public ImageView youtubeThumbnail;
    /**
     * Null until the player's onReady runs; the activity's handlePageChange and the lifecycle
     * observer check it for null before calling play or pause.
     */
    public YouTubePlayer youTubePlayer;
    public ResultItem mResultItem;
    /**
     * Whether this page should play; set by the activity on page changes and by resume and pause,
     * and read once in onReady to choose between play and pause.
     */
    public boolean isVideoPlaying;
    public InfoUtil infoUtil;
    public DownloadViewModel downloadViewModel;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater,"inflater");
        // The view is inflated without attaching it, because the pager adds it to its own item
        // container.
        View view = inflater.inflate(R.layout.layout_viewpager2_item, container, false);
        View child = view.findViewById(R.id.youtube_player_view);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.youtube_player_view)");
        this.youtubePlayerView = (YouTubePlayerView) child;
        child = view.findViewById(R.id.youtube_thumbnail);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.youtube_thumbnail)");
        this.youtubeThumbnail = (ImageView) child;
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        youtubePlayerView.release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the player view together with the fragment's view; onDestroy calls the same
        // release on the same field.
        youtubePlayerView.release();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
       Intrinsics.checkNotNullParameter(view,"view");

        Bundle bundle = getArguments();
        ResultItem arguments = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? (bundle != null ? (ResultItem) bundle.getParcelable("mResultItem") : null) : (bundle != null ? (ResultItem) bundle.getParcelable("mResultItem") : null);
        // Without an item the host activity is asked to go back, but this method carries on, and
        // the null check on mResultItem below then throws.
        if ( arguments != null) {
            mResultItem = arguments;
        } else {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        infoUtil = new InfoUtil(context);
        // The fragment itself is the store owner, so each page gets its own DownloadViewModel
        // instance.
        ViewModelProvider viewModelProvider = new ViewModelProvider((ViewModelStoreOwner) this);
        downloadViewModel = viewModelProvider.get(DownloadViewModel.class);
        Fragment fragment = this;
        RequestManager requestManager = Glide.with(fragment);
        ResultItem resultItem = mResultItem;
        if (resultItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mResultItem");
            throw null;
        }
        // The thumbnail covers the player until buffering begins, when onStateChange hides it.
        requestManager.load(resultItem.getThumb()).into(youtubeThumbnail);

        this.getLifecycle().addObserver(youtubePlayerView);
        AbstractYouTubePlayerListener listener = (AbstractYouTubePlayerListener) (new AbstractYouTubePlayerListener() {
            public void onReady(@NotNull YouTubePlayer youTubePlayer) {
                Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
                // Only the first ready player is kept; this field is the handle the activity and
                // the lifecycle observer pause and play.
                if (VideoShortsFragment.this.youTubePlayer == null) {
                    VideoShortsFragment.this.youTubePlayer = youTubePlayer;
                }
                // The cast reaches the player's WebView, so three named functions can run inside
                // the embedded page before the custom overlay is installed.
                YouTubePlayerImpl playerImpl = (YouTubePlayerImpl) youTubePlayer;
                WebView webView = playerImpl.webView;
                playerImpl.invoke(webView, "hideVideoTitle");
                playerImpl.invoke(webView, "hideVideoElements");
                playerImpl.invoke(webView, "hideTabletPopup");
                // The controller is built around this player view and player; its rootView
                // replaces the player's UI below.
                DefaultShortsPlayerUiController uiController = new DefaultShortsPlayerUiController(youtubePlayerView, youTubePlayer);
                ResultItem resultItem=mResultItem;
                if (resultItem != null) {
                    uiController.videoTitle.setText(resultItem.getTitle());
                    // The download mark opens this short's download sheet.
                    uiController.onDownloadVideoButtonClickListener = v -> {
                        Bundle args = new Bundle();
                        // The whole result goes to the download sheet together with the video
                        // type, so the sheet needs no further lookup.
                        args.putParcelable("result", mResultItem);
                        args.putSerializable("type", DownloadViewModel.Type.video);
                        DownloadBottomSheetSimpleDialog sheet = new DownloadBottomSheetSimpleDialog();
                        sheet.setArguments(args);
                        sheet.show(getParentFragmentManager(), "downloadBottomSheetSimpleDialog");
                    };
                    youtubePlayerView.setCustomPlayerUi(uiController.rootView);
                    if (infoUtil == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("infoUtil");
                        throw null;
                    }
                    // The video id is taken from the result's URL and loaded from 0 seconds.
                    // loadVideo starts playback, so the flag check right after pauses a page that
                    // is not current.
                    youTubePlayer.loadVideo(InfoUtil.getIDFromYoutubeURL(resultItem.getUrl()), 0f);
                    // For example, an offscreen page whose flag handlePageChange cleared ends up
                    // paused, while the current page keeps playing.
                    if (isVideoPlaying) {
                        youTubePlayer.play();
                    } else {
                        youTubePlayer.pause();
                    }
                }else {
                    Intrinsics.throwUninitializedPropertyAccessException("mResultItem");
                    throw null;
                }
            }

            public void onStateChange( @NotNull YouTubePlayer youTubePlayer, @NotNull PlayerConstants.PlayerState state) {
                Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
                switch (state) {
                    // When a video ends it seeks back to 0 and plays again, so each short loops
                    // for as long as its page is playing.
                    case ENDED:
                        ((YouTubePlayerImpl)youTubePlayer).seekTo(0f);
                        ((YouTubePlayerImpl)youTubePlayer).play();
                        break;
                    case BUFFERING:
                        // The thumbnail is hidden at the first buffering and nothing here shows it
                        // again.
                        youtubeThumbnail.setVisibility(View.GONE);
                        break;
                    default:
                        break;
            }

            }
        });
        // controls(0) turns off the native YouTube controls, leaving only the custom overlay to
        // control the player.
        IFramePlayerOptions options = new IFramePlayerOptions.Builder().controls(0).build();

        youtubePlayerView.initialize(listener, options);

        // Tied to the view lifecycle rather than the fragment's, so these callbacks follow the
        // page view and stop when it is destroyed.
        this.getViewLifecycleOwner().getLifecycle().addObserver((LifecycleObserver) (new DefaultLifecycleObserver() {
            public void onCreate(@NotNull LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                DefaultLifecycleObserver.super.onCreate(owner);
            }

            public void onStart(@NotNull LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                DefaultLifecycleObserver.super.onStart(owner);
            }

            public void onResume(@NotNull LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                // A visible page plays again: its flag is set back, so a player that becomes ready
                // later plays too. A page that is not visible keeps the flag handlePageChange set.
                boolean visible = VideoShortsFragment.this.isVisible();
                if (visible) {
                    YouTubePlayer player = VideoShortsFragment.this.youTubePlayer;
                    VideoShortsFragment.this.isVideoPlaying = true;
                    if (player != null) {
                        player.play();
                        return;
                    }
                }
            }

            public void onPause(@NotNull LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                // Clearing the flag also keeps a player that becomes ready while the page is
                // paused from starting; resume sets the flag again only for a visible page.
                VideoShortsFragment.this.isVideoPlaying = false;
                if (VideoShortsFragment.this.youTubePlayer != null) {
                    VideoShortsFragment.this.youTubePlayer.pause();
                }

            }

            public void onStop(@NotNull LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                DefaultLifecycleObserver.super.onStop(owner);
            }

            public void onDestroy(@NotNull LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");

                DefaultLifecycleObserver.super.onDestroy(owner);
            }
        }));
    }
}
