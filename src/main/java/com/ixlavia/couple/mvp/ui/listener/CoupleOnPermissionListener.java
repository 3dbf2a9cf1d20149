package com.ixlavia.couple.mvp.ui.listener;

/**
 * Answer of a permission request.
 */
public interface CoupleOnPermissionListener {

    void onGranted();

    /** most callers only act on a grant */
    default void onDenied() {
    }
}
