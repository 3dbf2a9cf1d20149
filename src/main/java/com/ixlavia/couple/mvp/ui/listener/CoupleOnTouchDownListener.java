package com.ixlavia.couple.mvp.ui.listener;

/**
 * Told when a list is touched.
 */
public interface CoupleOnTouchDownListener {

    void onTouchDown();
}
