/*
 * Shows an app-upgrade dialog for an update described by an UpdateAppBean, offers a download,
 * tracks its progress and then offers installation. onCreate inflates the layout, reads the bean
 * and fills in the version and notes text. It also subscribes to the activity-scoped
 * UpdateAppViewModel's result and progress LiveData. setupDialog then attaches that view and picks
 * which widgets are visible from the current progress value and the isSucceed flag. The button
 * calls confirmToDownload or installApk on the shared view model, and its label records which of
 * the two it will do.
 */
package com.ixriro.iflydownandroid.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.ixriro.iflydownandroid.Constants;
import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.database.models.UpdateAppBean;
import com.ixriro.iflydownandroid.database.viewmodel.UpdateAppViewModel;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.io.Serializable;

/**
 * 更新版本的弹窗
 */

public final class UpgradeDialog extends AppCompatDialogFragment {
    /**
     * Set to false when a download reports failure and back to true by confirmToDownload;
     * setupDialog reads it to choose between showing the progress widgets and showing the retry
     * button.
     */
    public boolean isSucceed = true;
    public UpdateAppViewModel updateAppViewModel;
    public UpdateAppBean apkBean;
    public View view;
    public TextView targetVersion;
    public TextView tvContent;
    public Button btnConfirm;
    public LinearProgressIndicator progress;
    public TextView tvProgress;
    /**
     * When true the close icon is hidden and the dialog can't be cancelled; it survives recreation
     * through the saved state bundle.
     */
    public boolean mustUpdate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mustUpdate = savedInstanceState.getBoolean("mustUpdate", mustUpdate);
        }
        // Inflated here rather than in onCreateView because setupDialog installs this view as the
        // dialog content and uses the widget fields found below.
        this.view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_upgrade, null);
        this.targetVersion = view.findViewById(R.id.targetVersion);
        this.tvContent = view.findViewById(R.id.tv_update_content);
        this.btnConfirm = view.findViewById(R.id.btn_confirm);
        this.progress = view.findViewById(R.id.progress);
        this.tvProgress = view.findViewById(R.id.tv_progress);
        final ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setVisibility(mustUpdate ? View.GONE : View.VISIBLE);
        ivClose.setOnClickListener(v -> {
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        });
        // Scoped to the activity, so the download keeps running and reporting progress across
        // recreation of this fragment.
        updateAppViewModel = new ViewModelProvider(requireActivity()).get(UpdateAppViewModel.class);
        final LiveData<Integer> updateResultData = updateAppViewModel.getUpdateResultData();
        if (updateResultData != null) {
            // The owner is this fragment, so the observers are removed when it is destroyed.
            // The isAdded check keeps getString and the view updates from running when detached.
            updateResultData.observe(this, integer -> {
                if (isAdded()) {
                    // Re-enables the button that confirmToDownload disabled, whatever the result
                    // code is.
                    btnConfirm.setEnabled(true);
                    // A result of 1 switches the button to install; its text is later compared in
                    // setupDialog's listener to route clicks.
                    if (integer != null && integer == 1) {
                        btnConfirm.setVisibility(View.VISIBLE);
                        btnConfirm.setText(getString(R.string.text_install));
                        btnConfirm.setOnClickListener(v -> {
                            updateAppViewModel.installApk();
                        });
                    } else if (integer != null && integer == 2) {
                        isSucceed = false;
                        ToastUtils.showShort(getString(R.string.download_failed_please_try_again), new Object[0]);
                        progress.setProgressCompat(0, true);
                        tvProgress.setText(getString(R.string.download_failed_please_try_again));
                        btnConfirm.setText(getString(R.string.download));
                        btnConfirm.setOnClickListener(v -> {
                            confirmToDownload();
                            // Runs after confirmToDownload so the label replaces the failure
                            // message with a fresh starting value.
                            tvProgress.setText("0%");
                        });
                        progress.setVisibility(View.GONE);
                        tvProgress.setVisibility(View.VISIBLE);
                        btnConfirm.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        final LiveData<Integer> updateProgressData = updateAppViewModel.getUpdateProgressData();
        if (updateProgressData != null) {
            updateProgressData.observe(this, integer -> {
                if (isAdded()) {
                    // Each emitted value drives both the bar and the label, e.g. 42 shows the bar
                    // at 42 and the text "42%".
                    progress.setProgressCompat(integer, true);
                    tvProgress.setText(integer + "%");
                }
            });
        }
        // A bean set directly by the caller takes priority. Otherwise the bean is read from the
        // "apkBean" argument, and a missing or wrongly typed value dismisses the dialog before any
        // text is set.
        if (apkBean == null) {
            final Bundle bundle = getArguments();
            final Serializable serializable = bundle != null ? bundle.getSerializable("apkBean") : null;
            if (!(serializable instanceof UpdateAppBean)) {
                dismiss();
                return;
            }
            this.apkBean = (UpdateAppBean) serializable;
        }
        // Plain "zh" is looked up as "zh-TW". Any language without an entry falls back to "en",
        // e.g. "fr" missing from the map yields the English notes, and if neither exists the
        // layout's default text stays.
        String language = Constants.currentLanguage;
        if ("zh".equals(language)) {
            language = "zh-TW";
        }
        String msg = null;
        try {
            if (apkBean != null && apkBean.getUpdateInfo().containsKey(language)) {
                msg = apkBean.getUpdateInfo().get(language);
            } else if (apkBean != null && apkBean.getUpdateInfo().containsKey("en")) {
                msg = apkBean.getUpdateInfo().get("en");
            }
        } catch (Exception e) {
        }
        String version = null;
        try {
            if (apkBean != null) {
                version = apkBean.getTargetVersion();
            }
        } catch (Exception e) {
        }
        if (msg != null) tvContent.setText(msg);
        if (version != null) targetVersion.setText(requireContext().getString(R.string.update) + ":" + version);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(null);
            }
        }
        // The dialog's content comes from setupDialog, so nothing extra is returned here; clearing
        // the window background above leaves only the layout's own background visible.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("mustUpdate", mustUpdate);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // Writes the current bean back into the arguments so that, after recreation, the
            // lookup in onCreate finds it again; this only happens if arguments were supplied.
            arguments.putSerializable("apkBean", apkBean);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        Dialog dialog = getDialog();
        if (dialog != null) {
            //设置宽度为屏宽。
            Window window = dialog.getWindow();
            if (window != null) {
                // Full-screen width and content height are applied in onStart, once the dialog
                // window exists.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        dialog.setCancelable(false);
        // The dialog is cancelable only when the update is optional. setCancelable keeps the
        // fragment's own cancel state in line with it.
        boolean isShow = !mustUpdate;
        setCancelable(isShow);
        dialog.setContentView(view);
        // The current bar value rebuilds the visible state. At 0 only the button shows, and at 100
        // everything shows. Values in between show the bar and label while isSucceed is true, and
        // only the button after a failure; e.g. 45 with isSucceed true hides the button.
        switch (progress.getProgress()) {
            case 0:
                progress.setVisibility(View.GONE);
                tvProgress.setVisibility(View.GONE);
                btnConfirm.setVisibility(View.VISIBLE);
                break;
            case 100:
                progress.setVisibility(View.VISIBLE);
                tvProgress.setVisibility(View.VISIBLE);
                btnConfirm.setVisibility(View.VISIBLE);
                break;
            default:
                if (!isSucceed) {
                    progress.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.VISIBLE);
                } else {
                    progress.setVisibility(View.VISIBLE);
                    tvProgress.setVisibility(View.VISIBLE);
                    btnConfirm.setVisibility(View.GONE);
                }
                break;
        }
        // Replaces any listener set earlier. Install is chosen only when the label equals the
        // install string set by the result observer, otherwise a download starts.
        btnConfirm.setOnClickListener(v -> {
            if (btnConfirm.getText().equals(getString(R.string.text_install))) {
                updateAppViewModel.installApk();
            } else {
                confirmToDownload();
            }
        });
    }

    /**
     * Hides the button and disables it until the result observer re-enables it, so repeated taps
     * can't start parallel downloads.
     */
    public final void confirmToDownload() {
        isSucceed = true;
        progress.setVisibility(View.VISIBLE);
        tvProgress.setVisibility(View.VISIBLE);
        btnConfirm.setVisibility(View.GONE);
        btnConfirm.setEnabled(false);
        if (apkBean != null) {
            String apkUrl = apkBean.getApkUrl();
            // A null URL is passed as an empty string, so the view model always receives a
            // non-null value.
            updateAppViewModel.downApk(apkUrl == null ? "" : apkUrl);
        } else {
            ToastUtils.showShort(R.string.errored_downloads);
            dismiss();
        }
    }
}
