package com.ixlavia.couple.mvp.ui.listener;

/**
 * The two buttons of CoupleCustomDialog.
 */
public interface CoupleOnDialogButtonClickListener {

    void onLeftButtonClicked();

    void onRightButtonClicked();
}
