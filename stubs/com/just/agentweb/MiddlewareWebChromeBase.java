/*
 * Stand-in for AgentWeb's MiddlewareWebChromeBase: a WebChromeClient in AgentWeb's chain. Each event
 * goes on to the next client of the chain, so a subclass that calls super passes it on.
 */
package com.just.agentweb;

import android.graphics.Bitmap;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Forwards only these six events; any other callback, such as onShowFileChooser, onJsConfirm or
 * onPermissionRequest, stops here with WebChromeClient's default, whereas AgentWeb's middleware
 * hands nearly every callback on.
 */
public class MiddlewareWebChromeBase extends WebChromeClient {
    private WebChromeClient mNext;

    void setNext(WebChromeClient next) {
        mNext = next;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mNext != null) {
            mNext.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (mNext != null) {
            mNext.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if (mNext != null) {
            mNext.onReceivedIcon(view, icon);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        if (mNext != null) {
            mNext.onReceivedTouchIconUrl(view, url, precomposed);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return mNext != null ? mNext.onJsAlert(view, url, message, result) : super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (mNext != null) {
            mNext.onGeolocationPermissionsShowPrompt(origin, callback);
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }
}
