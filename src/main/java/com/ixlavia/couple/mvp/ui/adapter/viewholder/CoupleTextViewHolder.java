/*
 * Wraps an item view that is itself the text view, with no child lookup.
 */
package com.ixlavia.couple.mvp.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CoupleTextViewHolder extends RecyclerView.ViewHolder {

    public final TextView textView;

    public CoupleTextViewHolder(View itemView) {
        super(itemView);

        // The cast throws ClassCastException unless the item view is a TextView.
        textView = (TextView) itemView;
    }
}
