/*
 * A progress bar whose indeterminate spinner is tinted with the accent colour. Each of its three
 * constructors applies the tint right after the superclass has set up the drawable.
 */
package com.ixriro.iflydownandroid.ui.trimmer.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;

import com.ixriro.iflydownandroid.R;

public class CustomProgress extends ProgressBar {
    public CustomProgress(Context context) {
        super(context);
        setTintColor(context);
    }

    /**
     * MULTIPLY scales each pixel of the drawable by the accent colour, so white areas take the
     * accent and transparent areas stay transparent.
     */
    private void setTintColor(Context context) {
        getIndeterminateDrawable().setColorFilter(ActivityCompat.getColor(context, R.color.colorAccent), android.graphics.PorterDuff.Mode.MULTIPLY);
    }

    public CustomProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTintColor(context);
    }

    public CustomProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTintColor(context);
    }
}
