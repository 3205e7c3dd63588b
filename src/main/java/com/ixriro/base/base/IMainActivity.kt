package com.ixriro.base.base

import androidx.appcompat.app.AppCompatActivity

/**
 * The activity that holds the bottom navigation; pages ask it to hide, show, enable or disable
 * that bar. The base does nothing: the main activity overrides what it has.
 */
abstract class IMainActivity : AppCompatActivity() {

    open fun hideBottomNavigation() {
    }

    open fun showBottomNavigation() {
    }

    open fun enableBottomNavigation() {
    }

    open fun disableBottomNavigation() {
    }
}
