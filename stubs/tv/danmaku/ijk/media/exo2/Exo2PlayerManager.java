/*
 * Stand-in for GSYVideoPlayer's exo2 core: the stand-in clock of BasePlayerManager, which first
 * hands the URL to ExoSourceManager as the exo core does. The source is not decoded: nothing can
 * render it here.
 */
package tv.danmaku.ijk.media.exo2;

import android.content.Context;

import com.shuyu.gsyvideoplayer.player.BasePlayerManager;

public class Exo2PlayerManager extends BasePlayerManager {

    @Override
    protected void openSource(Context context, String url, boolean cacheWithPlay) {
        ExoSourceManager.getMediaSource(context, url, cacheWithPlay);
    }
}
