/*
 * Treats the whole item view as the tag's name text, with no child lookup.
 */
package com.ixlavia.couple.mvp.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CoupleTagListViewHolder extends RecyclerView.ViewHolder {

    public final TextView name;

    public CoupleTagListViewHolder(View itemView) {
        super(itemView);

        // The cast throws ClassCastException unless the item view is itself a TextView.
        name = (TextView) itemView;
    }
}
