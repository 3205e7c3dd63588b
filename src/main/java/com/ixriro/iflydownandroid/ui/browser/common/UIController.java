/*
 * Browser UI controller for the AgentWeb library that keeps the base class's message handling and
 * also writes each shown message to the info log.
 */
package com.ixriro.iflydownandroid.ui.browser.common;

import android.app.Activity;
import android.util.Log;

import com.just.agentweb.AgentWebUIControllerImplBase;

public final class UIController extends AgentWebUIControllerImplBase {
    public UIController(Activity activity) {
        super();
    }

    @Override
    public final void onShowMessage(String message) {
        super.onShowMessage(message);
        String logMessage = "message:" + message;
        Log.i(TAG, logMessage);
    }
}
