/*
 * Adds fixed spacing between the cells of a grid RecyclerView: every cell gets a bottom gap, and
 * each cell outside the first column gets a left gap.
 */
package com.ixlavia.couple.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.jess.arms.utils.ArmsUtils;

public class CoupleAlbumPaddingDecoration extends RecyclerView.ItemDecoration {

    /**
     * 3dp converted to pixels once, using the application context.
     */
    private final int space = ArmsUtils.dip2px(CoupleAppLifecycleImpl.getInstance(), 3);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Despite the name, this holds the span count, and the cast requires a GridLayoutManager.
        // Example: with 4 spans, positions 0, 4 and 8 get no left gap.
        int itemCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        outRect.bottom = space;
        if(position % itemCount != 0){//如果不是在第一列,左边都设置间距
            outRect.left = space;
        }
    }
}
