/*
 * Extends GSY's standard player with a cover image and a quality switch. init wires the definition
 * label to a dialog that lists mUrlList. Picking a row runs switchQuality, which checks the pick,
 * logs it, releases the current player and sets up the chosen URL to start at the saved position.
 * mSourcePosition and mTypeText track the quality in use, and setMTypeText keeps the label in step
 * with mTypeText.
 */
package com.ixriro.iflydownandroid.player.video;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.UserManager;
import com.ixriro.iflydownandroid.database.models.AccountItem;
import com.ixriro.iflydownandroid.player.model.SwitchVideoModel;
import com.ixriro.iflydownandroid.player.view.SwitchVideoTypeDialog;
import com.ixriro.iflydownandroid.ui.dialog.BuyProDialog;
import com.ixriro.iflydownandroid.util.FirebaseUtils;
import com.ixriro.iflydownandroid.util.UtilKt;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The local player: GSY's standard player on video_layout_cover, with a cover image and the list of
 * qualities (mUrlList) that the definition label switches between: a quality that needs Pro
 * offers Pro instead to an account without it.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    public ImageView mCoverImage;
    public TextView mDefinitionTextView;
    public List<SwitchVideoModel> mUrlList = new ArrayList<>();
    /**
     * Index into mUrlList of the quality that is playing; a pick equal to it only shows a toast.
     */
    public int mSourcePosition = 0;
    public String mTypeText = "";
    public boolean mOnlineVideo = true;

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mCoverImage = findViewById(R.id.thumbImage);
        mDefinitionTextView = findViewById(R.id.definition);
        // The views exist only after super.init has inflated the layout named by getLayoutId.
        mDefinitionTextView.setOnClickListener(v -> showSwitchDialog());
    }

    private void showSwitchDialog() {
        SwitchVideoTypeDialog dialog = new SwitchVideoTypeDialog(getContext(), mTypeText, false);
        dialog.initList(mUrlList, (parent, view, position, id) -> {
            // The dialog closes before the switch runs, whatever the switch then decides.
            dialog.dismiss();
            switchQuality(position);
        });
        dialog.show();
    }

    /**
     * Plays mUrlList[position] from where this one is: only while playing or paused, not the one
     * playing already (a toast says so), and a Pro quality only for a Pro account (else the Pro
     * offer). A separate audio stream joins the URL after "~~~~~~".
     */
    public void switchQuality(int position) {
        // position must be a valid index into mUrlList, or get throws.
        SwitchVideoModel model = mUrlList.get(position);
        String name = model.getName();
        // This is checked before the player state, so the toast shows even when nothing is
        // playing.
        if (mSourcePosition == position) {
            Toast.makeText(getContext(), getContext().getString(R.string.definition_already) + name, Toast.LENGTH_LONG).show();
            return;
        }
        // In any other state the pick is dropped without a message.
        if (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PAUSE) {
            return;
        }
        AccountItem account = UserManager.getAccount();
        // Pro requires an account that is both logged in and Pro.
        boolean pro = account != null && account.getLoginState() && account.getPro();
        if (model.getNeedPro() && !pro) {
            new BuyProDialog(getContext(), true).show();
            return;
        }
        // For example, url v.mp4 with audio a.m4a becomes v.mp4~~~~~~a.m4a; without audio the url
        // is used alone.
        String url = model.getAudioUrl() != null ? model.getUrl() + "~~~~~~" + model.getAudioUrl() : model.getUrl();
        try {
            Bundle bundle = new Bundle();
            bundle.putString("user_flag", UtilKt.getUserDeviceFlag());
            bundle.putString("action_time", FirebaseUtils.getCurrentTime());
            bundle.putString("current_url", url);
            bundle.putString("quality_size", name);
            FirebaseUtils.filebaseAnalytics.logEvent("ifly_switch_quality", bundle);
        } catch (Exception e) {
            // Analytics failures must not block the quality switch.
        }
        onVideoPause();
        // Read before the release and handed to setSeekOnStart, so the new quality resumes at this
        // point.
        long position0 = mCurrentPosition;
        getGSYVideoManager().releaseMediaPlayer();
        cancelProgressTimer();
        hideAllWidget();
        // The new source is set up 500 ms later on the main thread. The label and mSourcePosition
        // below change at once.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            setUp(url, false, mTitle);
            setSeekOnStart(position0);
            startPlayLogic();
        }, 500);
        mTypeText = name;
        mDefinitionTextView.setText(name);
        mSourcePosition = position;
    }

    public void loadCoverImage(int defaultRes, String url) {
        // defaultRes shows while the image loads and again if the load fails.
        Glide.with(getContext()).load(url).placeholder(defaultRes).error(defaultRes).into(mCoverImage);
    }

    public void setOnlineVideo(boolean onlineVideo) {
        mOnlineVideo = onlineVideo;
    }

    public void setMTypeText(String typeText) {
        // Keeps the shown label the same as mTypeText.
        mTypeText = typeText;
        mDefinitionTextView.setText(typeText);
    }

    public TextView getDefinitionTextView() {
        return mDefinitionTextView;
    }
}
