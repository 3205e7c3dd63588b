package com.ixriro.iflydownandroid.ui.video

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack

/** The local player's callback that does nothing; screens override the events they need. */
open class NULLCallback : VideoAllCallBack {
    override fun onPrepared(url: String, vararg objects: Any?) {}
    override fun onAutoComplete(url: String, vararg objects: Any?) {}
    override fun onPlayError(url: String, vararg objects: Any?) {}
    override fun onClickStartError(url: String, vararg objects: Any?) {}
    override fun onEnterFullscreen(url: String, vararg objects: Any?) {}
    override fun onQuitFullscreen(url: String, vararg objects: Any?) {}
}
