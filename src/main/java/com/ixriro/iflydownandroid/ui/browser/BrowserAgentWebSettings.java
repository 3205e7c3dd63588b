/*
 * Supplies AgentWeb with a settings object whose bindAgentWebSupport hook does nothing, and
 * getInstance returns a new instance on every call.
 */
package com.ixriro.iflydownandroid.ui.browser;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;

public final class BrowserAgentWebSettings extends AbsAgentWebSettings {

    private BrowserAgentWebSettings() {

    }

    @Override
    protected void bindAgentWebSupport(AgentWeb AgentWeb) {
    }

    public static BrowserAgentWebSettings getInstance() {
        return new BrowserAgentWebSettings();
    }
}
