package com.ixriro.iflydownandroid.player.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.player.model.SwitchVideoModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The local player: GSY's standard player on video_layout_cover, with a cover image and the list of
 * qualities (mUrlList) that the definition label switches between.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    public ImageView mCoverImage;
    public TextView mDefinitionTextView;
    public List<SwitchVideoModel> mUrlList = new ArrayList<>();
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
    }

    public void loadCoverImage(int defaultRes, String url) {
        Glide.with(getContext()).load(url).placeholder(defaultRes).error(defaultRes).into(mCoverImage);
    }

    public void setOnlineVideo(boolean onlineVideo) {
        mOnlineVideo = onlineVideo;
    }

    public void setMTypeText(String typeText) {
        mTypeText = typeText;
        mDefinitionTextView.setText(typeText);
    }

    public TextView getDefinitionTextView() {
        return mDefinitionTextView;
    }
}
