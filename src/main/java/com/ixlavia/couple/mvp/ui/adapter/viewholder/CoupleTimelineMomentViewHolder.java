/*
 * Holds a timeline-moment row whose item view is itself the moment view, cast once for binding.
 */
package com.ixlavia.couple.mvp.ui.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.widget.CoupleTimelineMomentView;

public class CoupleTimelineMomentViewHolder extends RecyclerView.ViewHolder {

    public final CoupleTimelineMomentView itemMomentView;

    public CoupleTimelineMomentViewHolder(View itemView) {
        super(itemView);

        // The cast throws ClassCastException unless the item view is a CoupleTimelineMomentView.
        itemMomentView = (CoupleTimelineMomentView) itemView;
    }

}
