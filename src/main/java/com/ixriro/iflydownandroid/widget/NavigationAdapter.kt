/*
 * Binds MenuItem entries into a navigation row where each cell is a quarter of the screen width
 * and one position is drawn as selected. Taps on a cell's container reach the child click
 * listener. Tapping the selected cell does nothing. With no listener, a tap selects the cell at
 * once. With a listener, the selection moves only if the listener returns true. Any change to
 * selectedPosition redraws all cells, so the old and new cells swap their selected look.
 */
package com.ixriro.iflydownandroid.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixriro.base.BaseApp
import com.ixriro.iflydownandroid.R

class NavigationAdapter : BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.main_navigation_item, null) {
    private var onNavigationListener: OnNavigationListener? = null
    /**
     * Starts at 0, the first tab. Setting the same value again still refreshes the whole list.
     */
    var selectedPosition: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        // Child clicks fire only for registered ids, so without this no tap would change the tab.
        addChildClickViewIds(R.id.cl_container)
        setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if(selectedPosition==position) return
                if (onNavigationListener==null) {
                    // 设置 selectedPosition 时会刷新列表
                    selectedPosition = position
                    return
                }
                onNavigationListener?.let {
                    if (it.onNavigationItemSelected(position)) {
                        selectedPosition = position
                    }
                }
            }
        })
    }

    fun setOnNavigationListener(listener: OnNavigationListener?) {
        this.onNavigationListener = listener
    }

    override fun convert(holder: BaseViewHolder, menuItem: MenuItem) {
        val width = BaseApp.appContext.resources.displayMetrics.widthPixels
        // For example, a 1080 px screen gives 270 px cells. Integer division drops any remainder,
        // and more than four items run past the screen width.
        val i = width/4
        val position = holder.layoutPosition
        val clContainer = holder.getView<ConstraintLayout>(R.id.cl_container)
        clContainer.layoutParams.width = i
        if (menuItem.itemType == 0) {
            val ivIcon = holder.getView<ImageView>(R.id.iv_main_navigation_icon)
            val tvTitle = holder.getView<TextView>(R.id.tv_main_navigation_title)
            val tvUnReadNums = holder.getView<TextView>(R.id.tv_main_navigation_unread)
            val ivPoint = holder.getView<ImageView>(R.id.iv_main_navigation_point)!!
            ivIcon.setImageDrawable(menuItem.drawable)
            tvTitle?.text = menuItem.text
            // The title and icon get the same selected flag, so state-list resources switch
            // together.
            tvTitle?.isSelected = selectedPosition == position
            ivIcon.setSelected(selectedPosition == position)
            ivPoint.visibility = if (menuItem.showPoint) View.VISIBLE else View.GONE
            if (menuItem.unReadNum > 0) {
                tvUnReadNums?.visibility = View.VISIBLE
                // For example, 150 shows "..." and 42 shows "42".
                if (menuItem.unReadNum > 99) {
                    tvUnReadNums?.text = "..."
                } else {
                    tvUnReadNums?.text = menuItem.unReadNum.toString()
                }
            } else {
                tvUnReadNums?.visibility = View.GONE
            }
        }

    }

    interface OnNavigationListener{
        /**
         * Return true to accept the switch. Return false to keep the current tab selected.
         */
        fun onNavigationItemSelected(position:Int): Boolean
    }
}
