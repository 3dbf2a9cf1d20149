/*
 * Adds bottom and right spacing around grid cells, leaving out the right gap in the last column.
 */
package com.ixlavia.commonres;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NineGridItemDecoration extends RecyclerView.ItemDecoration {


    private int column;

    public NineGridItemDecoration(int column) {
        this.column = column;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取view 在布局中的位置。
        int childAdapterPosition = parent.getChildLayoutPosition(view);
        //获取当前子View数量。
        int adapterChildCount = parent.getChildCount();

        //最后一列
        if ((childAdapterPosition + 1) % column == 0) {
            //底部留白。
            //右边不用留白
            int bottom = 10;
            outRect.bottom = bottom;
        } else {
            //底部留白。
            int bottom = 10;
            outRect.bottom = bottom;
            //右边留白
            outRect.right = 10;
        }
    }
}
