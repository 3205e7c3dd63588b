/*
 * Chrome-side AgentWeb middleware whose behaviour is chosen by the index passed at construction.
 * With index 0 it copies the page title, favicon bytes and touch-icon URL into the owning
 * BrowserFragment's public fields and updates its toolbar title. With any other index those
 * callbacks only pass through. Progress changes are logged for every index except 0, and
 * JavaScript alerts are logged only for index 1. Every path still calls super, so the event always
 * reaches the next handler in the chain.
 */
package com.ixriro.iflydownandroid.ui.browser;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebChromeBase;

import java.io.ByteArrayOutputStream;

public final class BrowserChromeClient extends MiddlewareWebChromeBase {
    /**
     * Selects the branch in every override; BrowserFragment builds this class with 1, so there
     * only the logging branches run.
     */
    private final int classId;
    private final BrowserFragment browserFragment;

    public BrowserChromeClient( BrowserFragment browserFragment, int index) {
        super();
        classId = index;
        this.browserFragment = browserFragment;
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        switch (classId) {
            case 0:
                super.onReceivedTouchIconUrl(view, url, precomposed);
                // Super runs first so the rest of the chain sees the event unchanged; the URL is
                // then kept on the fragment for other code to read.
                browserFragment.mIconUrl = url;
                return;
            default:
                super.onReceivedTouchIconUrl(view, url, precomposed);
                return;
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        switch (classId) {
            case 0:
                super.onReceivedIcon(view, icon);
                BrowserFragment browserFragment = this.browserFragment;
                if (icon != null) {
                    // Encodes the bitmap as PNG bytes so it can be stored as a blob; a null icon
                    // clears the previous page's bytes instead of leaving them in place.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    icon.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] bitmapData = byteArrayOutputStream.toByteArray();
                    browserFragment.mIconBlob = bitmapData;
                    return;
                } else {
                    browserFragment.mIconBlob = null;
                    return;
                }
            default:
                super.onReceivedIcon(view, icon);
                return;
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        switch (classId) {
            case 0:
                super.onReceivedTitle(view, title);
                // The full title goes to mTitle before it is shortened: for a 19-character title
                // such as "Example Domain Page" the toolbar shows "Example Do...", the first 10
                // characters plus an ellipsis. While the title view is missing, nothing is stored.
                if (browserFragment.mTitleTextView != null && !TextUtils.isEmpty(title)) {
                    browserFragment.mTitle = title;
                    if (title.length() > 10) {
                        title = title.substring(0, 10) + "...";
                    }
                }
                if (browserFragment.mTitleTextView != null) {
                    browserFragment.mTitleTextView.setText(title);
                }
                BrowserFragment browserFragment = this.browserFragment;
                // Takes the address from the fragment's own AgentWeb WebView, not from the view
                // argument, so the fragment's mAgentWeb must already be built.
                browserFragment.mUrl = browserFragment.mAgentWeb.getWebCreator().getWebView().getUrl();
                return;
            default:
                super.onReceivedTitle(view, title);
                return;
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        switch (classId) {
            case 0:
                super.onProgressChanged(view, newProgress);
                return;
            default:
                // Non-zero indexes go through the logging helper, which still calls super so
                // progress reaches the next handler.
                onProgressChangedMiddleware(view, newProgress);
                return;
        }
    }

    private void onProgressChangedMiddleware(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        Log.i("Info", "onProgressChanged:");
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        switch (classId) {
            case 1:
                // Only index 1 logs the alert URL; the value returned by super decides whether the
                // alert counts as handled.
                return onJsAlertMiddleware(view, url, message, result);
            default:
                return super.onJsAlert(view, url, message, result);
        }
    }

    private boolean onJsAlertMiddleware(WebView view, String url, String message, JsResult result) {
        Log.i("Info", "onJsAlert:" + url);
        return super.onJsAlert(view, url, message, result);
    }
}
