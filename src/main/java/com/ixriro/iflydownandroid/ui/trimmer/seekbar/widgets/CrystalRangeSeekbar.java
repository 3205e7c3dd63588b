package com.ixriro.iflydownandroid.ui.trimmer.seekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.slider.RangeSlider;

/**
 * The trimmer's range bar: Material's RangeSlider, whose two thumbs mark where the cut starts and
 * ends (values in seconds).
 */
public class CrystalRangeSeekbar extends RangeSlider {
    public CrystalRangeSeekbar(Context context) {
        super(context);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
