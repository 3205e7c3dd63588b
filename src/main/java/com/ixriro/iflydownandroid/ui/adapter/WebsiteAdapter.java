/*
 * Feeds saved websites to an AdapterView, building each cell from a recycled or newly inflated
 * website_item view. Each cell shows the title and an icon chosen in this order. Entries whose
 * title, URL and image are all blank get an add icon. Entries with a stored image blob show that
 * image, and all others get a generated square showing the title's first letter. The public
 * isShowDelete flag, set by the caller, decides whether delete icons appear, and taps on them go
 * to the listener with the cell position.
 */
package com.ixriro.iflydownandroid.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.database.models.WebsiteItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class WebsiteAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    public final List<WebsiteItem> websites;
    public final OnItemClickListener onItemClickListener;
    /**
     * Read on every getView, so after changing it the caller must refresh the views, for example
     * with notifyDataSetChanged, before icons appear or vanish.
     */
    public boolean isShowDelete;
    public final Context context;

    public interface OnItemClickListener {
        void onClickWebsiteItem(int position);
        void onClickDelete(int position);
    }

    public static final class ViewHolder {
        public TextView webTitleIV;
        public ImageView webImageIV;
        public ImageView deleteIV;
    }

    public WebsiteAdapter(FragmentActivity c, ArrayList<WebsiteItem> it, OnItemClickListener onItemClickListener) {
        this.inflater = LayoutInflater.from(c);
        this.context = c;
        this.websites = it;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return websites.size();
    }

    @Override
    public Object getItem(int position) {
        return websites.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an entry across insertions or
        // removals.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // Inflated with a null parent, so the root layout parameters from the XML are not
            // resolved against the parent.
            view = inflater.inflate(R.layout.website_item, null);

            // Creates a ViewHolder and stores references to the three child views
            // we want to bind data to.
            holder = new ViewHolder();
            holder.webTitleIV = view.findViewById(R.id.web_title);
            holder.webImageIV = view.findViewById(R.id.iv_web_image);
            holder.deleteIV = view.findViewById(R.id.iv_delete);
            view.setTag(holder);
        } else {
            // Get the ViewHolder back to get fast access to the child views.
            holder = (ViewHolder)view.getTag();
        }

        // Bind the data efficiently with the holder.
        holder.webTitleIV.setText(websites.get(position).getTitle());
        Bitmap bitmap;

        // An entry with a blank title, URL and image is treated as the add-entry cell and gets the
        // add icon.
        if (isBlank(websites.get(position).getTitle())
                && isBlank(websites.get(position).getUrl())
                && isBlank(websites.get(position).getImage())) {
            holder.webImageIV.setImageDrawable(context.getDrawable(R.drawable.ic_add));
        } else if (websites.get(position).getImageBlob() != null && websites.get(position).getImageBlob().length > 0) {
            byte[] byteArray = websites.get(position).getImageBlob();
            // decodeByteArray returns null for bytes it cannot decode, which leaves the image view
            // empty.
            bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            holder.webImageIV.setImageBitmap(bitmap);
        } else {
            String siteName = websites.get(position).getTitle();

            int size = 100; // You can change the size as needed
            Bitmap bitmapView = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmapView);
            canvas.drawColor(context.getColor(R.color.colorAccent));

            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setTextSize(50);
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);

            // Only the first UTF-16 char of the title is used, upper-cased with the root locale so
            // the result does not depend on the device language; a null or empty title draws "A".
            String letter = siteName == null || siteName.isEmpty() ? "A" : siteName.substring(0, 1).toUpperCase(Locale.ROOT);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Align.CENTER centers the letter on x 50, and the baseline is shifted by half the sum
            // of the top and bottom metrics; for example, top -46 and bottom 12 would give a
            // baseline at 50 + 17 = 67.
            canvas.drawText(letter, size / 2f, size / 2f - (fm.bottom + fm.top) / 2, paint);

            holder.webImageIV.setImageBitmap(bitmapView);
        }
        holder.webImageIV.setClickable(false);

        // Set on every bind, because a recycled view may still carry the visibility from another
        // position.
        holder.deleteIV.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);

        if (isBlank(websites.get(position).getTitle())
                && isBlank(websites.get(position).getUrl())
                && isBlank(websites.get(position).getImage())) {
            // The add-entry cell never shows a delete icon, even in delete mode.
            holder.deleteIV.setVisibility(View.GONE);
        }

        if (holder.deleteIV.getVisibility() == View.VISIBLE) {
            // The listener is attached only while the icon is visible, and it uses the position
            // passed to this call.
            holder.deleteIV.setOnClickListener(v -> onItemClickListener.onClickDelete(position));
        }

        return view;
    }

    // True when the string consists only of whitespace code points (or is empty or null).
    private static boolean isBlank(String s) {
        // A null s counts as blank; title, URL and image are all passed in unchecked.
        if (s == null) {
            return true;
        }
        int length = s.length();
        int index = 0;
        while (index < length) {
            int codePoint = s.codePointAt(index);
            if (!Character.isWhitespace(codePoint)) {
                return false;
            }
            // Steps two chars past a supplementary code point, so a surrogate pair is tested as
            // one character.
            index += Character.charCount(codePoint);
        }
        return true;
    }

}
