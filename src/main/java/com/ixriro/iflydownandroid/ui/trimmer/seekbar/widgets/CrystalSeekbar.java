package com.ixriro.iflydownandroid.ui.trimmer.seekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.slider.Slider;

/** The trimmer's position bar: Material's Slider, following and moving the preview (seconds). */
public class CrystalSeekbar extends Slider {
    public CrystalSeekbar(Context context) {
        super(context);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
