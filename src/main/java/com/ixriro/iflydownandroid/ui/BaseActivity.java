/*
 * Base activity that applies the app theme and a surface-tinted navigation bar to every subclass.
 */
package com.ixriro.iflydownandroid.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixriro.iflydownandroid.util.ThemeUtil;
import com.google.android.material.elevation.SurfaceColors;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the theme is in place before AppCompat creates the window
        // and views.
        ThemeUtil.updateTheme(this);
        getWindow().setNavigationBarColor(SurfaceColors.SURFACE_2.getColor(this));
        super.onCreate(savedInstanceState);
    }
}
