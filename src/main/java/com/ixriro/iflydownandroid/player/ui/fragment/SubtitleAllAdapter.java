/*
 * Binds a JSON array of language objects to RecyclerView rows, showing each object's
 * "languageName" and a check icon only on the row matching currentLanguageName. A row is inflated
 * once in onCreateViewHolder, where its holder caches the text and icon views. Each bind reads the
 * object at the position afresh, so getItemCount and onBindViewHolder both depend on the array's
 * current state. A tap passes the bound JSONObject to onItemClick.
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

public final class SubtitleAllAdapter extends RecyclerView.Adapter<SubtitleAllAdapter.ResolutionViewHolder> {
    public final JSONArray translationLanguageJsonArray;
    /**
     * Mutable and public; changing it does not refresh existing rows, which only pick up the new
     * value when bound again.
     */
    public String currentLanguageName;
    public final Function1<? super JSONObject, Unit> onItemClick;

    public SubtitleAllAdapter(@NotNull JSONArray translationLanguageJsonArray, final String currentLanguageName,
                              final Function1<? super JSONObject, Unit> onItemClick) {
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
            // String.equals is false for a null currentLanguageName, leaving every icon hidden;
            // getString throws JSONException when "languageName" is absent.
            final boolean isSelected = languageObject.getString("languageName").equals(this.currentLanguageName);

            final Function1<? super JSONObject, Unit> onItemClick = this.onItemClick;
            final String qualityName = languageObject.getString("languageName");
            holder.qualityTextView.setText(qualityName);
            // With INVISIBLE rather than GONE the icon still takes its space, so the text keeps
            // the same place on every row.
            int visibility = isSelected ? View.VISIBLE : View.INVISIBLE;
            holder.checkIcon.setVisibility(visibility);

            // A fresh listener per bind captures this position's object; without it a reused
            // holder would report the object of an earlier bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    onItemClick.invoke(languageObject);
                }
            });
        } catch (JSONException e) {
            // The checked exception is rethrown as is rather than wrapped; throw marks the branch
            // as ending for the compiler.
            throw sneakyThrow(e);
        }
    }

    @NotNull
    public ResolutionViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself, while parent still
        // supplies layout params.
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
            // Both ids must exist in the inflated layout; otherwise findViewById returns null and
            // binding fails when it calls setText or setVisibility.
            this.qualityTextView = itemView.findViewById(R.id.speed_text_view);
            this.checkIcon = itemView.findViewById(R.id.check_icon);
        }
    }
}
