/*
 * Places DownloadSettingsSimpleFragment in the shared fragment-container layout under a toolbar
 * titled for downloads, whose navigation button finishes the activity.
 */
package com.ixriro.iflydownandroid.ui.more.settings;

import android.os.Bundle;
import android.view.View;

import com.ixriro.base.base.BaseDBActivity;
import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.databinding.ActivityFragmentContainerBinding;

public final class DownloadSettingsActivity extends BaseDBActivity<ActivityFragmentContainerBinding> {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when state is being restored, since the fragment manager brings back the
        // fragment added earlier and adding again would layer a second copy.
        if (savedInstanceState == null) {
            DownloadSettingsSimpleFragment preferenceFragment = new DownloadSettingsSimpleFragment();
            // commitAllowingStateLoss lets the add go through even if state was already saved, and
            // accepts that such a change may not survive a recreation.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_layout,preferenceFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void initView(View view) {
        getMBinding().settingsToolbar.setTitle(getString(R.string.downloads));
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
