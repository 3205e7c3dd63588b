/*
 * On a page change, the downloads page (index 2) gets RealMainActivity's waiting child index as
 * its "index" argument, and the static value is then reset to 0, so it applies once. Positions
 * above 2 count as 0. When the pager adapter reports no shown fragment, the listener falls back to
 * home through switchFragment and ignores any error from that call.
 */
package com.ixriro.iflydownandroid

import android.os.Bundle
import com.ixriro.iflydownandroid.util.iflyLoggerD
import androidx.viewpager.widget.ViewPager

class RealMainActivityPageListener(
    @JvmField
    val activity: RealMainActivity
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }


    override fun onPageSelected(position: Int) {


        val index = if (position > 2) {
            0
        } else {
            position
        }

        when (activity.mBinding.viewPager.currentItem) {
            0 -> {

            }

            1 -> {

            }

            2 -> {

            }
        }


        if (index == 2) {
            "onPageSelected: ${RealMainActivity.INTENT_VALUE_CHILD_INDEX}".iflyLoggerD()
            val initialData = Bundle()
            initialData.putInt("index", RealMainActivity.INTENT_VALUE_CHILD_INDEX)
            activity.pagerAdapter.getItem(index).arguments = initialData
            RealMainActivity.INTENT_VALUE_CHILD_INDEX = 0
        }
        if (activity.pagerAdapter.showFragment == null) {
            try {
                activity.mBinding.viewPager.currentItem
                activity.switchFragment(0)
            } catch (e: Exception) {
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

}
