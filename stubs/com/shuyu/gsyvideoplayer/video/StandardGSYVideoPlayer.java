/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer, the player view the app extends. It shows
 * no picture (a black surface): it drives the controls of its layout from the stand-in media player
 * of GSYVideoManager. A subclass names its layout in getLayoutId(); the base finds the standard
 * controls there by their id names (start, loading, title, back, fullscreen, progress,
 * bottom_progressbar, current, total, layout_top, layout_bottom, thumb), any of which may be missing. Without a layout it builds the controls in code. Fullscreen moves the view over the
 * activity's content and back.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.Locale;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public class StandardGSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;
    private static final long PROGRESS_MS = 300L;

    public int mCurrentState = CURRENT_STATE_NORMAL;
    /** The playback position in ms, as of the last progress update or pause. */
    public long mCurrentPosition;
    protected String mUrl;
    protected String mTitle = "";
    protected boolean mCache;
    protected long mSeekOnStart;
    protected VideoAllCallBack mVideoAllCallBack;

    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mThumbImageViewLayout;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTimer = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            handler.postDelayed(this, PROGRESS_MS);
        }
    };
    private boolean touchingProgressBar;
    private ViewGroup fullscreenParent;
    private int fullscreenIndex;
    private ViewGroup.LayoutParams fullscreenParams;
    private boolean hidActionBar;
    private boolean hidStatusBar;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /** The layout with the player's controls; 0 builds the standard controls in code. */
    public int getLayoutId() {
        // The library's StandardGSYVideoPlayer returns its own standard layout resource here,
        // while this stub returns 0, so a subclass that does not override it gets the controls
        // that buildControls makes in code.
        return 0;
    }

    /** Runs from every constructor: builds the controls and wires them. */
    protected void init(Context context) {
        setBackgroundColor(Color.BLACK);
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
            mStartButton = find("start");
            mLoadingProgressBar = find("loading");
            mTitleTextView = find("title");
            mBackButton = find("back");
            mFullscreenButton = find("fullscreen");
            mProgressBar = find("progress");
            mBottomProgressBar = find("bottom_progressbar");
            mCurrentTimeTextView = find("current");
            mTotalTimeTextView = find("total");
            mTopContainer = find("layout_top");
            mBottomContainer = find("layout_bottom");
            mThumbImageViewLayout = find("thumb");
        } else {
            buildControls(context);
        }
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStart());
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(v -> {
                if (!onBackFullscreen()) {
                    startWindowFullscreen(getContext(), true, true);
                }
            });
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    touchingProgressBar = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    touchingProgressBar = false;
                    if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                        GSYVideoManager manager = getGSYVideoManager();
                        manager.seekTo(seekBar.getProgress() * manager.getDuration() / 100);
                        updateProgress();
                    }
                }
            });
        }
        // A tap on the picture hides the controls, and the next one shows them again.
        setOnClickListener(v -> {
            if (mTopContainer != null && mTopContainer.getVisibility() == VISIBLE) {
                hideAllWidget();
            } else {
                setStateAndUi(mCurrentState);
            }
        });
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title == null ? "" : title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(mTitle);
        }
    }

    /** The position in ms that the next start begins at. */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** Takes the media player and opens the URL; playback starts once it is prepared. */
    public void startPlayLogic() {
        GSYVideoManager manager = getGSYVideoManager();
        manager.setListener(this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        manager.prepare(getContext(), mUrl, mCache);
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        GSYVideoManager manager = getGSYVideoManager();
        if (mSeekOnStart > 0) {
            manager.seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        manager.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        startProgressTimer();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    @Override
    public void onAutoCompletion() {
        cancelProgressTimer();
        updateProgress();
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    @Override
    public void onError(int what, int extra) {
        cancelProgressTimer();
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
        }
    }

    @Override
    public void onCompletion() {
        cancelProgressTimer();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @Override
    public void onVideoPause() {
        if (mCurrentState != CURRENT_STATE_PLAYING) {
            return;
        }
        GSYVideoManager manager = getGSYVideoManager();
        manager.pause();
        mCurrentPosition = manager.getCurrentPosition();
        cancelProgressTimer();
        setStateAndUi(CURRENT_STATE_PAUSE);
    }

    @Override
    public void onVideoResume() {
        if (mCurrentState != CURRENT_STATE_PAUSE) {
            return;
        }
        getGSYVideoManager().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        startProgressTimer();
    }

    /**
     * Shows the view over the whole content of the activity of [context]; [actionBar] and [statusBar]
     * hide those bars meanwhile.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The library makes a new player of the same class in the activity's content, returns that
        // one and leaves this view where it was, but this stub moves this same view there and
        // returns it, so the controls and state it shows are the ones it already had.
        Activity activity = findActivity(context);
        if (fullscreenParent != null || activity == null || !(getParent() instanceof ViewGroup)) {
            return this;
        }
        fullscreenParent = (ViewGroup) getParent();
        fullscreenIndex = fullscreenParent.indexOfChild(this);
        fullscreenParams = getLayoutParams();
        fullscreenParent.removeView(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ActionBar bar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        hidActionBar = actionBar && bar != null && bar.isShowing();
        if (hidActionBar) {
            bar.hide();
        }
        hidStatusBar = statusBar;
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
        }
        return this;
    }

    @Override
    public boolean onBackFullscreen() {
        if (fullscreenParent == null) {
            return false;
        }
        ((ViewGroup) getParent()).removeView(this);
        fullscreenParent.addView(this, fullscreenIndex, fullscreenParams);
        fullscreenParent = null;
        Activity activity = findActivity(getContext());
        if (activity != null && hidActionBar) {
            ((AppCompatActivity) activity).getSupportActionBar().show();
        }
        if (activity != null && hidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
        return true;
    }

    public void cancelProgressTimer() {
        handler.removeCallbacks(progressTimer);
    }

    /** Hides the controls (bars, start button, loading mark). */
    public void hideAllWidget() {
        setVisible(mTopContainer, false);
        setVisible(mBottomContainer, false);
        setVisible(mStartButton, false);
        setVisible(mLoadingProgressBar, false);
    }

    protected void startProgressTimer() {
        cancelProgressTimer();
        progressTimer.run();
    }

    private void clickStart() {
        if (mUrl == null || mUrl.isEmpty()) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
            }
            return;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            startPlayLogic();
        }
    }

    private void setStateAndUi(int state) {
        mCurrentState = state;
        boolean preparing = state == CURRENT_STATE_PREPAREING;
        // The library also starts a dismiss timer that hides the controls again while the video
        // plays, but this stub never hides them by itself, so they stay shown until the picture is
        // tapped.
        setVisible(mTopContainer, true);
        setVisible(mBottomContainer, true);
        setVisible(mStartButton, !preparing);
        setVisible(mLoadingProgressBar, preparing);
        setVisible(mThumbImageViewLayout, state != CURRENT_STATE_PLAYING && state != CURRENT_STATE_PAUSE);
        if (mStartButton instanceof ENPlayView) {
            if (state == CURRENT_STATE_PLAYING) {
                ((ENPlayView) mStartButton).play();
            } else {
                ((ENPlayView) mStartButton).pause();
            }
        }
        if (mLoadingProgressBar instanceof ENDownloadView) {
            if (preparing) {
                ((ENDownloadView) mLoadingProgressBar).start();
            } else {
                ((ENDownloadView) mLoadingProgressBar).reset();
            }
        }
    }

    private void updateProgress() {
        GSYVideoManager manager = getGSYVideoManager();
        long duration = manager.getDuration();
        mCurrentPosition = manager.getCurrentPosition();
        int percent = duration > 0 ? (int) (mCurrentPosition * 100 / duration) : 0;
        if (mProgressBar != null && !touchingProgressBar) {
            mProgressBar.setProgress(percent);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(percent);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(time(mCurrentPosition));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(time(duration));
        }
    }

    private void buildControls(Context context) {
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(mBackButton);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        top.addView(mTitleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        mCurrentTimeTextView = new TextView(context);
        mCurrentTimeTextView.setTextColor(Color.WHITE);
        bottom.addView(mCurrentTimeTextView);
        mProgressBar = new SeekBar(context);
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTotalTimeTextView = new TextView(context);
        mTotalTimeTextView.setTextColor(Color.WHITE);
        bottom.addView(mTotalTimeTextView);
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        bottom.addView(mFullscreenButton);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        mStartButton = new ENPlayView(context);
        addView(mStartButton, new LayoutParams(size, size, Gravity.CENTER));
        mLoadingProgressBar = new ENDownloadView(context);
        addView(mLoadingProgressBar, new LayoutParams(size, size, Gravity.CENTER));
        mTopContainer = top;
        mBottomContainer = bottom;
    }

    private <T extends View> T find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static String time(long ms) {
        long seconds = ms / 1000;
        // The library's time format adds an hour field once the time passes 59 minutes, but this
        // stub always writes minutes and seconds, so 3,700,000 ms gives 3700 s, which reads 61:40.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
