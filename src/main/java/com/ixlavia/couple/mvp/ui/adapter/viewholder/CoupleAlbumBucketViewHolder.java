/*
 * Caches the views of one album-bucket row: a web image, a radio-button mark, and name and count
 * text. They are looked up once from the item layout, so binding code skips repeated findViewById
 * calls.
 */
package com.ixlavia.couple.mvp.ui.adapter.viewholder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.widget.CoupleWebImageView;

public class CoupleAlbumBucketViewHolder extends RecyclerView.ViewHolder {

    public final CoupleWebImageView imageView;

    public final RadioButton mark;

    public final TextView name;

    public final TextView count;

    /**
     * A field is null if the inflated layout lacks its id, since findViewById returns null on a
     * miss.
     */
    public CoupleAlbumBucketViewHolder(View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.image);
        mark = itemView.findViewById(R.id.mark);
        name = itemView.findViewById(R.id.name);
        count = itemView.findViewById(R.id.count);
    }
}
