/*
 * Shows the installed app version and lets the user check for an upgrade and start one. initView
 * fills in the version text and subscribes to three update-check outcomes from
 * CommonServiceViewModel, then starts the first check. Each outcome rewrites the upgrade label and
 * sets whether it can be tapped. A successful check stores the returned UpdateAppBean, and the tap
 * handler from initViewListener uses it to open UpgradeDialog; with no bean stored, a tap runs the
 * check again.
 */
package com.ixriro.iflydownandroid.ui.more.settings;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.ixriro.base.base.BaseDBActivity;
import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.database.models.UpdateAppBean;
import com.ixriro.iflydownandroid.database.viewmodel.CommonServiceViewModel;
import com.ixriro.iflydownandroid.databinding.ActivityCurrentVersionBinding;
import com.ixriro.iflydownandroid.ui.dialog.UpgradeDialog;

import com.ixriro.iflydownandroid.util.UtilKt;

public final class CurrentVersionActivity extends BaseDBActivity<ActivityCurrentVersionBinding> {
    
    public CommonServiceViewModel commonServiceViewModel;
    /**
     * Null until a check reports an available update, and whether it is set decides what a tap on
     * the upgrade label does.
     */
    public UpdateAppBean updateAppBean;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void initView(View view) {
        getMBinding().settingsToolbar.setTitle(getString(R.string.text_current_version));
        getMBinding().tvVersion.setText(getString(R.string.text_current_version)+": "+ UtilKt.getAppVersionName());
        
        
        commonServiceViewModel = new ViewModelProvider(this).get(CommonServiceViewModel.class);
        // An update exists, so the label invites upgrading, stays tappable, and keeps the result
        // for the tap handler.
        commonServiceViewModel.getCheckUpdateVersionSuccess().observe(this,it -> {
            getMBinding().tvUpgrade.setText(getString(R.string.update_app));
            getMBinding().tvUpgrade.setClickable(true);
            CurrentVersionActivity.this.updateAppBean = (UpdateAppBean) it ;
        });
        // On failure the label reports it and stays tappable, so a tap runs another check because
        // no bean was stored.
        commonServiceViewModel.getCheckUpdateVersionFailed().observe(this,it -> {
            getMBinding().tvUpgrade.setText(getString(R.string.text_check_for_updates_failed));
            getMBinding().tvUpgrade.setClickable(true);
        });
        // Already the newest version, so the label says so and is made non-clickable.
        commonServiceViewModel.getCheckUpdateVersionSuccessIsNewest().observe(this,it -> {
            getMBinding().tvUpgrade.setText(getString(R.string.text_already_the_latest_version));
            getMBinding().tvUpgrade.setClickable(false);
        });
        commonServiceViewModel.checkVersionUpdate("iFlyDownPro2", UtilKt.getAppVersionName());
    }
    @Override
    public final void initViewListener() {
        getMBinding().settingsToolbar.setNavigationOnClickListener(view -> finish());
        getMBinding().tvUpgrade.setOnClickListener(view -> {
            // With a stored bean, the dialog receives it along with its must-update flag, and any
            // exception thrown while building or showing the dialog is caught here.
            if(updateAppBean!=null) {
                try {
                    UpgradeDialog upgradeDialog = new UpgradeDialog();
                    upgradeDialog.apkBean = updateAppBean;
                    upgradeDialog.mustUpdate = updateAppBean.getMustUpdate();
                    upgradeDialog.show(getSupportFragmentManager(), "UpgradeDialog");
                }catch (Exception e){
                    
                }
            }else{
                // No bean yet, because the check failed or has not answered, so a tap sends the
                // same request that initView sent.
                commonServiceViewModel.checkVersionUpdate("iFlyDownPro2", UtilKt.getAppVersionName());
            }
        });
    }
    @Override
    public final void initData() {
    }
    @Override
    public final void initObserver() {
    }
}
