package com.ixlavia.couple.mvp.ui.listener;

/**
 * Answer of a permission request.
 */
public interface CoupleOnPermissionListener {

    void onGranted();

    void onDenied();
}
