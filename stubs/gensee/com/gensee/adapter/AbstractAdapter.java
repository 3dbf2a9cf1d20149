/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.adapter.AbstractAdapter): a ListView adapter
 * over a list of items, whose rows come from createView and are filled by their view holder.
 */
package com.gensee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mList = new ArrayList<>();

    public AbstractAdapter(Context context) {
        mContext = context;
    }

    public void notifyData(List<T> list) {
        mList = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbstractViewHolder holder;
        if (convertView == null) {
            convertView = createView(LayoutInflater.from(mContext));
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AbstractViewHolder) convertView.getTag();
        }
        holder.init(position);
        return convertView;
    }

    protected abstract View createView(LayoutInflater inflater);

    protected abstract AbstractViewHolder createViewHolder(View view);

    public abstract static class AbstractViewHolder {
        public abstract void init(int position);
    }
}
