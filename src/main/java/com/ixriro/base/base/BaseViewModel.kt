package com.ixriro.base.base

import androidx.lifecycle.ViewModel

/**
 * View model of the base screens; start runs each time its screen is created.
 */
abstract class BaseViewModel : ViewModel() {

    open fun start() {
    }
}
