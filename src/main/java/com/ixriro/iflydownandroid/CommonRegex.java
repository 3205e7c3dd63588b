/*
 * Keeps regular expression strings, as constants, for spotting web links and YouTube links in
 * text.
 */
package com.ixriro.iflydownandroid;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CommonRegex {
    public static final String COMMON_WEB_URL =
        "(?i)\\b((https?|ftp|file):\\/\\/|www\\.)[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
    public static final String YOUTUBE_ALL_REGEX =
        "((^(https?)://(www.)?youtu(.be)?))|(^(https?)://(www.)?music.youtu(.be)?)";
    /**
     * Shorts and short links need an ID of 4 to 15 word characters or hyphens, while the watch
     * pattern checks only up to the question mark.
     */
    public static final List<String> singleYoutubeList = CollectionsKt.listOf(
        new String[]{"https?://.*youtube\\.com/shorts/[\\w-]{4,15}", "https?://.*youtu\\.be/[\\w-]{4,15}",
            "https?://.*youtube\\.com/watch\\?"});

    static {
        CollectionsKt.listOf(new String[]{"https?://.*youtube.com", "https?://.*youtu.be"});
    }
}
