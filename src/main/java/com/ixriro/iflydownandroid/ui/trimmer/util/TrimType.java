/*
 * Names the duration rule a trim follows.
 */
package com.ixriro.iflydownandroid.ui.trimmer.util;

public enum TrimType {
    DEFAULT,
    FIXED_DURATION,
    MIN_DURATION,
    MIN_MAX_DURATION;
}
