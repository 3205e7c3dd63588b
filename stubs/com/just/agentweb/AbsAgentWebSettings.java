/*
 * Stand-in for AgentWeb's AbsAgentWebSettings: gives the web view the settings a browser page needs,
 * then lets the subclass bind to the AgentWeb.
 */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings {
    private WebSettings mWebSettings;

    final void bind(AgentWeb agentWeb, WebView webView) {
        mWebSettings = webView.getSettings();
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        bindAgentWebSupport(agentWeb);
    }

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    public WebSettings getWebSettings() {
        return mWebSettings;
    }
}
