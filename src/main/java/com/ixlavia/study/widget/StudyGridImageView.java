/*
 * Rebuilds the grid from scratch on every setList call, adding one square, center-cropped
 * ImageView per entry and asking the ImageLoader to fill it. Click and long-click listeners are
 * looked up when the user touches a photo, so they can be set at any time, but the loader must be
 * set before setList or the new views stay blank.
 */
package com.ixlavia.study.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen photos in a grid of three columns, loaded with the app's ImageLoader; each photo
 * reports its position to the click and long-click listeners.
 */
public class StudyGridImageView extends GridLayout {
    private ImageLoader mImageLoader;
    private List<String> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public StudyGridImageView(Context context) {
        this(context, null);
    }

    public StudyGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    /**
     * Shows the photos of the list (local paths or URLs), replacing the ones shown.
     */
    public void setList(List<String> list) {
        // A null list becomes an empty one, so mList is never null; a non-null list is kept by
        // reference, not copied.
        mList = list == null ? new ArrayList<>() : list;
        removeAllViews();
        // Each cell is a quarter of the screen width in pixels: on a 1080 px wide screen that is
        // 270 px, and three cells with 4 px margins on both sides take 3 × 278 = 834 px.
        int size = getResources().getDisplayMetrics().widthPixels / 4;
        for (int i = 0; i < mList.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(4, 4, 4, 4);
            addView(imageView, params);
            if (mImageLoader != null) {
                mImageLoader.loadImage(getContext(), ImageConfigImpl.builder().url(mList.get(i)).imageView(imageView).build());
            }
            imageView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, position);
            });
            // The long press is consumed only when a listener exists; otherwise returning false
            // lets the default handling run.
            imageView.setOnLongClickListener(v -> {
                if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.onItemLongClick(v, position);
                    return true;
                }
                return false;
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
