/*
 * Holds the label, icon, type and badge state of one bottom navigation entry, and builds the
 * default home tab list. NavigationAdapter reads text, drawable, itemType, unReadNum and showPoint
 * when it binds a cell. The badge fields start at 0 and false and are set on the item after it is
 * built.
 */
package com.ixriro.iflydownandroid.widget

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ixriro.base.BaseApp
import com.ixriro.iflydownandroid.App
import com.ixriro.iflydownandroid.R
import com.blankj.utilcode.util.ActivityUtils

class MenuItem {
    var text: String
    private var normalUrl: String? = null
    private var selectedUrl: String? = null
    var drawable:Drawable? = null
    /**
     * NavigationAdapter fills in icon, title and badges only for type 0; a cell of any other type
     * gets only its width set.
     */
    var itemType: Int
    /**
     * Above 0 shows a badge, above 99 shows "..." instead of the number, and 0 or below hides it.
     */
    var unReadNum: Int=0
    var showPoint: Boolean=false

    companion object {
        /**
         * 获取图标集合
         *
         * @return List
         */
        val homeBottomMenuList: List<MenuItem>
            get() {
                val ms: MutableList<MenuItem> = ArrayList()
                ms.add(
                    MenuItem(
                        ContextCompat.getString(BaseApp.appContext, R.string.home),
                        ContextCompat.getDrawable(
                            ActivityUtils.getTopActivity() ?: App.instance,
                            R.drawable.selector_tab_home
                        ),
                        0
                    )
                )
                ms.add(
                    MenuItem(
                        ContextCompat.getString(BaseApp.appContext, R.string.browser),
                        ContextCompat.getDrawable(
                            ActivityUtils.getTopActivity() ?: App.instance,
                            R.drawable.selector_tab_browser
                        ),
                        0
                    )
                )
                ms.add(
                    MenuItem(
                        ContextCompat.getString(BaseApp.appContext, R.string.downloads),
                        ContextCompat.getDrawable(
                            ActivityUtils.getTopActivity() ?: App.instance,
                            R.drawable.selector_tab_download
                        ),
                        0
                    )
                )
                ms.add(
                    MenuItem(
                        ContextCompat.getString(BaseApp.appContext, R.string.settings),
                        ContextCompat.getDrawable(
                            ActivityUtils.getTopActivity() ?: App.instance,
                            R.drawable.selector_tab_setting
                        ),
                        0
                    )
                )
                return ms
        }
    }

    /**
     * Items that the adapter should draw are built here with type 0, as in homeBottomMenuList.
     */
    constructor(text: String, drawable:Drawable?, itemType:Int) {
        this.text = text
        this.drawable = drawable
        this.itemType = itemType
    }

    constructor(text: String, normalUrl: String?, selectedUrl: String?, itemType: Int) {
        this.text = text
        this.normalUrl = normalUrl
        this.selectedUrl = selectedUrl
        this.itemType = itemType
    }

}
