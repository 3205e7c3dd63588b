/*
 * Stand-in for AgentWeb's AgentWebUIControllerImplBase: the messages and questions AgentWeb puts to
 * the user, shown over the activity the AgentWeb was built for.
 */
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

public class AgentWebUIControllerImplBase {
    protected final String TAG = getClass().getSimpleName();
    private Activity mActivity;

    void bindActivity(Activity activity) {
        mActivity = activity;
    }

    public void onShowMessage(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    /** Asks whether a link may leave for another app; [open] runs on yes. */
    void onOpenPagePrompt(Runnable open) {
        new AlertDialog.Builder(mActivity)
                .setMessage("Open this link in another app?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> open.run())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
