/*
 * Image button that fades out when the user starts dragging an attached RecyclerView. It fades
 * back in once scrolling stops with the first item fully visible. Nothing happens until attach is
 * called, which builds two 300 ms alpha animations and adds the scroll listener.
 */
package com.ixlavia.community.widget;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;

/**
 * Description : 悬浮按钮
 */

public class FloatingView extends AppCompatImageButton {

    private AlphaAnimation mShowAnim; //显示动画
    private AlphaAnimation mHiddenAmin; //隐藏动画

    public FloatingView(Context context) {
        super(context);
    }

    public FloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call adds another scroll listener, so attaching twice runs the logic twice.
     */
    public void attach(RecyclerView recyclerView) {
        mShowAnim = new AlphaAnimation(0, 1);
        mShowAnim.setDuration(300);

        mHiddenAmin = new AlphaAnimation(1, 0);
        mHiddenAmin.setDuration(300);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast requires a LinearLayoutManager or a subclass. Any other layout manager
                // throws ClassCastException here.
                LinearLayoutManager ll = (LinearLayoutManager) recyclerView.getLayoutManager();
                int next = ll.findFirstCompletelyVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The button reappears only at the top. If scrolling stops anywhere else, it
                    // stays hidden.
                    if (next == 0) {
                        startAnimation(mShowAnim);
                        setVisibility(VISIBLE);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Hides only when currently visible, so repeated drag events do not restart
                    // the fade.
                    if (getVisibility() == VISIBLE) {
                        startAnimation(mHiddenAmin);
                        // INVISIBLE keeps the button's layout space, unlike GONE.
                        setVisibility(INVISIBLE);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
}
