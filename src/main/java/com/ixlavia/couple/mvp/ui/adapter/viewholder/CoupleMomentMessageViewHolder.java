/*
 * Caches a moment-message row's name, icon, content and time views, looked up once from the item
 * layout for reuse on every bind.
 */
package com.ixlavia.couple.mvp.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.widget.CoupleWebImageView;

public class CoupleMomentMessageViewHolder extends RecyclerView.ViewHolder {

    public final TextView name;

    public final CoupleWebImageView icon;

    public final TextView content;

    public final TextView time;

    public CoupleMomentMessageViewHolder(View itemView) {
        super(itemView);

        name = itemView.findViewById(R.id.name);
        icon = itemView.findViewById(R.id.icon);
        content = itemView.findViewById(R.id.content);
        // The content field is found by the id content, and time by the id time.
        time = itemView.findViewById(R.id.time);
    }
}
