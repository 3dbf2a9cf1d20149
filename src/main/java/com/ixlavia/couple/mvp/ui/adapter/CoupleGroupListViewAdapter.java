/*
 * Shows groups by name and icon in the shared logo-and-name row. A click opens
 * CoupleGroupChatActivity for the group with its id and name as extras. The host keeps the list
 * current through addAll, add, remove, update and clearAll. add puts a new group at the top, while
 * remove and update locate a group through CoupleGroup's equals.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.database.model.CoupleGroup;
import com.ixlavia.couple.mvp.ui.activity.CoupleGroupChatActivity;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleLogoNameViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * My groups; a click opens the group's chat.
 */
public class CoupleGroupListViewAdapter extends RecyclerView.Adapter<CoupleLogoNameViewHolder> implements View.OnClickListener {

    private final List<CoupleGroup> list = new ArrayList<>();

    @NonNull
    @Override
    public CoupleLogoNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CoupleLogoNameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.couple_item_contact_microserver, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CoupleLogoNameViewHolder holder, int position) {
        CoupleGroup group = list.get(position);
        holder.name.setText(group.name);
        holder.icon.load(group.getWebIcon(), group.getDefaultIconRID(), 999);
        // The tag carries the group to onClick.
        holder.itemView.setTag(group);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        CoupleGroup group = (CoupleGroup) v.getTag();
        Intent intent = new Intent(v.getContext(), CoupleGroupChatActivity.class);
        // The id is passed as a String, not as a number.
        intent.putExtra("SOURCE_ID", String.valueOf(group.id));
        intent.putExtra("SOURCE_NAME", group.name);
        v.getContext().startActivity(intent);
    }

    public void addAll(List<CoupleGroup> groups) {
        // Appends without clearing, so reloading the groups means calling clearAll first.
        list.addAll(groups);
        notifyDataSetChanged();
    }

    public void add(CoupleGroup group) {
        // Index 0 puts a newly added group at the top.
        list.add(0, group);
        notifyDataSetChanged();
    }

    public void remove(CoupleGroup group) {
        // Removes only the first equal group, and does nothing if there is none; the full refresh
        // runs either way.
        list.remove(group);
        notifyDataSetChanged();
    }

    public void update(CoupleGroup group) {
        // The stored group is replaced only when CoupleGroup's equals matches the new one;
        // otherwise nothing changes.
        int index = list.indexOf(group);
        if (index >= 0) {
            list.set(index, group);
            notifyItemChanged(index);
        }
    }

    public void clearAll() {
        list.clear();
        notifyDataSetChanged();
    }
}
