package com.ixriro.iflydownandroid.ui.adapter;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import kotlin.ResultKt;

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
        // Every branch makes the same Picasso call. Ids 10, 11 and above also null-check the view
        // first. PlaylistAdapter passes 0 for an empty thumb and 9 when thumbnails are hidden.
        switch (classId) {
            case 0:
                Picasso.get().load$1().into(imageView);
                return;
            case 1:
                Picasso.get().load$1().into(imageView);
                return;
            case 2:
                Picasso.get().load$1().into(imageView);
                return;
            case 3:
                Picasso.get().load$1().into(imageView);
                return;
            case 4:
                Picasso.get().load$1().into(imageView);
                return;
            case 5:
                Picasso.get().load$1().into(imageView);
                return;
            case 6:
                Picasso.get().load$1().into(imageView);
                return;
            case 7:
                Picasso.get().load$1().into(imageView);
                return;
            case 8:
                Picasso.get().load$1().into(imageView);
                return;
            case 9:
                Picasso.get().load$1().into(imageView);
                return;
            case 10:
                ResultKt.checkNotNullParameter(imageView, "$thumbnail");
                Picasso.get().load$1().into(imageView);
                return;
            case 11:
                ResultKt.checkNotNullParameter(imageView, "$thumbnail");
                Picasso.get().load$1().into(imageView);
                return;
            default:
                ResultKt.checkNotNullParameter(imageView, "$thumbnail");
                Picasso.get().load$1().into(imageView);
                return;
        }
    }
}
