/* Stand-in for ijkplayer's IjkMediaPlayer: only the log level constant the app names. */
package tv.danmaku.ijk.media.player;

public final class IjkMediaPlayer {
    public static final int IJK_LOG_SILENT = 8;

    private IjkMediaPlayer() {
    }
}
