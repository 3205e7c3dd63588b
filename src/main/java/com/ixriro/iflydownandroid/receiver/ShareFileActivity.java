/*
 * Runs briefly to share files from a notification. It sets up an edge-to-edge, transparent,
 * full-screen window and dismisses the notification whose ID came in the intent. It then drops
 * blank and duplicate paths, passes the rest to UiUtil.shareFileIntent, and closes its task.
 */
package com.ixriro.iflydownandroid.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.ui.BaseActivity;
import com.ixriro.iflydownandroid.util.ThemeUtil;
import com.ixriro.iflydownandroid.util.UiUtil;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ShareFileActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtil.updateTheme(this);
        // With decor fitting turned off, content draws under the system bars. The insets listener
        // below pads the root back inside them.
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        View rootView = this.getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, insets) -> {
            // The root keeps clear of the system bars.
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
        Window window = this.getWindow();
        // Color 0 is fully transparent, so only the shared content's chooser is visible over what
        // lies beneath.
        ColorDrawable background = new ColorDrawable(0);
        window.setBackgroundDrawable(background);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.setType(2038);
        } else {
            window.setType(2003);
        }
        this.setContentView(R.layout.activity_share);
        // If "notificationID" is absent, the ID defaults to 0, and notification 0 is the one
        // cancelled below.
        String[] paths = this.getIntent().getStringArrayExtra("path");
        int notificationId = this.getIntent().getIntExtra("notificationID", 0);

        // Notification objects that are built but never shown
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        Notification notification1 = new Notification();
        notification1.when = System.currentTimeMillis();
        notification1.audioStreamType = -1;
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        Notification notification2 = new Notification();
        notification2.when = System.currentTimeMillis();
        notification2.audioStreamType = -1;
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        Notification notification3 = new Notification();
        notification3.when = System.currentTimeMillis();
        notification3.audioStreamType = -1;
        new ArrayList<>();

        Object systemService = this.getSystemService(NotificationManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService…ationManager::class.java)");
        NotificationManager manager = (NotificationManager) systemService;
        Resources res = this.getResources();
        Intrinsics.checkNotNullExpressionValue(res, "context.resources");
        // Removes the notification that launched this activity before sharing starts.
        manager.cancel(notificationId);

        Log.e("SHAREE", String.valueOf(paths));

        // If the intent has no "path" extra, this throws NullPointerException, and nothing is
        // shared or finished.
        Iterable pathList = ArraysKt.toList(Objects.requireNonNull(paths));
        ArrayList nonBlankPaths = new ArrayList<>();

        // Keeps only non-blank paths. A null element fails the check below with an exception
        // rather than being skipped.
        for (Object element : pathList) {
            String it = (String) element;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            if (!StringsKt.isBlank(it)) {
                nonBlankPaths.add(element);
            }
        }

        // toMutableSet removes duplicates while keeping first-seen order. For example, ["a.mp4", "
        // ", "a.mp4", "b.mp4"] shares ["a.mp4", "b.mp4"].
        UiUtil.shareFileIntent(this, CollectionsKt.toList(CollectionsKt.toMutableSet(nonBlankPaths)));
        // Finishes this activity and those below it in the same task that share its affinity, once
        // the share intent has been handed off.
        this.finishAffinity();
    }
}
