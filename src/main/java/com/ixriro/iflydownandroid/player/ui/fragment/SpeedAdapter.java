/*
 * RecyclerView adapter for the speed picker. Each element of speedOptions is a kotlin Pair of a
 * display label and a numeric rate. A row is checked when its rate exactly equals selectedRate.
 * Tapping a row sends that rate to onItemClick.
 */
package com.ixriro.iflydownandroid.player.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriro.iflydownandroid.R;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SpeedAdapter extends RecyclerView.Adapter {

    /**
     * Each element must be a Pair whose first component is a String and whose second is a Number;
     * otherwise binding throws ClassCastException.
     */
    public final List speedOptions;
    public final Function1 onItemClick;
    /**
     * Read only at bind time, so after changing it the rows must be rebound before the check mark
     * moves.
     */
    public float selectedRate;

    public SpeedAdapter(List speedOptions, Function1 onItemClick, float selectedRate) {
        super();
        Intrinsics.checkNotNullParameter(speedOptions, "speedOptions");
        this.speedOptions = speedOptions;
        this.onItemClick = onItemClick;
        this.selectedRate = selectedRate;
    }

    public int getItemCount() {
        return speedOptions.size();
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        SpeedViewHolder viewHolder = (SpeedViewHolder) holder;
        Pair speedOption = (Pair) speedOptions.get(position);
        String label = (String) speedOption.component1();
        // Going through Number accepts Float or Double rates alike; a Double 1.5 becomes 1.5f
        // before the comparison.
        float rate = ((Number) speedOption.component2()).floatValue();
        // Exact float equality, so the option rate and the stored rate must convert to the same
        // float; for example, 1.25 and 1.25f match exactly.
        boolean isSelected = rate == selectedRate;
        viewHolder.speedTextView.setText(label);
        viewHolder.checkIcon.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        // The float captured for this row is boxed to a Float when passed to the callback.
        viewHolder.itemView.setOnClickListener(v -> onItemClick.invoke(rate));

    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speed_option, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new SpeedViewHolder(view);
    }

    /**
     * Holds the label and check icon, found by the same ids ResolutionAdapter uses because both
     * adapters inflate item_speed_option.
     */
    public static final class SpeedViewHolder extends RecyclerView.ViewHolder {
        public final TextView speedTextView;
        public final ImageView checkIcon;

        public SpeedViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.speed_text_view);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.speed_text_view)");
            this.speedTextView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.check_icon);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.check_icon)");
            this.checkIcon = (ImageView) findViewById2;
        }

    }
}
