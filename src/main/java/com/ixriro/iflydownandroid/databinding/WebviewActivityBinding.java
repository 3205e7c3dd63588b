/*
 * Binds the views of the webview_activity layout to typed fields so callers skip repeated lookups.
 * Both inflate overloads inflate the layout unattached, optionally add it to the given parent,
 * then hand the root to bind. bind looks up five children by id in a fixed order and builds the
 * binding only when all are found; otherwise it throws, naming the first missing id.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class WebviewActivityBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the layout's root view to ConstraintLayout, so the layout's
     * top element has to be one.
     */
    private final ConstraintLayout rootView;

    public final CoordinatorLayout coordinatorLayout2;

    public final Button generate;

    public final AppBarLayout webviewAppbarlayout;

    public final ComposeView webviewCompose;

    public final MaterialToolbar webviewToolbar;

    private WebviewActivityBinding(ConstraintLayout rootView, CoordinatorLayout coordinatorLayout2,
            Button generate, AppBarLayout webviewAppbarlayout, ComposeView webviewCompose,
            MaterialToolbar webviewToolbar) {
        this.rootView = rootView;
        this.coordinatorLayout2 = coordinatorLayout2;
        this.generate = generate;
        this.webviewAppbarlayout = webviewAppbarlayout;
        this.webviewCompose = webviewCompose;
        this.webviewToolbar = webviewToolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WebviewActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebviewActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and adding the view by hand keeps the return value as
        // the inflated root; inflating with true would return the parent instead.
        View root = inflater.inflate(R.layout.webview_activity, parent, false);
        // A true flag with a null parent fails with a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebviewActivityBinding bind(View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Any break out of this labeled block skips the return and lands on the error path with id
        // still holding the failed lookup; a missing generate button, for example, leaves id at
        // R.id.generate.
        missingId: {
            id = R.id.coordinatorLayout2;
            CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout2 == null) {
                break missingId;
            }

            id = R.id.generate;
            Button generate = (Button) ViewBindings.findChildViewById(rootView, id);
            if (generate == null) {
                break missingId;
            }

            id = R.id.webview_appbarlayout;
            AppBarLayout webviewAppbarlayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (webviewAppbarlayout == null) {
                break missingId;
            }

            id = R.id.webview_compose;
            ComposeView webviewCompose = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (webviewCompose == null) {
                break missingId;
            }

            id = R.id.webviewToolbar;
            MaterialToolbar webviewToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (webviewToolbar == null) {
                break missingId;
            }

            return new WebviewActivityBinding((ConstraintLayout) rootView, coordinatorLayout2,
                    generate, webviewAppbarlayout, webviewCompose, webviewToolbar);
        }
        // getResourceName yields the full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
