/*
 * Stand-in for GSYVideoPlayer's GSYMediaPlayerListener: what GSYVideoManager tells the player view
 * that holds the media player (prepared, completion, error, release) and what the app calls on it.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    void onAutoCompletion();

    void onError(int what, int extra);

    /** The media player was taken away (released, or another view started). */
    void onCompletion();

    void onVideoPause();

    void onVideoResume();

    /** Leaves fullscreen if the view is in it, and tells whether it was. */
    boolean onBackFullscreen();
}
