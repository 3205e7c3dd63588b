/*
 * Lists language entries from a JSON array as RecyclerView rows, each showing the entry's
 * "languageName" with a check icon shown only when that name equals currentLanguageName.
 * onCreateViewHolder inflates a row and its holder finds the text and icon views once.
 * onBindViewHolder then reads the object at the row's position, fills those views and attaches a
 * click listener that hands that JSONObject to onItemClick.
 */
package com.ixriro.iflydownandroid.player.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriro.iflydownandroid.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SubtitleAdapter extends RecyclerView.Adapter<SubtitleAdapter.ResolutionViewHolder> {
    public final JSONArray translationLanguageJsonArray;
    /**
     * Not final: a new value only affects rows bound afterwards, so rows already on screen keep
     * their old check icon until they are bound again.
     */
    public String currentLanguageName;
    public final Function1<? super JSONObject, Unit> onItemClick;

    public SubtitleAdapter(final JSONArray translationLanguageJsonArray, final String currentLanguageName, final Function1<? super JSONObject, Unit> onItemClick) {
        this.translationLanguageJsonArray = translationLanguageJsonArray;
        this.currentLanguageName = currentLanguageName;
        this.onItemClick = onItemClick;
    }

    public int getItemCount() {
        return this.translationLanguageJsonArray.length();
    }

    public void onBindViewHolder(@NotNull final ResolutionViewHolder holder, int position) {
        try {
            final JSONObject languageObject = this.translationLanguageJsonArray.getJSONObject(position);
            // If currentLanguageName is null, equals returns false and no row is checked; a
            // missing "languageName" key throws JSONException.
            final boolean isSelected = languageObject.getString("languageName").equals(this.currentLanguageName);

            final Function1<? super JSONObject, Unit> onItemClick = this.onItemClick;
            final String qualityName = languageObject.getString("languageName");
            holder.qualityTextView.setText(qualityName);
            // INVISIBLE keeps the icon's space in the layout, so unchecked rows stay aligned with
            // the checked one.
            int visibility = isSelected ? View.VISIBLE : View.INVISIBLE;
            holder.checkIcon.setVisibility(visibility);

            // The listener is replaced on every bind, so a recycled holder always reports the
            // object from its latest bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    onItemClick.invoke(languageObject);
                }
            });
        } catch (JSONException e) {
            // The JSONException leaves unchanged; writing throw lets the compiler treat this
            // branch as ending, since sneakyThrow never returns.
            throw sneakyThrow(e);
        }
    }

    @NotNull
    public ResolutionViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params and leaves
        // attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speed_option, parent, false);
        return new ResolutionViewHolder(view);
    }

    // Rethrows a checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class ResolutionViewHolder extends RecyclerView.ViewHolder {
        public final TextView qualityTextView;
        public final ImageView checkIcon;

        public ResolutionViewHolder(View itemView) {
            super(itemView);
            // If either id is absent from the inflated layout, the field is null and
            // onBindViewHolder throws on its setText or setVisibility call.
            this.qualityTextView = itemView.findViewById(R.id.speed_text_view);
            this.checkIcon = itemView.findViewById(R.id.check_icon);
        }
    }
}
