package com.ixlavia.couple.mvp.ui.listener;

/**
 * Told when a panel shows or hides.
 */
public interface CoupleOnVisibleChangedListener {

    void onVisibleChanged(int visibility);
}
