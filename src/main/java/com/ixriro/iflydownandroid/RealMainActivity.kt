package com.ixriro.iflydownandroid

/**
 * Other files extend this class with extension functions and helper classes that hold a reference
 * to it.
 */
class RealMainActivity {
    companion object {
    }
}
