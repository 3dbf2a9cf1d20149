package com.ixlavia.couple.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleLogoNameViewHolder;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnContactHandleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts, groups and public accounts a search found; a click opens the contact.
 */
public class CoupleSearchResultContactsAdapter extends RecyclerView.Adapter<CoupleLogoNameViewHolder> implements View.OnClickListener {

    private final List<CoupleMessageSource> list = new ArrayList<>();

    private CoupleOnContactHandleListener onContactHandleListener;

    public CoupleSearchResultContactsAdapter(CoupleOnContactHandleListener listener) {
        this.onContactHandleListener = listener;
    }

    public void setOnContactHandleListener(CoupleOnContactHandleListener listener) {
        this.onContactHandleListener = listener;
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
        holder.itemView.setTag(source);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        if (onContactHandleListener != null) {
            onContactHandleListener.onContactClicked((CoupleMessageSource) v.getTag());
        }
    }

    /**
     * Replaces the results.
     */
    public void addAll(List<? extends CoupleMessageSource> sources) {
        list.clear();
        list.addAll(sources);
        notifyDataSetChanged();
    }
}
