/*
 * Shows micro servers as logo-and-name rows and passes each tap to a CoupleOnItemClickedListener
 * with the tapped CoupleMicroServer and the row view. The listener must be set before any row is
 * tapped. addAll replaces the whole list and redraws it.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.database.model.CoupleMicroServer;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleLogoNameViewHolder;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnItemClickedListener;

import java.util.ArrayList;
import java.util.List;

public class CoupleMicroServerListViewAdapter extends RecyclerView.Adapter<CoupleLogoNameViewHolder> implements View.OnClickListener {

    private final List<CoupleMicroServer> list = new ArrayList<>();
    private CoupleOnItemClickedListener mOnItemClickedListener;

    public void setOnItemClickedListener(CoupleOnItemClickedListener clickedListener) {
        this.mOnItemClickedListener = clickedListener;
    }

    @Override
    public CoupleLogoNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.couple_item_contact_microserver, parent, false);
        return new CoupleLogoNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CoupleLogoNameViewHolder holder, int position) {
        CoupleMicroServer microServer = list.get(position);
        holder.name.setText(microServer.name);
        // Loads the logo from the server's logo field, falling back to a placeholder drawable.
        holder.icon.load(microServer.logo,R.drawable.couple_icon_microserver);
        holder.itemView.setOnClickListener(this);
        // onClick hands this tag to the listener as the clicked item.
        holder.itemView.setTag(microServer);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show until addAll runs again.
     */
    public void addAll(List<CoupleMicroServer> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public boolean isEmpty(){
        return list.isEmpty();
    }
    @Override
    public void onClick(View v) {
        // The listener receives the item as a plain Object, together with the row that was tapped.
        mOnItemClickedListener.onItemClicked(v.getTag(),v);
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }
}
