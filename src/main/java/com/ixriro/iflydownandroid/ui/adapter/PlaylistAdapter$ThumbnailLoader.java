package com.ixriro.iflydownandroid.ui.adapter;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import kotlin.jvm.internal.Intrinsics;

// Shared thumbnail-loading runnable; classId selects the originating call site.
public final class PlaylistAdapter$ThumbnailLoader implements Runnable {
    public final int $r8$classId;
    public final ImageView thumbnail;
    public final String imageUrl;

    /**
     * classId only picks a switch branch; any value above 6 takes the default branch.
     */
    public PlaylistAdapter$ThumbnailLoader(String imageUrl, ImageView thumbnail, int classId) {
        this.$r8$classId = classId;
        this.imageUrl = imageUrl;
        this.thumbnail = thumbnail;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.$r8$classId;
        ImageView imageView = this.thumbnail;
        String url = this.imageUrl;
        // Every branch does the same Picasso load into the same view. The branches differ only in
        // which arguments are null-checked first, and case 2 checks none. PlaylistAdapter passes
        // 0.
        switch (classId) {
            case 0:
                Intrinsics.checkNotNullParameter(url, "$imageURL");
                Picasso.get().load(url).into(imageView);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(url, "$imageURL");
                Picasso.get().load(url).into(imageView);
                return;
            case 2:
                Picasso.get().load(url).into(imageView);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(url, "$imageURL");
                Picasso.get().load(url).into(imageView);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(url, "$imageURL");
                Picasso.get().load(url).into(imageView);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(url, "$imageURL");
                Intrinsics.checkNotNullParameter(imageView, "$thumbnail");
                Picasso.get().load(url).into(imageView);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(url, "$imageURL");
                Intrinsics.checkNotNullParameter(imageView, "$thumbnail");
                Picasso.get().load(url).into(imageView);
                return;
            default:
                Intrinsics.checkNotNullParameter(url, "$imageURL");
                Intrinsics.checkNotNullParameter(imageView, "$thumbnail");
                Picasso.get().load(url).into(imageView);
                return;
        }
    }
}
