/*
 * Binds the active_terminal_card layout to typed fields. inflate creates the view tree, bind finds
 * each required child by ID and builds the holder, and getRoot returns the outer ConstraintLayout.
 * Callers then reach the card, stop button, barrier, output text, progress bar and title through
 * the public fields.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActiveTerminalCardBinding implements ViewBinding {
    public final MaterialCardView activeDownloadCardView;
    public final MaterialButton activeDownloadStop;
    public final Barrier barrier;
    public final TextView output;
    public final LinearProgressIndicator progress;
    private final ConstraintLayout rootView;
    public final TextView title;

    private ActiveTerminalCardBinding(ConstraintLayout constraintLayout, MaterialCardView materialCardView, MaterialButton materialButton, Barrier barrier, TextView textView, LinearProgressIndicator linearProgressIndicator, TextView textView2) {
        this.rootView = constraintLayout;
        this.activeDownloadCardView = materialCardView;
        this.activeDownloadStop = materialButton;
        this.barrier = barrier;
        this.output = textView;
        this.progress = linearProgressIndicator;
        this.title = textView2;
    }

    /**
     * Checks the children one at a time in a fixed order and updates i before each lookup, so the
     * exception names the ID that is missing. For example, if the progress view is absent, the
     * message names R.id.progress even though output was found. The passed view must itself be the
     * layout's root ConstraintLayout, or the final cast fails.
     */
    public static ActiveTerminalCardBinding bind(View view) {
        int i = R.id.active_download_card_view;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.active_download_card_view);
        if (materialCardView != null) {
            i = R.id.active_download_stop;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.active_download_stop);
            if (materialButton != null) {
                i = R.id.barrier;
                Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier);
                if (barrier != null) {
                    i = R.id.output;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.output);
                    if (textView != null) {
                        i = R.id.progress;
                        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress);
                        if (linearProgressIndicator != null) {
                            i = R.id.title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (textView2 != null) {
                                return new ActiveTerminalCardBinding((ConstraintLayout) view, materialCardView, materialButton, barrier, textView, linearProgressIndicator, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActiveTerminalCardBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    public static ActiveTerminalCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that this method controls attachment. The parent is still
        // passed so the root's layout params are generated for it.
        View inflate = layoutInflater.inflate(R.layout.active_terminal_card, viewGroup, false);
        // When z is true, viewGroup must be non-null because the view is added to it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
