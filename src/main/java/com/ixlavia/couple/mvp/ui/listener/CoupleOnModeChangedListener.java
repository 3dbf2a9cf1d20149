package com.ixlavia.couple.mvp.ui.listener;

/**
 * Told which mode a window switched to.
 */
public interface CoupleOnModeChangedListener {

    void onModeChanged(int mode);
}
