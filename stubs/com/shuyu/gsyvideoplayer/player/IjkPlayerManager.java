/* Stand-in for GSYVideoPlayer's IJK core: the stand-in clock of BasePlayerManager; it writes no log. */
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager extends BasePlayerManager {

    /** Sets the native player's log level; the stand-in writes no native log, so there is nothing to set. */
    public static void setLogLevel(int logLevel) {
    }
}
