/* Stand-in for GSYVideoPlayer's PlayerFactory: which core the players use (IJK unless set). */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends BasePlayerManager> sPlayManager;

    public static void setPlayManager(Class<? extends BasePlayerManager> playManager) {
        sPlayManager = playManager;
    }

    public static BasePlayerManager getPlayManager() {
        try {
            return sPlayManager == null ? new IjkPlayerManager() : sPlayManager.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
