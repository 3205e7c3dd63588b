/*
 * Binds the same header and format rows as ResourceFormatAdapter, but gives each row a white shape
 * background, hands clicks to UiUtilClickListener with id 6, and can return the row at currentPos.
 * The constructor maps header, video and audio types to their layouts, and convert fills a row by
 * its item type. getChooseResource reads currentPos, which starts at 1, and returns null when it
 * lies outside the data.
 */
package com.ixriro.iflydownandroid.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.database.models.Format;
import com.ixriro.iflydownandroid.database.models.ResourceFormatItemBean;
import com.ixriro.iflydownandroid.util.FileUtil;
import com.ixriro.iflydownandroid.util.UiUtilClickListener;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ResourceFormatSimpleAdapter extends BaseMultiItemQuickAdapter<ResourceFormatItemBean, BaseViewHolder> {
    /**
     * Public and read only by getChooseResource; since it starts at 1, data holding a single item
     * gives null until it is set to 0.
     */
    public int currentPos;

    public ResourceFormatSimpleAdapter() {
        // Video and audio both use item_resource_format_video, which lets convert treat them
        // alike.
        addItemType(ResourceFormatItemBean.HEADER, R.layout.item_resource_format_simple_header);
        addItemType(ResourceFormatItemBean.VIDEO, R.layout.item_resource_format_video);
        addItemType(ResourceFormatItemBean.AUDIO, R.layout.item_resource_format_video);
        this.currentPos = 1;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public final void convert(BaseViewHolder baseViewHolder, ResourceFormatItemBean obj) {
        ResourceFormatItemBean resourceFormatItemBean = obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(resourceFormatItemBean, "item");
        int itemType = resourceFormatItemBean.getItemType();
        // Header rows only show their title.
        if (itemType == ResourceFormatItemBean.HEADER) {
            ((TextView) baseViewHolder.getView(R.id.tv_title)).setText(resourceFormatItemBean.getTitle());
        } else if (itemType == ResourceFormatItemBean.VIDEO || itemType == ResourceFormatItemBean.AUDIO) {
            // format may still be null here, but the container check further on throws when the
            // format or its container is null.
            Format format = resourceFormatItemBean.getFormat();
            String format_note = format != null ? format.getFormat_note() : null;
            if (format_note == null) {
                format_note = "";
            }
            if (format_note.length() == 0) {
                String string = getContext().getString(R.string.defaultValue);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.defaultValue)");
            } else if (Intrinsics.areEqual(format_note, "best")) {
                String string2 = getContext().getString(R.string.best_quality);
                Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.best_quality)");
            } else if (Intrinsics.areEqual(format_note, "worst")) {
                String string3 = getContext().getString(R.string.worst_quality);
                Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.worst_quality)");
            }
            ConstraintLayout constraintLayout = (ConstraintLayout) baseViewHolder.getView(R.id.cl_container);
            // Applied on each bind, so every format row gets the same white background whatever a
            // recycled view had.
            constraintLayout.setBackgroundResource(R.drawable.shape_white_common);
            ((ImageView) baseViewHolder.getView(R.id.iv_choose)).setSelected(resourceFormatItemBean.isChoose());
            // Id 6, with the holder and the item, is passed here where ResourceFormatAdapter
            // passes 5.
            constraintLayout.setOnClickListener(new UiUtilClickListener(this, 6, baseViewHolder, resourceFormatItemBean));
            String container = format != null ? format.getContainer() : null;
            Intrinsics.checkNotNull(container);
            // Ignoring case, any container holding "m4a" is labelled mp3; for example "M4A" shows
            // mp3 and "mp4" stays mp4.
            String container2 = StringsKt.contains(container, "m4a", true) ? "mp3" : format != null ? format.getContainer() : null;
            if (container2 == null) {
                container2 = "";
            }
            ((TextView) baseViewHolder.getView(R.id.tv_type)).setText(container2);
            TextView textView = (TextView) baseViewHolder.getView(R.id.tv_format);
            String formatNoteStr = format.getFormatNoteStr();
            Locale locale = Locale.ROOT;
            // Lowercasing under Locale.ROOT gives the same result on any device language, so
            // "1440P60" turns into "1440p60" and becomes 2K60.
            String lowerCase = formatNoteStr.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            // Show resolutions of 1440p and above by their short K name
            switch (lowerCase) {
                case "2160p60":
                    formatNoteStr = "4K60";
                    break;
                case "4320p60 hdr":
                    formatNoteStr = "8K60 HDR";
                    break;
                case "1440p":
                    formatNoteStr = "2K";
                    break;
                case "2160p":
                    formatNoteStr = "4K";
                    break;
                case "4320p":
                    formatNoteStr = "8K";
                    break;
                case "4320p60":
                    formatNoteStr = "8K60";
                    break;
                case "2160p60 hdr":
                    formatNoteStr = "4K60 HDR";
                    break;
                case "1440p60 hdr":
                    formatNoteStr = "2K60 HDR";
                    break;
                case "1440p60":
                    formatNoteStr = "2K60";
                    break;
                default:
                    break;
            }
            // Unmatched notes such as "720p" are shown unchanged, in their original case.
            textView.setText(formatNoteStr);
            ((TextView) baseViewHolder.getView(R.id.file_size)).setText(FileUtil.convertFileSize(resourceFormatItemBean.getRealFileSize()));
            ((ImageView) baseViewHolder.getView(R.id.needPro)).setVisibility(8);
            // The badge is set to GONE (8) just before, so a recycled row only shows it (0) when
            // this item needs Pro.
            if (resourceFormatItemBean.getNeedPro()) {
                ((ImageView) baseViewHolder.getView(R.id.needPro)).setVisibility(0);
            }
        }
    }

    public final ResourceFormatItemBean getChooseResource() {
        int pos = this.currentPos;
        // The valid range is 0 to size minus 1. Example: with three items, a currentPos of 3 fails
        // 3 > 2 and gives null; with an empty list even the starting 1 fails 1 > -1.
        if (pos < 0 || pos > getData().size() - 1) {
            return null;
        }
        return getData().get(this.currentPos);
    }
}
