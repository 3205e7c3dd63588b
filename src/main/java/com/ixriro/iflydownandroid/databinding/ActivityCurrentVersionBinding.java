/*
 * Declares the data-binding class for the activity_current_version layout. It exposes the
 * container, toolbar, upgrade text and version text (a DrawableTextView), and
 * ActivityCurrentVersionBindingImpl supplies these views. The static bind and inflate methods call
 * ViewDataBinding with this layout ID, and the shorter overloads fill in DataBindingUtil's default
 * component.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixriro.base.widget.DrawableTextView;
import com.ixriro.iflydownandroid.R;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityCurrentVersionBinding extends ViewDataBinding {
    public final LinearLayout frameLayout;
    public final MaterialToolbar settingsToolbar;
    public final TextView tvUpgrade;
    public final DrawableTextView tvVersion;

    /**
     * The parameter order differs from the slot order in the Impl, so each argument is matched by
     * its position here, not by its array index.
     */
    public ActivityCurrentVersionBinding(Object obj, View view, int i, LinearLayout linearLayout, MaterialToolbar materialToolbar, TextView textView, DrawableTextView drawableTextView) {
        super(obj, view, i);
        this.frameLayout = linearLayout;
        this.settingsToolbar = materialToolbar;
        this.tvUpgrade = textView;
        this.tvVersion = drawableTextView;
    }

    /**
     * The view must belong to activity_current_version, because the layout ID selects which
     * implementation is used.
     */
    public static ActivityCurrentVersionBinding bind(View view) {
        return (ActivityCurrentVersionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_current_version);
    }

    public static ActivityCurrentVersionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCurrentVersionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCurrentVersionBinding bind(View view, Object obj) {
        return (ActivityCurrentVersionBinding) ViewDataBinding.bind(obj, view, R.layout.activity_current_version);
    }

    /**
     * The deprecated forms take the component as an Object, and the non-deprecated inflate methods
     * call through to them.
     */
    @Deprecated
    public static ActivityCurrentVersionBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityCurrentVersionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_current_version, null, false, obj);
    }

    @Deprecated
    public static ActivityCurrentVersionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivityCurrentVersionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_current_version, viewGroup, z, obj);
    }
}
