/*
 * Wraps an emoticon grid item without caching child views, so binding works on itemView directly.
 */
package com.ixlavia.couple.mvp.ui.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CoupleEmoticonGridViewHolder extends RecyclerView.ViewHolder {
    public CoupleEmoticonGridViewHolder(View itemView) {
        super(itemView);
    }
}
