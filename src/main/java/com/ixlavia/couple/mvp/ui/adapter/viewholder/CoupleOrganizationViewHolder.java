/*
 * Caches an organization row's name text and icon, found once in the item layout.
 */
package com.ixlavia.couple.mvp.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;

public class CoupleOrganizationViewHolder extends RecyclerView.ViewHolder {

    public final TextView name;

    /**
     * Kept as a plain View, so the layout may use any view type for the icon.
     */
    public final View icon;

    public CoupleOrganizationViewHolder(View itemView) {
        super(itemView);

        name = itemView.findViewById(R.id.name);
        icon = itemView.findViewById(R.id.icon);
    }
}
