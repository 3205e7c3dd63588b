package com.ixriro.iflydownandroid.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.RealMainActivity
import com.ixriro.iflydownandroid.SplashActivity
import com.ixriro.iflydownandroid.ui.browser.BrowserFragment
import com.ixriro.iflydownandroid.ui.downloads.DownloadQueueMainFragment
import com.ixriro.iflydownandroid.ui.homeson.HomeContainerFragment
import com.ixriro.iflydownandroid.ui.more.MoreSettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SmokeTest {

    @Test
    fun splashOpensTheMainScreenOnHomeAndTheBottomBarSwitchesPages() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1200, java.util.concurrent.TimeUnit.MILLISECONDS)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(RealMainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(RealMainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(0, main.mBinding.viewPager.currentItem)
        assertTrue(main.pagerAdapter.showFragment is HomeContainerFragment)
        assertNotNull(main.findViewById<View>(R.id.website_gridview))

        val pages = listOf(BrowserFragment::class.java, DownloadQueueMainFragment::class.java, MoreSettingFragment::class.java, HomeContainerFragment::class.java)
        for ((position, page) in listOf(1, 2, 3, 0).zip(pages)) {
            val bar = main.mBinding.rvBottom
            bar.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cl_container).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(position, main.mBinding.viewPager.currentItem)
            assertTrue(page.isInstance(main.pagerAdapter.showFragment))
        }
    }
}
