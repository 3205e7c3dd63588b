/*
 * Stand-in for AgentWeb's DefaultWebClient: the last of AgentWeb's own clients before the app's
 * WebViewClient. It shows the main-frame error view, and a link to a scheme that is no web page
 * (market:, intent:, tel: …), which the app's client did not take, goes to the app that opens it
 * after asking the user; a link that no app opens is dropped when AgentWeb intercepts unknown URLs.
 */
package com.just.agentweb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;

/**
 * Always asks before a link leaves for another app, whatever way was passed to
 * setOpenOtherPageWays, whereas AgentWeb's own client can also open such links directly or refuse
 * them.
 */
public class DefaultWebClient extends MiddlewareWebClientBase {
    private static final List<String> WEB_SCHEMES = Arrays.asList("http", "https", "file", "about", "data", "javascript", "blob");

    /**
     * Only ASK exists here; AgentWeb's enum also has DERECT and DISALLOW.
     */
    public enum OpenOtherPageWays { ASK }

    private final Activity mActivity;
    private final AgentWebUIControllerImplBase mUIController;
    private final boolean mInterceptUnknownUrl;
    private final ViewGroup mFrame;
    private final int mErrorLayout;
    private final int mErrorClickId;
    private View mErrorView;

    DefaultWebClient(Activity activity, AgentWebUIControllerImplBase uiController, boolean interceptUnknownUrl,
                     ViewGroup frame, int errorLayout, int errorClickId) {
        mActivity = activity;
        mUIController = uiController;
        mInterceptUnknownUrl = interceptUnknownUrl;
        mFrame = frame;
        mErrorLayout = errorLayout;
        mErrorClickId = errorClickId;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request) || openOtherPage(request.getUrl());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame() && mErrorLayout != 0) {
            if (mErrorView == null) {
                mErrorView = LayoutInflater.from(mActivity).inflate(mErrorLayout, mFrame, false);
                View clickView = mErrorClickId == -1 ? mErrorView : mErrorView.findViewById(mErrorClickId);
                if (clickView != null) {
                    clickView.setOnClickListener(v -> view.reload());
                }
                mFrame.addView(mErrorView);
            }
            mErrorView.setVisibility(View.VISIBLE);
        }
        super.onReceivedError(view, request, error);
    }

    private boolean openOtherPage(Uri uri) {
        if (uri.getScheme() == null || WEB_SCHEMES.contains(uri.getScheme())) {
            return false;
        }
        Intent intent;
        try {
            intent = "intent".equals(uri.getScheme()) ? Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, uri);
        } catch (URISyntaxException e) {
            return mInterceptUnknownUrl;
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        if (intent.resolveActivity(mActivity.getPackageManager()) == null) {
            return mInterceptUnknownUrl;
        }
        mUIController.onOpenPagePrompt(() -> {
            try {
                mActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                mUIController.onShowMessage("No app can open this link.");
            }
        });
        return true;
    }
}
