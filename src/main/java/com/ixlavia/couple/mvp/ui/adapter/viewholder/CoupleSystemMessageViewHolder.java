/*
 * Caches a system-message row's category and time text, icon, content, tip text and action button,
 * looked up once from the item layout.
 */
package com.ixlavia.couple.mvp.ui.adapter.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.widget.CoupleWebImageView;

public class CoupleSystemMessageViewHolder extends RecyclerView.ViewHolder {

    public final TextView categoryText;

    public final TextView time;

    public final CoupleWebImageView icon;

    public final TextView content;

    public final TextView tipText;

    public final Button handleButton;

    /**
     * A view whose id is missing from the inflated layout leaves its field null, so binding code
     * should not assume all six exist.
     */
    public CoupleSystemMessageViewHolder(View itemView) {
        super(itemView);

        categoryText = itemView.findViewById(R.id.categoryText);
        time = itemView.findViewById(R.id.time);
        icon = itemView.findViewById(R.id.icon);
        content = itemView.findViewById(R.id.content);
        tipText = itemView.findViewById(R.id.tipText);
        handleButton = itemView.findViewById(R.id.handleButton);
    }
}
