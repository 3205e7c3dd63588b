package com.ixriro.iflydownandroid.util

import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * The player's menu button: opens the player options of the video screen (classId 0) or the mix
 * screen (classId 1), as UiUtilClickListener kinds 10 and 11 do.
 */
class MenuButtonClickListener(activity: Any, classId: Int, player: YouTubePlayer, qualities: List<String>) :
    View.OnClickListener by UiUtilClickListener(activity, if (classId == 0) 10 else 11, player, qualities)
