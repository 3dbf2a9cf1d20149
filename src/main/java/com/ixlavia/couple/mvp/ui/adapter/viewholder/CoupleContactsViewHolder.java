/*
 * Caches a contact row's name text, web-image icon and selection checkbox, looked up once from the
 * item layout for later binding.
 */
package com.ixlavia.couple.mvp.ui.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.widget.CoupleWebImageView;

public class CoupleContactsViewHolder extends RecyclerView.ViewHolder {

    public final TextView name;

    public final CoupleWebImageView icon;

    public final CheckBox checkBox;

    /**
     * Any field is null if its id is absent from the inflated layout.
     */
    public CoupleContactsViewHolder(View itemView) {
        super(itemView);

        name = itemView.findViewById(R.id.name);
        icon = itemView.findViewById(R.id.icon);
        checkBox = itemView.findViewById(R.id.checkbox);
    }
}
