/*
 * Lists POI search results sorted by CoupleAddressAscComparator, colours the first match of the
 * search keyword in each name, and keeps one visible marker for the current choice. The marker
 * view is kept in currMaker and the chosen item in currPoiInfo. After addAll clears currMaker,
 * binding row 0 marks it and reports it to the listener with a null view. The listener must
 * therefore be set before data is bound or rows are tapped.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleMapAddressViewHolder;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnItemClickedListener;
import com.ixlavia.couple.utils.CoupleAddressAscComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CoupleMapAddressListAdapter extends RecyclerView.Adapter<CoupleMapAddressViewHolder> implements View.OnClickListener {

    private CoupleOnItemClickedListener<PoiInfo> mOnItemClickedListener;

    private final List<PoiInfo> list = new ArrayList<>();
    private String keyword;
    private View currMaker;
    private PoiInfo currPoiInfo;

    public void setOnItemClickedListener(CoupleOnItemClickedListener<PoiInfo> clickedListener) {
        mOnItemClickedListener = clickedListener;
    }

    @Override
    public CoupleMapAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.couple_item_map_address, parent, false);
        return new CoupleMapAddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CoupleMapAddressViewHolder holder, int position) {
        PoiInfo info = list.get(position);
        // Distance is divided by 1000F before formatting, so 1500 becomes 1.5.
        holder.address.setText(holder.itemView.getContext().getString(
                R.string.couple_label_map_address_format, info.getDistance() / 1000F, info.getAddress()));
        // Only the first match is coloured; e.g. name "Central Park East" with keyword "Park"
        // gives indexOf 8 and a span over 8 to 12.
        if (keyword != null && info.name.contains(keyword)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(info.getName());
            int indexOf = info.name.indexOf(keyword);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_20A959));
            builder.setSpan(colorSpan, indexOf, indexOf + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.name.setText(builder);
        } else {
            holder.name.setText(info.getName());
        }
        holder.itemView.setTag(info);
        // The row's view id is set to its adapter position.
        holder.itemView.setId(position);
        holder.itemView.setOnClickListener(this);
        holder.marker.setVisibility(View.GONE);
        if (currPoiInfo == info) {
            holder.marker.setVisibility(View.VISIBLE);
            currMaker = holder.marker;
        } else if (position == 0 && currMaker == null) {
            holder.marker.setVisibility(View.VISIBLE);
            currMaker = holder.marker;
            mOnItemClickedListener.onItemClicked(info, null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(List<PoiInfo> list, String keyword) {
        this.list.clear();
        this.list.addAll(list);
        this.keyword = keyword;
        // Clearing the marker makes the next bind of row 0 pick a default again; currPoiInfo is
        // kept.
        this.currMaker = null;
        // Sorts the adapter's own copy, so the caller's list keeps its order.
        Collections.sort(this.list, new CoupleAddressAscComparator());
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public void onClick(View v) {
        PoiInfo tag = (PoiInfo) v.getTag();
        // Tapping the already chosen item does nothing.
        if (tag == currPoiInfo) return;
        View findViewById = v.findViewById(R.id.marker);
        findViewById.setVisibility(View.VISIBLE);
        // Unlike the automatic first-row choice, a tap passes the row view to the listener.
        mOnItemClickedListener.onItemClicked(tag, v);
        // Hides the marker view that was shown last, whether it was set by a tap, by the first
        // bind or by binding the tapped row again into a recycled holder.
        if (currMaker != null)
            currMaker.setVisibility(View.GONE);
        currMaker = findViewById;
        currPoiInfo = tag;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }
}
