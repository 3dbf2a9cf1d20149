/*
 * Caches a group-member row's name, web-image icon, mark and radio button, looked up once from the
 * item layout for binding.
 */
package com.ixlavia.couple.mvp.ui.adapter.viewholder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.widget.CoupleWebImageView;

public class CoupleGroupMemberViewHolder extends RecyclerView.ViewHolder {

    public final TextView name;

    public final CoupleWebImageView icon;

    /**
     * Typed as a plain View, so any view type in the layout can serve as the mark.
     */
    public final View mark;

    public final RadioButton radioButton;

    public CoupleGroupMemberViewHolder(View itemView) {
        super(itemView);

        name = itemView.findViewById(R.id.name);
        icon = itemView.findViewById(R.id.icon);
        mark = itemView.findViewById(R.id.mark);
        radioButton = itemView.findViewById(R.id.radioButton);
    }
}
