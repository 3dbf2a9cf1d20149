/*
 * Callbacks a paging list uses to ask for the next page and to report that scrolling has begun.
 */
package com.ixlavia.couple.mvp.ui.listener;

/**
 * Paging of CoupleLoadMoreRecyclerView.
 */
public interface CoupleOnLoadRecyclerViewListener {

    void onGetNextPage();

    void onListViewStartScroll();
}
