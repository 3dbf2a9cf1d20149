/*
 * Error and loading hooks that the other view interfaces inherit.
 */
package com.ixlavia.couple.mvp.view;

/**
 * baseView
 */

public interface CoupleBaseView {
    void showError(String msg);

    void showLoading();

    void hideLoading();
}
