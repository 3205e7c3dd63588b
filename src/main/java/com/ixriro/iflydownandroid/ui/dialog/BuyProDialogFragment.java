/*
 * Shows the Pro upgrade offer as a fragment-hosted dialog with its own layout. The needPro flag
 * travels through the arguments Bundle from newInstance to onCreate. The dialog window gets a
 * transparent background, and the inflated layout is filled in once its view exists. Its three
 * text buttons are wired to BuyProDialogFragment$$ExternalSyntheticLambda0 with ids 0, 1 and 2.
 * Each time the fragment starts, the window is widened to 90% of the screen width.
 */
package com.ixriro.iflydownandroid.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixriro.iflydownandroid.R;

import kotlin.jvm.internal.Intrinsics;

public final class BuyProDialogFragment extends DialogFragment {
    public static final int initFlag;
    public boolean needPro;

    static {
        initFlag = 0;
    }

    /**
     * Pass the flag only through the arguments, which the fragment manager restores when it
     * re-creates the fragment; onCreate overwrites the field from them.
     */
    public static BuyProDialogFragment newInstance(boolean needPro) {
        BuyProDialogFragment fragment = new BuyProDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("key_need_pro", needPro);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Defaults to false, the download-limit variant, when the fragment has no arguments or the
        // key is absent.
        boolean needProArgument = false;
        if (arguments != null) {
            needProArgument = arguments.getBoolean("key_need_pro");
        }
        this.needPro = needProArgument;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog;
        dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated layout visible, without the
            // default dialog background behind it.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.buy_pro_dialog_fragment, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // On a 1080 px wide display, the dialog window becomes (int)(1080 × 0.9) = 972 px wide;
        // its height is left unchanged.
        int width = displayMetrics.widthPixels;
        Dialog mDialog = getDialog();
        if (mDialog != null) {
            Window window = mDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    // Dialog takes 90% of the screen width
                    attributes.width = (int) (width * 0.9d);
                    Window dialogWindow = mDialog.getWindow();
                    if (dialogWindow != null) {
                        // The changed attributes take effect only when they are set back on the
                        // window.
                        dialogWindow.setAttributes(attributes);
                    }
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        String string;
        Intrinsics.checkNotNullParameter(view, "view");
        TextView titleView = (TextView) view.findViewById(R.id.dialog_title);
        TextView messageView = (TextView) view.findViewById(R.id.dialog_message);
        TextView getProView = (TextView) view.findViewById(R.id.tv_get_pro);
        TextView purchaseLaterView = (TextView) view.findViewById(R.id.tv_purchase_later);
        TextView loginView = (TextView) view.findViewById(R.id.tv_has_account_to_login);
        // needPro picks the title, as in BuyProDialog; the other texts are always the same.
        if (this.needPro) {
            string = requireContext().getString(R.string.only_supports_premium);
        } else {
            string = requireContext().getString(R.string.reached_total_download_limit);
        }
        titleView.setText(string);
        messageView.setText(requireContext().getString(R.string.premium_version_features));
        getProView.setText(requireContext().getString(R.string.text_get_pro));
        purchaseLaterView.setText(requireContext().getString(R.string.text_purchase_later));
        loginView.setText(requireContext().getString(R.string.text_has_account_to_login));
        // Ids 0, 1 and 2 select the get-pro, purchase-later and login handling in the listener
        // class.
        getProView.setOnClickListener(new BuyProDialogFragment$$ExternalSyntheticLambda0(this, 0));
        purchaseLaterView.setOnClickListener(new BuyProDialogFragment$$ExternalSyntheticLambda0(this, 1));
        loginView.setOnClickListener(new BuyProDialogFragment$$ExternalSyntheticLambda0(this, 2));
    }
}
