/*
 * Caches an album item's image, selection checkbox and video-duration text, looked up once from
 * the item layout so binding can reuse them.
 */
package com.ixlavia.couple.mvp.ui.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.widget.CoupleWebImageView;

public class CoupleAlbumItemViewHolder extends RecyclerView.ViewHolder {

    public final CoupleWebImageView imageView;

    public final CheckBox checkbox;

    /**
     * A TextView for a duration label; it is null if the layout has no videoDuration id.
     */
    public final TextView videoDuration;

    public CoupleAlbumItemViewHolder(View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.image);
        checkbox = itemView.findViewById(R.id.checkbox);
        videoDuration = itemView.findViewById(R.id.videoDuration);
    }
}
