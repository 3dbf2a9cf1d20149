/*
 * Vertical layout that builds a grid of square image views from a list of image addresses. Callers
 * set the loader, the maximum width and the click listener, then call setList. setList removes all
 * children, adds one horizontal row per three images and loads each image through the loader.
 * Loader and width are read only inside setList, while the listener is read at click time.
 */
package com.ixlavia.learnservice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答里的多图：每行三张方图，点一张把它的位置交给 OnItemClickListener
 */
public class LearnMultiImageView extends LinearLayout {
    private static final int COLUMNS = 3;
    /**
     * Gap in pixels between columns and between rows.
     */
    private static final int SPACE = 8;

    private ImageLoader mImageLoader;
    private OnItemClickListener mOnItemClickListener;
    private List<String> mList = new ArrayList<>();
    /**
     * Stays 0 until setMaxWidth is called, and setList then uses the screen width.
     */
    private int mMaxWidth;

    public LearnMultiImageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public LearnMultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 按图片地址（网址或本地路径）重建图片格子；空列表清空
     */
    public void setList(List<String> list) {
        // A null list becomes empty, so the call only clears the grid; a non-null list is kept as
        // given.
        mList = list == null ? new ArrayList<>() : list;
        removeAllViews();
        int width = mMaxWidth > 0 ? mMaxWidth : getResources().getDisplayMetrics().widthPixels;
        // The cell side is the width minus the two gaps, divided by three. For 1080 px that is
        // (1080 - 16) / 3 = 354 px, with integer division dropping the remainder.
        int size = (width - SPACE * (COLUMNS - 1)) / COLUMNS;
        LinearLayout row = null;
        for (int i = 0; i < mList.size(); i++) {
            // Every third index starts a new row, so row is set before any image is added; 7
            // images give rows of 3, 3 and 1.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Only rows after the first get a top gap.
                if (i > 0) rowParams.topMargin = SPACE;
                addView(row, rowParams);
            }
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            // Cells after the first in a row get a left gap, so a full row is 3 cells plus 2 gaps
            // wide.
            if (i % COLUMNS != 0) params.leftMargin = SPACE;
            row.addView(imageView, params);
            // A final copy of the index, so each click reports its own list position.
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
            // Without a loader the cells stay blank but still take clicks.
            if (mImageLoader != null) {
                mImageLoader.loadImage(getContext(), ImageConfigImpl.builder().url(mList.get(i)).imageView(imageView).build());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
