/*
 * Caches a row's name text, web-image icon and badge, looked up once from the item layout so
 * binding can reuse them.
 */
package com.ixlavia.couple.mvp.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.widget.CoupleWebImageView;

public class CoupleLogoNameViewHolder extends RecyclerView.ViewHolder {

    public final TextView  name;

    public final CoupleWebImageView icon;

    /**
     * A plain View, so the badge can be any view the layout supplies.
     */
    public final View badge;

    public CoupleLogoNameViewHolder(View itemView) {
        super(itemView);

        name = itemView.findViewById(R.id.name);
        icon = itemView.findViewById(R.id.icon);
        badge = itemView.findViewById(R.id.badge);
    }
}
