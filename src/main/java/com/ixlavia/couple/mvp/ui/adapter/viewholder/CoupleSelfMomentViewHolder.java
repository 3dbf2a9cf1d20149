/*
 * Caches the views of a row in a user's own moment list, together with the view type it was
 * created for. It covers a thumbnail, a single image, an image grid, day and month labels, text, a
 * link panel and title, and an image count. The stored viewType lets binding choose which of these
 * views to fill.
 */
package com.ixlavia.couple.mvp.ui.adapter.viewholder;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.widget.CoupleMomentImageView;
import com.ixlavia.couple.widget.CoupleWebImageView;

public class CoupleSelfMomentViewHolder extends RecyclerView.ViewHolder {

    /**
     * Stored as given by the caller, so it matches the type the row was created with.
     */
    public final int viewType;

    public final CoupleWebImageView thumbnailView;

    public final CoupleMomentImageView imageView;

    public final GridLayout imageGrid;

    public final TextView day;

    public final TextView month;

    public final TextView text;

    public final TextView linkTitle;

    public final View linkPanel;

    public final TextView imageCount;

    /**
     * The lookups run whatever the view type, so a field whose id is missing from this type's
     * layout is null.
     */
    public CoupleSelfMomentViewHolder(View itemView, int viewType) {
        super(itemView);

        this.viewType = viewType;

        thumbnailView = itemView.findViewById(R.id.thumbnailView);
        imageView = itemView.findViewById(R.id.singleImageView);
        imageGrid = itemView.findViewById(R.id.imageGridLayout);
        day = itemView.findViewById(R.id.day);
        month = itemView.findViewById(R.id.month);
        text = itemView.findViewById(R.id.text);
        linkTitle = itemView.findViewById(R.id.linkTitle);
        linkPanel = itemView.findViewById(R.id.linkPanel);
        // Found by the id count rather than imageCount.
        imageCount = itemView.findViewById(R.id.count);
    }
}
