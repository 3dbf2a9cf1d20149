package com.ixlavia.couple.mvp.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;

/**
 * A place of the map's nearby list: name, distance and address, and the mark of the chosen one.
 */
public class CoupleMapAddressViewHolder extends RecyclerView.ViewHolder {

    public final TextView name;

    public final TextView address;

    public final ImageView marker;

    public CoupleMapAddressViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.name);
        address = itemView.findViewById(R.id.address);
        marker = itemView.findViewById(R.id.marker);
    }
}
