package com.ixriro.iflydownandroid.ui.adapter;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

// Shared thumbnail-clearing runnable; classId selects the originating call site.
public final class PlaylistAdapter$ThumbnailClearer implements Runnable {
    public final int $r8$classId;
    public final ImageView thumbnail;

    /**
     * classId only picks a switch branch; any value above 11 takes the default branch.
     */
    public PlaylistAdapter$ThumbnailClearer(ImageView thumbnail, int classId) {
        this.$r8$classId = classId;
        this.thumbnail = thumbnail;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.$r8$classId;
        ImageView imageView = this.thumbnail;
        // Every branch clears the view. Ids 10, 11 and above also null-check the view
        // first. PlaylistAdapter passes 0 for an empty thumb and 9 when thumbnails are hidden.
        switch (classId) {
            case 0:
                imageView.setImageDrawable(null);
                return;
            case 1:
                imageView.setImageDrawable(null);
                return;
            case 2:
                imageView.setImageDrawable(null);
                return;
            case 3:
                imageView.setImageDrawable(null);
                return;
            case 4:
                imageView.setImageDrawable(null);
                return;
            case 5:
                imageView.setImageDrawable(null);
                return;
            case 6:
                imageView.setImageDrawable(null);
                return;
            case 7:
                imageView.setImageDrawable(null);
                return;
            case 8:
                imageView.setImageDrawable(null);
                return;
            case 9:
                imageView.setImageDrawable(null);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(imageView, "$thumbnail");
                imageView.setImageDrawable(null);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(imageView, "$thumbnail");
                imageView.setImageDrawable(null);
                return;
            default:
                Intrinsics.checkNotNullParameter(imageView, "$thumbnail");
                imageView.setImageDrawable(null);
                return;
        }
    }
}
