package com.ixriro.iflydownandroid.ui.trimmer

import com.ixriro.iflydownandroid.ui.trimmer.util.TrimVideoOptions

/** What the local player asks ActVideoTrimmer to cut: the video's content URI, its title and the options. */
class VideoTrimRequest(val videoUri: String?, val title: String) {
    val options = TrimVideoOptions()
}
