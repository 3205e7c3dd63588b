/*
 * Holds one switchable video entry: a display name, a video URL, an optional separate audio URL
 * and a needPro flag. Constructors without an audioUrl argument leave it null, and those without
 * needPro set it to true. toString returns only the name, so anything that renders an entry
 * through toString shows just that text.
 */
package com.ixriro.iflydownandroid.player.model;

import androidx.annotation.NonNull;

public class SwitchVideoModel {

    private String name;
    private String url;
    private String audioUrl;
    /**
     * Boxed Boolean, so setNeedPro(null) is accepted and getNeedPro can then return null; callers
     * that unbox it need that value to be set.
     */
    private Boolean needPro;

    /**
     * Two-argument form: no separate audio track, and needPro defaults to true.
     */
    public SwitchVideoModel(String name, String url) {
        this.name = name;
        this.url = url;
        this.audioUrl=null;
        this.needPro=true;
    }
    public SwitchVideoModel(String name, String url,Boolean needPro) {
        this.name = name;
        this.url = url;
        this.audioUrl=null;
        this.needPro=needPro;
    }
    /**
     * Same as the two-argument form but with an audio URL; needPro still defaults to true.
     */
    public SwitchVideoModel(String name, String url, String audioUrl) {
        this.name = name;
        this.url = url;
        this.audioUrl=audioUrl;
        this.needPro=true;
    }
    public SwitchVideoModel(String name, String url, String audioUrl,Boolean needPro) {
        this.name = name;
        this.url = url;
        this.audioUrl=audioUrl;
        this.needPro=needPro;
    }


    public String getAudioUrl() {
        return audioUrl;
    }

    public String getName() {
        return name;
    }

    public Boolean getNeedPro() {
        return needPro;
    }

    public String getUrl() {
        return url;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedPro(Boolean needPro) {
        this.needPro = needPro;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @NonNull
    @Override
    public String toString() {
        return this.name;
    }
}
