/*
 * Shows expression names as icons. Each name is looked up as the drawable "sns_" plus that name in
 * the app's own package. Each row's height is computed from the measured height of the grid's
 * parent. The item height starts at 24dp, and the max and min bounds are derived from it the first
 * time a row is bound.
 */
package com.ixlavia.community.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlavia.community.R;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

/**
 * 表情适配器
 */
public class SnsExpressionAdapter extends ArrayAdapter<String> {
    private static final int DEFAULT_HEIGHT_MAX_RATIO = 2;
    /**
     * Multiplies mItemHeight to give mItemHeightMax; it starts at 2.
     */
    private double mItemHeightMaxRatio = DEFAULT_HEIGHT_MAX_RATIO;
    private int mItemHeight;
    private int mItemHeightMax;
    private int mItemHeightMin;
    /**
     * Records the starting 24dp height. updateSize compares mItemHeight against it to decide
     * whether to replace the icon's layout params.
     */
    private final int mDefaultItemHeight;

    public SnsExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
        mItemHeight = ArmsUtils.dip2px(context, 24);
        mDefaultItemHeight = mItemHeight;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {// if it's not recycled, initialize some
            // attributes
            convertView = LayoutInflater.from(getContext()).inflate(
                // item represents an expression
                R.layout.sns_row_expression, null);
            holder = new ViewHolder();
            holder.iv_emoticon = convertView.findViewById(R.id.iv_emoticon);
            holder.ly_root = convertView.findViewById(R.id.ly_root);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String filename = getItem(position);
        // getIdentifier returns 0 when no drawable with that name exists in the package.
        int id = getContext().getResources().getIdentifier("sns_" + filename,
                "drawable", getContext().getPackageName());
        holder.iv_emoticon.setImageResource(id);
        updateSize(holder, parent);
        return convertView;
    }

    private void updateSize(final ViewHolder holder, ViewGroup parent) {
        // While mItemHeight still equals its starting value, the icon keeps the layout params from
        // its layout file.
        if (mDefaultItemHeight != mItemHeight) {
            holder.iv_emoticon.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
        }
        // These are set only while still zero, so they are fixed on the first bind. If 24dp is
        // 72px, max becomes 144px and min becomes 72px, and later calls keep those values.
        mItemHeightMax = mItemHeightMax == 0 ? (int) (mItemHeight * mItemHeightMaxRatio) : mItemHeightMax;
        mItemHeightMin = mItemHeightMin == 0 ? mItemHeight : mItemHeightMin;

        // The row height is a quarter of the grandparent's measured height after 22dp is removed.
        // For example, 400px with 22dp as 66px gives (400-66)/4 = 83 after integer division. This
        // needs the parent to have a View parent that has already been measured.
        final int width = (((View) parent.getParent()).getMeasuredHeight() - ArmsUtils.dip2px(getContext(), 22)) / 4;

        holder.ly_root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width));
    }

    public static class ViewHolder {
        ImageView iv_emoticon;
        LinearLayout ly_root;
    }
}
