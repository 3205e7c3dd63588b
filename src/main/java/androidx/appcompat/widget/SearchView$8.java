/*
 * An item-click listener shared by three owners and chosen by classId. Case 0 hands the clicked
 * position to the SearchView. Case 1 switches a video player to the quality picked in a dialog;
 * the player is reached through the dialog's onItemClickListener field flow. The default case
 * commits a pick in a material auto-complete field and re-dispatches the click to that field's own
 * listener, using the popup list as the parent.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController$AlertParams;
import androidx.compose.ui.Modifier$_CC;
import androidx.paging.Pager;
import androidx.transition.Transition$1;
import androidx.work.WorkContinuation;

import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.database.models.AccountItem;
import com.ixriro.iflydownandroid.player.model.SwitchVideoModel;
import com.ixriro.iflydownandroid.player.video.SampleCoverVideo;
import com.ixriro.iflydownandroid.player.view.SwitchVideoTypeDialog;
import com.ixriro.iflydownandroid.ui.dialog.BuyProDialog;
import com.ixriro.iflydownandroid.ui.dialog.BuyProDialog$$ExternalSyntheticLambda0;
import com.ixriro.iflydownandroid.util.FirebaseUtils;
import com.ixriro.iflydownandroid.util.UiUtil$$ExternalSyntheticLambda1;
import com.google.android.gms.measurement.internal.zziw;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import kotlin.ResultKt;

public final class SearchView$8 implements AdapterView.OnItemClickListener {
    // Selects which owner (and behaviour) this shared listener serves.
    public int classId;
    /**
     * The owner view or dialog, which each case casts without checking, so it must match the id.
     */
    public final KeyEvent.Callback target;

    public SearchView$8(KeyEvent.Callback callback, int i) {
        this.classId = i;
        this.target = callback;
    }

    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ListPopupWindow listPopupWindow;
        long j2;
        KeyEvent.Callback callback = this.target;
        View view2 = null;
        switch (this.classId) {
            case 0:
                ((SearchView) callback).onItemClicked(i);
                return;
            case 1:
                // The dialog is dismissed first, whatever happens below.
                SwitchVideoTypeDialog switchVideoTypeDialog = (SwitchVideoTypeDialog) callback;
                switchVideoTypeDialog.dismiss();
                Pager pager = switchVideoTypeDialog.onItemClickListener;
                SwitchVideoModel switchVideoModel = (SwitchVideoModel) ((SampleCoverVideo) pager.flow).mUrlList.get(i);
                String name = switchVideoModel.getName();
                SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) pager.flow;
                // Picking the quality that is already playing only shows a toast. A different one
                // is applied only while the player state is 2 or 5; in any other state the pick
                // does nothing.
                if (sampleCoverVideo.mSourcePosition != i) {
                    if (sampleCoverVideo.mCurrentState == 2 || ((SampleCoverVideo) pager.flow).mCurrentState == 5) {
                        SwitchVideoModel switchVideoModel2 = (SwitchVideoModel) ((SampleCoverVideo) pager.flow).mUrlList.get(i);
                        if (switchVideoModel2.getNeedPro()) {
                            AccountItem accountItem = Transition$1.account;
                            boolean z3;
                            // The user counts as pro only when an account exists, is logged in and
                            // reports pro; a missing or logged-out account counts as not pro.
                            if (accountItem != null && accountItem.getLoginState()) {
                                AccountItem accountItem2 = Transition$1.account;
                                ResultKt.checkNotNull(accountItem2);
                                z3 = accountItem2.getPro();
                            } else {
                                z3 = false;
                            }
                            // Premium-only quality for a non-premium user: offer the upgrade instead of switching.
                            if (!z3) {
                                BuyProDialog buyProDialog = new BuyProDialog(((SampleCoverVideo) pager.flow).getContext(), switchVideoModel2.getNeedPro());
                                boolean z5 = buyProDialog.needPro;
                                Context context = buyProDialog.context;
                                String string;
                                // The title depends on the dialog's needPro flag, which here is
                                // always true because the dialog is only built for items that need
                                // pro.
                                if (z5) {
                                    string = context.getString(R.string.only_supports_premium);
                                } else {
                                    string = context.getString(R.string.reached_total_download_limit);
                                }
                                ResultKt.checkNotNullExpressionValue(string, "if (needPro) {\n         \u2026download_limit)\n        }");
                                String string2 = context.getString(R.string.premium_version_features);
                                ResultKt.checkNotNullExpressionValue(string2, "context.getString(R.stri\u2026premium_version_features)");
                                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context, 0);
                                materialAlertDialogBuilder.setTitle(string);
                                AlertController$AlertParams alertParams = materialAlertDialogBuilder.P;
                                alertParams.mMessage = string2;
                                alertParams.mNeutralButtonText = context.getString(R.string.text_has_account_to_login);
                                alertParams.mNeutralButtonListener = new BuyProDialog$$ExternalSyntheticLambda0(buyProDialog, 0);
                                materialAlertDialogBuilder.setNegativeButton(context.getString(R.string.text_purchase_later), new UiUtil$$ExternalSyntheticLambda1(3));
                                materialAlertDialogBuilder.setPositiveButton(context.getString(R.string.text_get_pro), new BuyProDialog$$ExternalSyntheticLambda0(buyProDialog, 1));
                                materialAlertDialogBuilder.show();
                                return;
                            }
                        }
                        // When the quality has a separate audio track, the URL passed on is the
                        // video URL, then the six-tilde separator, then the audio URL, for example
                        // v.mp4~~~~~~a.m4a.
                        String mUrl = switchVideoModel2.getUrl();
                        if (switchVideoModel2.getAudioUrl() != null) {
                            mUrl = Modifier$_CC.m_2(mUrl, "~~~~~~").append(switchVideoModel2.getAudioUrl()).toString();
                        }
                        ResultKt.checkNotNullParameter(mUrl, "currentUrl");
                        ResultKt.checkNotNullParameter(name, "qualitySize");
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("user_flag", WorkContinuation.getUserDeviceFlag());
                            bundle.putString("action_time", FirebaseUtils.getCurrentTime());
                            bundle.putString("current_url", mUrl);
                            bundle.putString("quality_size", name);
                            FirebaseUtils.filebaseAnalytics.logEvent(bundle, "ifly_switch_quality");
                        } catch (Exception e) {
                            // Analytics failures must not block the quality switch.
                        }
                        ((SampleCoverVideo) pager.flow).onVideoPause();
                        // The position is read before the player is released, so playback can
                        // restart from the same point.
                        long j3 = ((SampleCoverVideo) pager.flow).mCurrentPosition;
                        ((SampleCoverVideo) pager.flow).getGSYVideoManager().releaseMediaPlayer();
                        ((SampleCoverVideo) pager.flow).cancelProgressTimer();
                        ((SampleCoverVideo) pager.flow).hideAllWidget();
                        // The restart runs 500 ms later with the combined URL and the saved
                        // position. The quality label and source position below are updated at
                        // once, before the restart.
                        new Handler().postDelayed(new zziw(pager, mUrl, j3, 1), 500);
                        SampleCoverVideo sampleCoverVideo2 = (SampleCoverVideo) pager.flow;
                        sampleCoverVideo2.mTypeText = name;
                        sampleCoverVideo2.mDefinitionTextView.setText(name);
                        ((SampleCoverVideo) pager.flow).mSourcePosition = i;
                    }
                } else {
                    Toast.makeText(sampleCoverVideo.getContext(), ((SampleCoverVideo) pager.flow).getContext().getString(R.string.definition_already) + name, 1).show();
                }
                return;
            default:
                MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) callback;
                listPopupWindow = materialAutoCompleteTextView.modalListPopup;
                Object obj;
                // A negative position means no row was clicked directly, so the item comes from
                // the popup's current selection if it is showing, or is null otherwise.
                if (i < 0) {
                    boolean isShowing = listPopupWindow.isShowing();
                    if (!isShowing) {
                        obj = null;
                    } else {
                        obj = listPopupWindow.mDropDownList.getSelectedItem();
                    }
                } else {
                    obj = materialAutoCompleteTextView.getAdapter().getItem(i);
                }
                // The chosen item is applied to the text field before the field's own listener is
                // told.
                MaterialAutoCompleteTextView._access$100(materialAutoCompleteTextView, obj);
                AdapterView.OnItemClickListener onItemClickListener = materialAutoCompleteTextView.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // Without a clicked view or position, report the popup's current selection instead.
                    boolean hasClick = view != null && i >= 0;
                    if (hasClick) {
                        view2 = view;
                    } else if (listPopupWindow.isShowing()) {
                        view2 = listPopupWindow.mDropDownList.getSelectedView();
                    }
                    int i2;
                    if (hasClick) {
                        i2 = i;
                    } else if (listPopupWindow.isShowing()) {
                        i2 = listPopupWindow.mDropDownList.getSelectedItemPosition();
                    } else {
                        i2 = -1;
                    }
                    if (hasClick) {
                        j2 = j;
                    } else if (listPopupWindow.isShowing()) {
                        j2 = listPopupWindow.mDropDownList.getSelectedItemId();
                    } else {
                        // Long.MIN_VALUE matches AdapterView.INVALID_ROW_ID and marks that there
                        // is neither a click nor a selection.
                        j2 = Long.MIN_VALUE;
                    }
                    onItemClickListener.onItemClick(listPopupWindow.mDropDownList, view2, i2, j2);
                }
                // The popup is dismissed after every click, whether or not a listener is set.
                listPopupWindow.dismiss();
                return;
        }
    }

    /**
     * Convenience constructor that binds a quality dialog to case 1.
     */
    public SearchView$8(SwitchVideoTypeDialog switchVideoTypeDialog) {
        this(switchVideoTypeDialog, 1);
    }
}
