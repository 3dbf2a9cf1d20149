/*
 * Plain BaseAdapter that shows each tool's name and icon resource from the given list. Inflated
 * rows are reused through a view holder stored as the row's tag.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyToolBean;

import java.util.List;

public class StudyToolAdapter extends BaseAdapter {

    private List<StudyToolBean> toolBeans;
    private LayoutInflater inflater;

    public StudyToolAdapter(Context context, List<StudyToolBean> list) {
        inflater = LayoutInflater.from(context);
        // The list is kept by reference, so changes the caller makes to it appear after the
        // adapter is notified.
        toolBeans = list;
    }

    @Override
    public int getCount() {
        return toolBeans.size();
    }

    @Override
    public StudyToolBean getItem(int position) {
        return toolBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its two child views are looked up once and stored as the tag.
        // Recycled rows read the tag back and skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.study_tool_item, parent, false);
            holder = new ViewHolder();
            holder.toolName = (TextView) convertView.findViewById(R.id.toolName);
            holder.toolIcon = (ImageView) convertView.findViewById(R.id.toolIcon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StudyToolBean bean = toolBeans.get(position);
        holder.toolName.setText(bean.getName());
        holder.toolIcon.setImageResource(bean.getIcon());
        return convertView;
    }

    static class ViewHolder {
        TextView toolName;
        ImageView toolIcon;
    }
}
