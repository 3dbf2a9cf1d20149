/*
 * Single callback that passes the search box's keyword to the screen that runs the search.
 */
package com.ixlavia.couple.mvp.ui.listener;

/**
 * Search box actions.
 */
public interface CoupleOnSearchActionListener {

    void onSearchKeyword(String keyword);
}
