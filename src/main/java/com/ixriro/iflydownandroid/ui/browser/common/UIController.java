package com.ixriro.iflydownandroid.ui.browser.common;

import android.util.Log;

import androidx.compose.ui.Modifier$_CC;

import com.just.agentweb.AgentWebUIControllerImplBase;

public final class UIController extends AgentWebUIControllerImplBase {
    @Override
    public final void onShowMessage(String message) {
        // The base controller shows the message first, and the same text is then written to the
        // log.
        super.onShowMessage(message);
        String logMessage = Modifier$_CC.m("message:", message);
        Log.i(TAG, logMessage);
    }
}
