/*
 * Keeps one list of items for a ListView-style adapter. getCount, getItem and getItemId all read
 * that single list, and each item id equals its position. Subclasses only supply getView.
 */
package com.ixlavia.community.mvp.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SnsBaseListAdapter<T> extends BaseAdapter {

    private Context mContext;

    private List<T> mItems;

    public SnsBaseListAdapter(Context context) {
        this(context, null);
    }

    public SnsBaseListAdapter(Context context, List<T> items) {
        mContext = context;

        // A list passed in is used as is, without copying, so later changes made through either
        // reference are shared. A null list becomes a new empty list, so mItems is never null.
        mItems = items == null ? new ArrayList<T>() : items;
    }

    public void setItems(List<T> items) {
        // A null list is ignored and leaves the current items unchanged. Otherwise the contents
        // are replaced in place and the views are refreshed.
        if (items != null) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void addItem(T item) {
        if (item != null) {
            // Null items are skipped. No refresh is triggered here, so callers must call
            // notifyDataSetChanged themselves.
            mItems.add(item);
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    public List<T> getItems() {
        return mItems;
    }

    protected Context getContext() {
        return mContext;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
