/*
 * Declares the data-binding class for the activity_account layout, which holds its toolbar and
 * fragment container; ActivityAccountBindingImpl fills these fields. The static bind and inflate
 * methods call ViewDataBinding with the layout ID. The overloads that take no component argument
 * pass DataBindingUtil's default component.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityAccountBinding extends ViewDataBinding {
    public final MaterialToolbar accountToolbar;
    public final FragmentContainerView frameLayout;

    public ActivityAccountBinding(Object obj, View view, int i, MaterialToolbar materialToolbar, FragmentContainerView fragmentContainerView) {
        super(obj, view, i);
        this.accountToolbar = materialToolbar;
        this.frameLayout = fragmentContainerView;
    }

    public static ActivityAccountBinding bind(View view) {
        // The view must come from the activity_account layout, because ViewDataBinding picks the
        // matching implementation by that layout ID.
        return (ActivityAccountBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_account);
    }

    public static ActivityAccountBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take an explicit binding component as a plain Object. The
     * non-deprecated methods call through to them or to the same ViewDataBinding entry points.
     */
    @Deprecated
    public static ActivityAccountBinding bind(View view, Object obj) {
        return (ActivityAccountBinding) ViewDataBinding.bind(obj, view, R.layout.activity_account);
    }

    @Deprecated
    public static ActivityAccountBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityAccountBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_account, null, false, obj);
    }

    @Deprecated
    public static ActivityAccountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivityAccountBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_account, viewGroup, z, obj);
    }
}
