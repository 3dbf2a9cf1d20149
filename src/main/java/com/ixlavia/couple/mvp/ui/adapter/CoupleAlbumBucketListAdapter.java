/*
 * Lists album buckets with a cover, a name and an item count, and marks one selected bucket.
 * addAll replaces the list and selects the first bucket only when nothing is selected yet. A row
 * click makes that bucket the selection, redraws the list and passes the bucket and the view to
 * the registered listener.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.mvp.model.bean.CoupleBucket;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleAlbumBucketViewHolder;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnItemClickedListener;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class CoupleAlbumBucketListAdapter extends RecyclerView.Adapter<CoupleAlbumBucketViewHolder> implements View.OnClickListener {
    private CoupleOnItemClickedListener onItemClickedListener;
    private final List<CoupleBucket> list = new ArrayList<CoupleBucket>();
    /**
     * Compared with == when binding, so the mark appears only on a row that holds this same
     * instance.
     */
    private CoupleBucket mTarget;

    @Override
    public CoupleAlbumBucketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CoupleAlbumBucketViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.couple_item_album_bucket, parent, false));
    }

    @Override
    public void onBindViewHolder(CoupleAlbumBucketViewHolder holder, int position) {
        CoupleBucket bucket = list.get(position);
        // A single shared click handler serves every row; the tag tells it which bucket was
        // clicked.
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(bucket);

        // A missing cover shows the placeholder colour; otherwise the cover loads with a 3dp
        // corner radius, converted to pixels.
        if (bucket.cover == null) {
            holder.imageView.setImageResource(R.color.color_ed);
        } else {
            holder.imageView.load(bucket.cover, R.color.color_ed, ArmsUtils.dip2px(CoupleAppLifecycleImpl.getInstance(), 3.0F));
        }
        holder.name.setText(bucket.name);
        holder.count.setText(holder.count.getContext().getString(R.string.couple_label_album_count, Long.valueOf(bucket.size)));

        holder.mark.setVisibility(bucket == mTarget ? View.VISIBLE : View.GONE);
    }

    public void setOnItemClickedListener(CoupleOnItemClickedListener listener) {
        this.onItemClickedListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(List<CoupleBucket> buckets) {
        list.clear();
        list.addAll(buckets);

        // An empty list keeps the current selection, and a non-empty list leaves an existing
        // selection in place.
        if (!buckets.isEmpty() && mTarget == null) {
            mTarget = buckets.get(0);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        this.mTarget = (CoupleBucket) v.getTag();
        this.notifyDataSetChanged();
        // The listener is called with no null check, so setOnItemClickedListener must be called
        // before any row can be clicked.
        this.onItemClickedListener.onItemClicked(v.getTag(), v);
    }
}
