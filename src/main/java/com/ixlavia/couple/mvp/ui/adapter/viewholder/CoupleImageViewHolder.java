/*
 * Caches one web-image view found by the icon id in the item layout.
 */
package com.ixlavia.couple.mvp.ui.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.widget.CoupleWebImageView;

public class CoupleImageViewHolder extends RecyclerView.ViewHolder {

    public final CoupleWebImageView imageView;

    public CoupleImageViewHolder(View itemView) {
        super(itemView);

        // It is null if the inflated layout has no icon id.
        imageView = itemView.findViewById(R.id.icon);
    }
}
