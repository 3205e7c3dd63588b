/*
 * Decides whether a url matches one of a fixed, built-in set of video page address shapes.
 * getLocalPatternList compiles a fresh list of regular expressions on every call, and isPatternUrl
 * walks that list and stops at the first full match. The single shared instance holds no fields,
 * so the result depends only on the url passed in.
 */
package com.ixriro.iflydownandroid.database.models;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class UrlPatternBean {
    public static final int $stable = 0;

    /**
     * Shared singleton; the private constructor prevents any other instance, and with no fields
     * there is no state to share between callers.
     */
    public static final UrlPatternBean INSTANCE = new UrlPatternBean();

    private UrlPatternBean() {
    }

    /**
     * Each call compiles every pattern anew and returns a new list, so repeated calls pay for
     * regex compilation each time. Order only affects how soon isPatternUrl stops.
     */
    public final List<Pattern> getLocalPatternList() {
        return CollectionsKt.listOf(new Pattern[]{
            Pattern.compile("^http://www\\.youtube\\.com/watch\\?v=[\\w-]+(&list=[\\w-]+)?(&index=\\d+)?(&pp=[\\w-]+)?$"),
            Pattern.compile("^https://dirtydoglinks\\.com/\\d+\\.html$"),
            Pattern.compile("^https://es\\.pornhub\\.com/view_video\\.php\\?viewkey=[\\w-]+$"),
            Pattern.compile("^https://l\\.kphx\\.net/s\\?d=\\d+(&extra=)?$"),
            Pattern.compile("^https://m\\.youtube\\.com/watch\\?si=[\\w-]+&v=[\\w-]+(&feature=youtu\\.be)?$"),
            Pattern.compile("^https://music\\.youtube\\.com/playlist\\?list=[\\w-]+(&si=[\\w-]+)?$"),
            Pattern.compile("^https://music\\.youtube\\.com/watch\\?v=[\\w-]+(&si=[\\w-]+)?$"),
            Pattern.compile("^https://pornhubs\\.video/video/[^/]+\\.html$"),
            Pattern.compile("^https://rumble\\.com/v[\\w-]+\\.html$"),
            Pattern.compile("^https://twitter\\.com/[\\w-]+/status/\\d+(\\?s=\\d+)?$"),
            Pattern.compile("^https://twitter\\.com/i/broadcasts/[\\w-]+(\\?t=[\\w-]+)?(&s=\\d+)?$"),
            Pattern.compile("^https://vm\\.tiktok\\.com/[\\w-]+/$"),
            Pattern.compile("^https://vt\\.tiktok\\.com/[\\w-]+/$"),
            Pattern.compile("^https://www\\.boyfriendtv3\\.com/videos/\\d+/[^/]+/$"),
            Pattern.compile("^https://www\\.eporner\\.com/video-[\\w-]+/[^/]+/$"),
            Pattern.compile("^https://www\\.facebook\\.com/\\d+/videos/\\d+/(\\?mibextid=[\\w-]+)?$"),
            Pattern.compile("^https://www\\.facebook\\.com/reel/\\d+(\\?s=[\\w-]+&fs=[\\w-]+&mibextid=[\\w-]+)?$"),
            Pattern.compile("^https://www\\.facebook\\.com/share/[\\w-]+/(\\?mibextid=[\\w-]+)?$"),
            Pattern.compile("^https://facebook\\.com/\\d+/videos/\\d+/(\\?mibextid=[\\w-]+)?$"),
            Pattern.compile("^https://facebook\\.com/reel/\\d+(\\?s=[\\w-]+&fs=[\\w-]+&mibextid=[\\w-]+)?$"),
            Pattern.compile("^https://facebook\\.com/share/[\\w-]+/(\\?mibextid=[\\w-]+)?$"),
            Pattern.compile("^https://www\\.instagram\\.com/p/[\\w-]+/(\\?igsh=[\\w-]+)?$"),
            Pattern.compile("^https://www\\.instagram\\.com/reel/[\\w-]+/(\\?igsh=[\\w-]+)?$"),
            Pattern.compile("^https://www\\.instagram\\.com/tv/[\\w-]+/(\\?igsh=[\\w-]+)?$"),
            Pattern.compile("^https://www\\.netflix\\.com/es/title/\\d+\\?s=[\\w-]+&trkid=\\d+&trg=cp&vlang=es&clip=\\d+$"),
            Pattern.compile("^https://www\\.pornhub\\.com/view_video\\.php\\?viewkey=[\\w-]+$"),
            Pattern.compile("^https://www\\.tiktok\\.com/t/[\\w-]+/$"),
            Pattern.compile("^https://www\\.xvideos\\.com/video\\d+/[^/]+/$"),
            Pattern.compile("^https://www\\.youtube\\.com/live/[\\w-]+(\\?si=[\\w-]+)?$"),
            Pattern.compile("^https://www\\.youtube\\.com/watch\\?v=[\\w-]+(&si=[\\w-]+)?$"),
            Pattern.compile("^https://xhamster42\\.desi/videos/[^/]+/$"),
            Pattern.compile("^https://youtu\\.be/[\\w-]+(\\?si=[\\w-]+)?$"),
            Pattern.compile("^https://youtube\\.com/@[\\w-]+(\\?si=[\\w-]+)?$"),
            Pattern.compile("^https://youtube\\.com/clip/[\\w-]+(\\?si=[\\w-]+)?$"),
            Pattern.compile("^https://youtube\\.com/live/[\\w-]+(\\?si=[\\w-]+)?$"),
            Pattern.compile("^https://youtube\\.com/playlist\\?list=[\\w-]+(&si=[\\w-]+)?$"),
            Pattern.compile("^https://youtube\\.com/shorts/[\\w-]+(\\?si=[\\w-]+)?$"),
            Pattern.compile("^https://youtube\\.com/watch\\?v=[\\w-]+(&si=[\\w-]+)?$")
        });
    }

    /**
     * Returns false for an empty string, since every pattern needs a scheme and host; a null url
     * throws from the parameter check before any matching.
     */
    public final boolean isPatternUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // true as soon as any local pattern matches the whole url
        boolean any = false;
        for (Pattern pattern : getLocalPatternList()) {
            if (pattern.matcher(url).matches()) {
                any = true;
                break;
            }
        }
        Intrinsics.checkNotNullParameter(url + "/////" + any, "msg");
        return any;
    }
}
