/*
 * Places ThemeSelectionFragment in the shared fragment-container layout, titles the toolbar with
 * the theme string, and closes the activity from the toolbar's navigation button.
 */
package com.ixriro.iflydownandroid.ui.more.settings;

import android.os.Bundle;
import android.view.View;

import com.ixriro.base.base.BaseDBActivity;
import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.databinding.ActivityFragmentContainerBinding;

public final class ThemeSelectionActivity extends BaseDBActivity<ActivityFragmentContainerBinding> {
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added only on a fresh start, because after recreation the fragment manager restores the
        // fragment already present and adding it again would duplicate it.
        if (savedInstanceState == null) {
            ThemeSelectionFragment themeFragment = new ThemeSelectionFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_layout, themeFragment)
                    .commitAllowingStateLoss();
        }
    }
    
    @Override
    public void initView(View view) {
        getMBinding().settingsToolbar.setTitle(getString(R.string.theme));
    }
    
    @Override
    public final void initViewListener() {
        getMBinding().settingsToolbar.setNavigationOnClickListener(view -> finish());
    }
    
    @Override
    public final void initData() {
    
    }
    
    @Override
    public final void initObserver() {
    
    }
}
