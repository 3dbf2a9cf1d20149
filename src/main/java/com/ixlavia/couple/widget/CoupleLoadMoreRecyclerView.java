package com.ixlavia.couple.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.mvp.model.bean.CouplePage;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnLoadRecyclerViewListener;

/**
 * A vertical list that asks its listener for the next page when it is scrolled to its end; the
 * footer view (its progress) shows while a page loads.
 */
public class CoupleLoadMoreRecyclerView extends RecyclerView {

    private CoupleOnLoadRecyclerViewListener onLoadEventListener;

    private View footerView;

    private boolean loading;

    private boolean hasMore = true;

    public CoupleLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public CoupleLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_DRAGGING && onLoadEventListener != null) {
                    onLoadEventListener.onListViewStartScroll();
                }
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(1) && hasMore && !loading && onLoadEventListener != null) {
                    showProgressBar();
                    onLoadEventListener.onGetNextPage();
                }
            }
        });
    }

    public void setOnLoadEventListener(CoupleOnLoadRecyclerViewListener listener) {
        this.onLoadEventListener = listener;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public void showProgressBar() {
        loading = true;
        if (footerView != null) footerView.setVisibility(VISIBLE);
    }

    public void hideHintView() {
        if (footerView != null) footerView.setVisibility(GONE);
    }

    /**
     * Ends the loading of a page; with no page or no more pages nothing more is asked for.
     */
    public void showMoreComplete(CouplePage page) {
        loading = false;
        hasMore = page != null && page.hasMore();
        hideHintView();
    }
}
