/*
 * Binds the activity_browser_history layout to typed fields for the back and delete icons, a
 * LinearLayout, the history RecyclerView and the toolbar. inflate creates the view tree and hands
 * it to bind, which finds each child by ID and builds the holder. getRoot returns the root
 * ConstraintLayout.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class ActivityBrowserHistoryBinding implements ViewBinding {
    public final ImageView ivBack;
    public final ImageView ivDelete;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;

    private ActivityBrowserHistoryBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.ivBack = imageView;
        this.ivDelete = imageView2;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Looks up each child in order and sets i just before each lookup, so the exception names the
     * first missing ID. For example, if only the toolbar is absent, the message names
     * R.id.toolbar. Every lookup searches inside view, which must itself be the root
     * ConstraintLayout for the final cast to succeed.
     */
    public static ActivityBrowserHistoryBinding bind(View view) {
        int i = R.id.iv_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
        if (imageView != null) {
            i = R.id.iv_delete;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_delete);
            if (imageView2 != null) {
                i = R.id.linearLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout);
                if (linearLayout != null) {
                    i = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                    if (recyclerView != null) {
                        i = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            return new ActivityBrowserHistoryBinding((ConstraintLayout) view, imageView, imageView2, linearLayout, recyclerView, toolbar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityBrowserHistoryBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityBrowserHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // When a parent is given, it only supplies layout params here. Attachment happens below,
        // so bind always receives the inflated root.
        View inflate = layoutInflater.inflate(R.layout.activity_browser_history, viewGroup, false);
        // If z is true and viewGroup is null, addView fails.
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
