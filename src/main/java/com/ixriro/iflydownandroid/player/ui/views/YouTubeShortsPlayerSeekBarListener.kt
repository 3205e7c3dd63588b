package com.ixriro.iflydownandroid.player.ui.views

/** Told when a drag of the shorts seek bar has moved the player; every member is optional. */
interface YouTubeShortsPlayerSeekBarListener {
    fun seekTo(time: Float) {}
}
