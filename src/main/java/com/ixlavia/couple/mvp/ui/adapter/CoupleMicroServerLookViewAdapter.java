/*
 * Shows the server's public accounts by name and logo in the shared row and passes a clicked
 * CoupleMicroServer to the listener. addAll replaces the whole list, and isEmpty lets the host
 * check whether any were loaded. The listener comes from the constructor and can be swapped or
 * cleared later with the setter.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.database.model.CoupleMicroServer;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleLogoNameViewHolder;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnItemClickedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * All public accounts of the server; a click goes to the listener.
 */
public class CoupleMicroServerLookViewAdapter extends RecyclerView.Adapter<CoupleLogoNameViewHolder> implements View.OnClickListener {

    private final List<CoupleMicroServer> list = new ArrayList<>();

    /**
     * Not final, so setOnItemClickedListener can replace it after construction.
     */
    private CoupleOnItemClickedListener onItemClickedListener;

    public CoupleMicroServerLookViewAdapter(CoupleOnItemClickedListener listener) {
        this.onItemClickedListener = listener;
    }

    public void setOnItemClickedListener(CoupleOnItemClickedListener listener) {
        this.onItemClickedListener = listener;
    }

    @NonNull
    @Override
    public CoupleLogoNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CoupleLogoNameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.couple_item_contact_microserver, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CoupleLogoNameViewHolder holder, int position) {
        CoupleMicroServer server = list.get(position);
        holder.name.setText(server.name);
        holder.icon.load(server.logo, R.drawable.couple_icon_microserver);
        // The tag carries the account to onClick.
        holder.itemView.setTag(server);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        // A null listener, for instance after setOnItemClickedListener(null), makes clicks do
        // nothing.
        if (onItemClickedListener != null) {
            onItemClickedListener.onItemClicked(v.getTag(), v);
        }
    }

    public void addAll(List<CoupleMicroServer> servers) {
        // Clearing first makes each call a replacement rather than an append.
        list.clear();
        // A null list leaves the adapter empty rather than throwing.
        if (servers != null) list.addAll(servers);
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }
}
