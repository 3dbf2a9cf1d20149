/*
 * Shows a list of image URLs either as one half-screen-wide image or as a 2- or 3-column grid. It
 * reports the tapped index to an optional listener. The image loader comes from the app component,
 * and the adapter is created once and reused on later calls.
 */
package com.ixlavia.commonres;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.adapter.NineGridAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class NineGridView extends LinearLayout {
    private RecyclerView mRecyclerView;
    private ImageView mImgSingle;
    private ImageLoader mImageLoader;
    private DisplayMetrics display;
    private OnItemClickListener mListener;
    private NineGridAdapter mAdapter;


    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_nine_grid, this, true);
        mRecyclerView = findViewById(R.id.recyclerView);
        mImgSingle = findViewById(R.id.imgSingle);
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
        display = context.getResources().getDisplayMetrics();
    }

    public void addPhotoList(List<String> imgList) {
        // A single image skips the grid. Its width is set to half the screen width in pixels, e.g.
        // 540 px on a 1080 px wide display.
        if (imgList.size() == 1) {

            mImgSingle.setVisibility(VISIBLE);
            mRecyclerView.setVisibility(GONE);

            ViewGroup.LayoutParams layoutParams = mImgSingle.getLayoutParams();
            layoutParams.width = display.widthPixels / 2;
            mImgSingle.setLayoutParams(layoutParams);

            // An empty or null URL shows the default image directly. A URL that fails to load
            // falls back to the same image through the loader's error and fallback settings.
            if (!TextUtils.isEmpty(imgList.get(0))) {
                mImageLoader.loadImage(getContext(), ImageConfigImpl
                        .builder()
                        .errorPic(R.mipmap.default_image)
                        .fallback(R.mipmap.default_image)
                        .url(imgList.get(0))
                        .imageView(mImgSingle)
                        .build());
            } else {
                mImgSingle.setImageResource(R.mipmap.default_image);
            }

            mImgSingle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The single image always reports index 0.
                        mListener.OnItemClik(0);
                    }
                }
            });
        } else {
            mImgSingle.setVisibility(GONE);
            mRecyclerView.setVisibility(VISIBLE);

            GridLayoutManager gridLayoutManager;
            NineGridItemDecoration nineGridItemDecoration;
            // Two or four images use 2 columns, giving 2x1 or 2x2. Any other count uses 3 columns,
            // including an empty list, which falls into this branch.
            if (imgList.size() == 2 || imgList.size() == 4) {
                gridLayoutManager = new GridLayoutManager(getContext(), 2);
                nineGridItemDecoration = new NineGridItemDecoration(2);
            } else {
                gridLayoutManager = new GridLayoutManager(getContext(), 3);
                nineGridItemDecoration = new NineGridItemDecoration(3);
            }
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            //移除之前添加的分隔，避免重复设置时间距叠加
            while (mRecyclerView.getItemDecorationCount() > 0) {
                mRecyclerView.removeItemDecorationAt(0);
            }
            mRecyclerView.addItemDecoration(nineGridItemDecoration);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            // The adapter and its click listener are set up only on the first call; later calls
            // only replace the data, while the layout manager and decoration are replaced every
            // time.
            if (mAdapter != null) {
                mAdapter.setNewData(imgList);
            } else {
                mAdapter = new NineGridAdapter(imgList, getContext(), mImageLoader);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (mListener != null) {
                            mListener.OnItemClik(position);
                        }
                    }
                });
            }
        }
    }

    public OnItemClickListener getListener() {
        return mListener;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the 0-based index of the tapped image.
         */
        void OnItemClik(int position);
    }
}
