/*
 * Stand-in for AgentWeb (com.just.agentweb): an android.webkit.WebView built into the given parent
 * with a progress indicator and an error view. The WebView's clients are chains: the middleware
 * clients in the order given, then AgentWeb's own (DefaultWebClient; the indicator and permission
 * client), then the app's WebViewClient and WebChromeClient. Every page event the WebView reports
 * goes down the chain as far as the clients pass it on.
 */
package com.just.agentweb;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the WebView, indicator and both client chains at once in the constructor; unlike
 * AgentWeb, it has no JavaScript interface holder, and PreAgentWeb has no go(url), so a page loads
 * only through getUrlLoader.
 */
public final class AgentWeb {
    private final Activity mActivity;
    private final FrameLayout mFrame;
    private final WebView mWebView;
    private final ProgressBar mIndicator;
    private final AbsAgentWebSettings mSettings;
    private final PermissionInterceptor mPermissionInterceptor;

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    private AgentWeb(AgentBuilder builder) {
        mActivity = builder.activity;
        mFrame = new FrameLayout(mActivity);
        mWebView = new WebView(mActivity);
        mFrame.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.indicatorHeightDp > 0) {
            mIndicator = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
            mIndicator.setMax(100);
            if (builder.indicatorColor != -1) {
                mIndicator.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
            }
            int height = (int) (builder.indicatorHeightDp * mActivity.getResources().getDisplayMetrics().density);
            mFrame.addView(mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        } else {
            mIndicator = null;
        }
        mPermissionInterceptor = builder.permissionInterceptor;
        AgentWebUIControllerImplBase uiController = builder.uiController != null ? builder.uiController : new AgentWebUIControllerImplBase();
        uiController.bindActivity(mActivity);

        DefaultWebClient defaultWebClient = new DefaultWebClient(mActivity, uiController, builder.interceptUnknownUrl,
                mFrame, builder.errorLayout, builder.errorClickId);
        defaultWebClient.setNext(builder.webViewClient);
        MiddlewareWebClientBase client = defaultWebClient;
        for (int i = builder.clientMiddlewares.size() - 1; i >= 0; i--) {
            builder.clientMiddlewares.get(i).setNext(client);
            client = builder.clientMiddlewares.get(i);
        }
        mWebView.setWebViewClient(client);

        MiddlewareWebChromeBase chrome = new AgentChromeClient();
        chrome.setNext(builder.webChromeClient);
        for (int i = builder.chromeMiddlewares.size() - 1; i >= 0; i--) {
            builder.chromeMiddlewares.get(i).setNext(chrome);
            chrome = builder.chromeMiddlewares.get(i);
        }
        mWebView.setWebChromeClient(chrome);

        // With no settings from the builder, JavaScript stays off because the base bind never
        // enables it, whereas AgentWeb's default settings turn JavaScript on.
        mSettings = builder.settings != null ? builder.settings : new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }
        };
        mSettings.bind(this, mWebView);
    }

    public AbsAgentWebSettings getAgentWebSettings() {
        return mSettings;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader();
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    /** Goes back in the page history; false when there is none. */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public void destroy() {
        mWebView.stopLoading();
        if (mFrame.getParent() != null) {
            ((ViewGroup) mFrame.getParent()).removeView(mFrame);
        }
        mWebView.destroy();
    }

    public final class WebLifeCycle {
        public void onPause() {
            mWebView.onPause();
        }

        public void onResume() {
            mWebView.onResume();
        }
    }

    public final class UrlLoader {
        public void loadUrl(String url) {
            mWebView.loadUrl(url);
        }

        public void reload() {
            mWebView.reload();
        }
    }

    public final class WebCreator {
        public WebView getWebView() {
            return mWebView;
        }
    }

    public enum SecurityType { STRICT_CHECK }

    /** Lets every permission through to the page, noting the request in the log. */
    public static final class PermissionInterceptorWrapper implements PermissionInterceptor {
        private final Fragment mFragment;

        public PermissionInterceptorWrapper(Fragment fragment) {
            mFragment = fragment;
        }

        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            Log.i(mFragment.getClass().getSimpleName(), "url:" + url + "  permission:" + Arrays.toString(permissions) + " action:" + action);
            return false;
        }
    }

    /** AgentWeb's own chrome client: moves the indicator and answers location requests. */
    private final class AgentChromeClient extends MiddlewareWebChromeBase {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mIndicator != null) {
                mIndicator.setProgress(newProgress);
                mIndicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            String permission = Manifest.permission.ACCESS_FINE_LOCATION;
            boolean intercepted = mPermissionInterceptor != null
                    && mPermissionInterceptor.intercept(mWebView.getUrl(), new String[]{permission}, "Location");
            // A location request is granted only if the app already holds the permission; AgentWeb
            // itself asks the user for a missing permission at run time before answering the page.
            boolean granted = !intercepted
                    && ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
            callback.invoke(origin, granted, false);
        }
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor = -1;
        private int indicatorHeightDp;
        private AbsAgentWebSettings settings;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private PermissionInterceptor permissionInterceptor;
        private AgentWebUIControllerImplBase uiController;
        private int errorLayout;
        private int errorClickId = -1;
        private final List<MiddlewareWebChromeBase> chromeMiddlewares = new ArrayList<>();
        private final List<MiddlewareWebClientBase> clientMiddlewares = new ArrayList<>();
        private boolean interceptUnknownUrl;

        private AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A progress line [heightDp] high along the top; color -1 keeps the theme's colour. */
        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            indicatorColor = color;
            indicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(AbsAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setPermissionInterceptor(PermissionInterceptor permissionInterceptor) {
            this.permissionInterceptor = permissionInterceptor;
            return this;
        }

        /** Governs JavaScript interfaces; the stand-in adds none, so there is nothing to check. */
        public AgentBuilder setSecurityType(SecurityType securityType) {
            return this;
        }

        public AgentBuilder setAgentWebUIController(AgentWebUIControllerImplBase uiController) {
            this.uiController = uiController;
            return this;
        }

        /** The layout shown over a page that fails to load; a click on [clickViewId] (-1: anywhere) reloads. */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickId = clickViewId;
            return this;
        }

        public AgentBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase middleware) {
            chromeMiddlewares.add(middleware);
            return this;
        }

        public AgentBuilder useMiddlewareWebClient(MiddlewareWebClientBase middleware) {
            clientMiddlewares.add(middleware);
            return this;
        }

        /** How links to other apps are opened; ASK, the one way there is, asks the user first. */
        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            return this;
        }

        /** Drops links with schemes that no app opens instead of letting the WebView fail on them. */
        public AgentBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this), parent, layoutParams);
        }
    }

    /** The built AgentWeb before its web view is put into the parent (ready()). */
    public static final class PreAgentWeb {
        private final AgentWeb mAgentWeb;
        private final ViewGroup mParent;
        private final ViewGroup.LayoutParams mLayoutParams;

        private PreAgentWeb(AgentWeb agentWeb, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mAgentWeb = agentWeb;
            mParent = parent;
            mLayoutParams = layoutParams;
        }

        public PreAgentWeb ready() {
            if (mAgentWeb.mFrame.getParent() == null) {
                mParent.addView(mAgentWeb.mFrame, mLayoutParams);
            }
            return this;
        }

        public AgentWeb get() {
            return ready().mAgentWeb;
        }
    }
}
