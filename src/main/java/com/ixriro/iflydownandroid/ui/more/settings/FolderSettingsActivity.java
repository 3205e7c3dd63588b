/*
 * Places FolderSettingsSimpleFragment in the shared fragment-container layout under a toolbar
 * titled for directories, whose navigation button finishes the activity.
 */
package com.ixriro.iflydownandroid.ui.more.settings;

import android.os.Bundle;
import android.view.View;

import com.ixriro.base.base.BaseDBActivity;
import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.databinding.ActivityFragmentContainerBinding;

public final class FolderSettingsActivity extends BaseDBActivity<ActivityFragmentContainerBinding> {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start, because a recreated activity gets its existing fragment back
        // from the fragment manager and a second add would duplicate it.
        if (savedInstanceState == null) {
            FolderSettingsSimpleFragment preferenceFragment = new FolderSettingsSimpleFragment();
            // The commit is allowed even after state is saved, at the cost of possibly losing the
            // transaction if that happens.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_layout,preferenceFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void initView(View view) {
        getMBinding().settingsToolbar.setTitle(getString(R.string.directories));
    }

    @Override
    public final void initViewListener() {
        getMBinding().settingsToolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initObserver() {

    }
}
