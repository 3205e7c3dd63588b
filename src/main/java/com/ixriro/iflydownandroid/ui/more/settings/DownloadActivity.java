/*
 * Hosts DownloadQueueMainFragment in the shared fragment-container layout under a toolbar titled
 * for downloads, whose navigation button closes the activity. On a fresh start it copies the
 * launching intent's "index" extra into the fragment's arguments under the same key.
 */
package com.ixriro.iflydownandroid.ui.more.settings;

import android.os.Bundle;
import android.view.View;

import com.ixriro.base.base.BaseDBActivity;
import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.databinding.ActivityFragmentContainerBinding;
import com.ixriro.iflydownandroid.ui.downloads.DownloadQueueMainFragment;

public final class DownloadActivity extends BaseDBActivity<ActivityFragmentContainerBinding> {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation, because after a recreation the fragment manager restores the
        // fragment it already holds, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            DownloadQueueMainFragment fragment = new DownloadQueueMainFragment();
            Bundle args = new Bundle();
            // Falls back to 0 when the intent carries no "index" extra.
            int index = getIntent().getIntExtra("index", 0);
            args.putInt("index", index);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_layout,fragment)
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
