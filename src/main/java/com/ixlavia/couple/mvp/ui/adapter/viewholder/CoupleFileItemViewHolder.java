/*
 * Caches a file row's icon, radio button, and name and description text, found once in the item
 * layout so each bind can skip the lookups.
 */
package com.ixlavia.couple.mvp.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;

public class CoupleFileItemViewHolder extends RecyclerView.ViewHolder {

    public final ImageView icon;
    /**
     * Looked up by the radio id, while the field itself is named radioButton.
     */
    public final RadioButton radioButton;
    public final TextView name;
    public final TextView description;

    public CoupleFileItemViewHolder(View itemView) {
        super(itemView);

        icon = itemView.findViewById(R.id.icon);
        radioButton = itemView.findViewById(R.id.radio);
        name = itemView.findViewById(R.id.name);
        description = itemView.findViewById(R.id.description);
    }
}
