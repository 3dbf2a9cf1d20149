/*
 * Shows search hits in a ListView as couple_item_contact_microserver rows, each with the source's
 * name and icon. Every row view carries its source as a tag, so this adapter can act as the one
 * shared click handler and pass the tapped source to the registered contact listener. addAll swaps
 * in a whole new result set and redraws.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleLogoNameViewHolder;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnContactHandleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts, groups and public accounts a search found (a ListView's rows); a click opens the
 * contact.
 */
public class CoupleSearchResultContactsAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Backing list owned by the adapter and changed only by addAll, which copies the caller's
     * items into it rather than keeping the caller's list.
     */
    private final List<CoupleMessageSource> list = new ArrayList<>();

    private final Context context;

    private CoupleOnContactHandleListener onContactHandleListener;

    public CoupleSearchResultContactsAdapter(Context context) {
        this.context = context;
    }

    public void setOnContactHandleListener(CoupleOnContactHandleListener listener) {
        this.onContactHandleListener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CoupleMessageSource getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable across addAll.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, but a holder is built anew on each call, so its child
        // views are looked up again.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.couple_item_contact_microserver, parent, false);
        CoupleLogoNameViewHolder holder = new CoupleLogoNameViewHolder(view);
        CoupleMessageSource source = list.get(position);
        holder.name.setText(source.getName());
        holder.icon.load(source.getWebIcon(), source.getDefaultIconRID(), 999);
        // The source is stored under the R.id.name key so onClick can read back which row was
        // tapped.
        view.setTag(R.id.name, source);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Without a listener a tap does nothing.
        if (onContactHandleListener != null) {
            onContactHandleListener.onContactClicked((CoupleMessageSource) v.getTag(R.id.name));
        }
    }

    /**
     * Replaces the results.
     */
    public void addAll(List<? extends CoupleMessageSource> sources) {
        // Clearing first makes this a replace, not an append; an empty argument leaves the list
        // empty.
        list.clear();
        list.addAll(sources);
        notifyDataSetChanged();
    }
}
