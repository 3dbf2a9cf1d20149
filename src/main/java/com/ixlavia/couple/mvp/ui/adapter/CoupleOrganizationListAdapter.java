/*
 * Shows the entries of one level of the organisation tree. Each is a CoupleMessageSource drawn
 * from its own name, web icon and default icon, so departments and contacts share one list and one
 * row layout. addAll replaces the whole level, and a click passes the entry to the listener given
 * in the constructor.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleLogoNameViewHolder;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnItemClickedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The departments and contacts of one level of the organisation tree; a click goes to the listener.
 */
public class CoupleOrganizationListAdapter extends RecyclerView.Adapter<CoupleLogoNameViewHolder> implements View.OnClickListener {

    /**
     * Typed as CoupleMessageSource, so addAll's wildcard accepts a list of any of its subtypes.
     */
    private final List<CoupleMessageSource> list = new ArrayList<>();

    private final CoupleOnItemClickedListener onItemClickedListener;

    public CoupleOrganizationListAdapter(CoupleOnItemClickedListener listener) {
        this.onItemClickedListener = listener;
    }

    @NonNull
    @Override
    public CoupleLogoNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CoupleLogoNameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.couple_item_contact_microserver, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CoupleLogoNameViewHolder holder, int position) {
        CoupleMessageSource source = list.get(position);
        holder.name.setText(source.getName());
        holder.icon.load(source.getWebIcon(), source.getDefaultIconRID(), 999);
        // The tag carries the entry to onClick.
        holder.itemView.setTag(source);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        // The listener isn't checked for null, so the constructor must receive a real one.
        onItemClickedListener.onItemClicked(v.getTag(), v);
    }

    /**
     * Replaces the shown level.
     */
    public void addAll(List<? extends CoupleMessageSource> sources) {
        // Clearing first means moving to another level drops the previous level's entries.
        list.clear();
        list.addAll(sources);
        notifyDataSetChanged();
    }
}
