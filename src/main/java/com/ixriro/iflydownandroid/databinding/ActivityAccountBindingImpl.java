/*
 * Concrete binding for activity_account. The constructor collects the layout's views into an array
 * with mapBindings, which uses sViewsWithIds to place each ID at a fixed index, and passes them to
 * the base class. The layout has no variables or expressions, so binding only tracks a dirty flag:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.ixriro.iflydownandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.appbar.MaterialToolbar;

public class ActivityAccountBindingImpl extends ActivityAccountBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the array built by mapBindings: slot 0 is the root, 1 the toolbar
     * and 2 the fragment container.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Stores nothing and reports every variable ID as handled.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.account_toolbar, 1);
        sparseIntArray.put(R.id.frame_layout, 2);
    }

    public ActivityAccountBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Three slots are needed: the root plus the two IDs in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ActivityAccountBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (MaterialToolbar) objArr[1], (FragmentContainerView) objArr[2]);
        // All bits are set at construction, so hasPendingBindings is true until the first
        // executeBindings. invalidateAll then narrows the flag to 1.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // Clears the tag that data binding uses to recognise the root, before setRootTag links the
        // view to this binding.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
