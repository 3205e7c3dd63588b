/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager: the one media player of the app (a core from
 * PlayerFactory) and the player view that holds it, its listener.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.BasePlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

public class GSYVideoManager {
    private static GSYVideoManager sInstance;

    private GSYMediaPlayerListener listener;
    private BasePlayerManager player;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** Ends every playback: the listening view goes back to its normal state. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        if (manager.listener != null) {
            manager.listener.onCompletion();
            manager.listener = null;
        }
        manager.releaseMediaPlayer();
    }

    /** Leaves fullscreen if the playing view is in it; true when it was. */
    public static boolean backFromWindowFull(Context context) {
        GSYMediaPlayerListener current = instance().listener;
        return current != null && current.onBackFullscreen();
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    /** Gives the media player to [listener]; a view that held it before is told it lost it. */
    public void setListener(GSYMediaPlayerListener listener) {
        if (this.listener != null && this.listener != listener) {
            this.listener.onCompletion();
        }
        this.listener = listener;
    }

    public void prepare(Context context, String url, boolean cacheWithPlay) {
        releaseMediaPlayer();
        player = PlayerFactory.getPlayManager();
        player.prepare(context, url, cacheWithPlay, listener);
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void seekTo(long time) {
        if (player != null) {
            player.seekTo(time);
        }
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    public void releaseMediaPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
