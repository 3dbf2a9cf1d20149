package com.ixlavia.couple.mvp.ui.listener;

import android.view.View;

/**
 * Told when a list item is clicked.
 */
public interface CoupleOnItemClickedListener<T> {

    void onItemClicked(T data, View itemView);
}
