/*
 * Supplies the cells of one emoji page. Each cell shows either the delete icon, a blank
 * placeholder for an entry with no character, or the emoji image. The emoji image also carries its
 * ChatEmoji as the image view's tag.
 */
package com.ixlavia.customer.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixlavia.customer.R;
import com.moor.imkf.model.entity.ChatEmoji;

import java.util.List;

public class KfFaceAdapter extends BaseAdapter {
    private int size;
    private List<ChatEmoji> data;
    private LayoutInflater inflater;

    public KfFaceAdapter(Context context, List<ChatEmoji> datas) {
        inflater = LayoutInflater.from(context);
        data = datas;
        // The count is fixed when the adapter is constructed. Later changes to the list do not
        // change getCount.
        size = datas.size();
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final ChatEmoji bean = data.get(position);
        // A new cell is inflated only when there is no recycled view. Recycled views keep their
        // holder in the tag, which avoids repeating the findViewById lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.kf_viewpager_item_face, null);
            holder.mIvFace = (ImageView) convertView.findViewById(R.id.item_iv_face);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The delete entry is recognised by its drawable id and drawn with that drawable. Entries
        // with an empty character are shown as blank cells.
        if (bean.getId() == R.drawable.kf_face_del_icon) {
            convertView.setBackground(null);
            holder.mIvFace.setImageResource(bean.getId());
        } else if (TextUtils.isEmpty(bean.getCharacter())) {
            convertView.setBackground(null);
            holder.mIvFace.setImageDrawable(null);
        } else {
            // Tagging the image view with the emoji lets the code that handles cell clicks read
            // which emoji was picked.
            holder.mIvFace.setTag(bean);
            holder.mIvFace.setImageResource(bean.getId());
        }
        return convertView;
    }

    class ViewHolder {
        ImageView mIvFace;
    }


}
