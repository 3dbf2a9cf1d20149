/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.adapter.AbsGridViewAvatarAdapter): a GridView
 * adapter over the emoji of SpanResource, rowNum of them from index gridViewNum on; a tap hands the
 * emoji's key and picture to the SelectAvatarInterface.
 */
package com.gensee.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.gensee.chat.gif.SpanResource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbsGridViewAvatarAdapter extends BaseAdapter {
    protected Context mContext;
    protected SelectAvatarInterface mSelectAvatarInterface;
    private final List<Map.Entry<String, Integer>> mItems = new ArrayList<>();

    public AbsGridViewAvatarAdapter(Context context, SelectAvatarInterface selectAvatarInterface, int gridViewNum, int rowNum) {
        mContext = context;
        mSelectAvatarInterface = selectAvatarInterface;
        List<Map.Entry<String, Integer>> all = new ArrayList<>(SpanResource.getBrowMap(context).entrySet());
        for (int i = Math.max(gridViewNum, 0); i < all.size() && i < gridViewNum + rowNum; i++) {
            mItems.add(all.get(i));
        }
    }

    protected abstract int getChatGvItemLyId();

    protected abstract AbsGridViewHolder getGridViewHolder(View view);

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsGridViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getChatGvItemLyId(), null);
            holder = getGridViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AbsGridViewHolder) convertView.getTag();
        }
        holder.init(mItems.get(position));
        return convertView;
    }

    protected abstract class AbsGridViewHolder {
        private final ImageView mImage;

        public AbsGridViewHolder(View view) {
            mImage = view.findViewById(getChatExpressionIvId());
        }

        protected abstract int getChatExpressionIvId();

        void init(final Map.Entry<String, Integer> item) {
            final Drawable drawable = mContext.getResources().getDrawable(item.getValue());
            mImage.setImageDrawable(drawable);
            mImage.setOnClickListener(v -> {
                if (mSelectAvatarInterface != null) mSelectAvatarInterface.selectAvatar(item.getKey(), drawable);
            });
        }
    }
}
