/*
 * Middleware web client that logs every URL-override check with a running counter before passing
 * it down the AgentWeb chain. It also filters load errors, so only main-frame errors with a code
 * other than -1 reach the next client.
 */
package com.ixriro.iflydownandroid.ui.browser;

import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebClientBase;

public final class BrowserMiddlewareWebClient extends MiddlewareWebClientBase {
    /**
     * Shared by all instances and incremented after each log line, so the first check logged shows
     * c:1.
     */
    private static int count = 1;

    protected BrowserMiddlewareWebClient() {
        super();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Subresource errors and errors with code -1 stop here and never reach later clients.
        if (request.isForMainFrame() && error.getErrorCode() != -1) {
            super.onReceivedError(view, request, error);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (shouldOverrideUrlLoadingMiddleware(view, url)) {
            return true;
        }
        return false;
    }

    private boolean shouldOverrideUrlLoadingMiddleware(WebView view, String url) {
        Log.i("Info", "MiddlewareWebViewClient -- >  shouldOverrideUrlLoading:" + url + "  c:" + count++);
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoadingMiddleware(view, request);
    }

    private boolean shouldOverrideUrlLoadingMiddleware(WebView view, WebResourceRequest request) {
        Log.i("Info", "MiddlewareWebViewClient -- >  shouldOverrideUrlLoading:" + request.getUrl().toString() + "  c:" + count++);
        return super.shouldOverrideUrlLoading(view, request);
    }
}
