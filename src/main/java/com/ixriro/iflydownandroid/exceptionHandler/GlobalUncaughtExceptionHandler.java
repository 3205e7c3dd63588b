package com.ixriro.iflydownandroid.exceptionHandler;

import android.content.Context;
import android.content.Intent;

import com.ixriro.iflydownandroid.RealMainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * On any uncaught throwable, this relaunches RealMainActivity in a fresh task with a crash flag
 * and the throwable, then ends the process.
 */
public final class GlobalUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Context mContext;

    public GlobalUncaughtExceptionHandler(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.mContext = context;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Intrinsics.checkNotNullParameter(thread, "thread");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        throwable.printStackTrace();
        Intent intent = new Intent(this.mContext, (Class<?>) RealMainActivity.class);
        intent.addFlags(335577088); // Intent.FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("crash", true);
        // The throwable itself (Serializable), which RealMainActivity reads back to report and explain.
        intent.putExtra("throwable", throwable);
        mContext.startActivity(intent);
        // The process is ended only after the relaunch is requested, so the new activity starts in
        // a new process.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
