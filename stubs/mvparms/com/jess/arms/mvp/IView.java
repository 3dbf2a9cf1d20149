/*
 * Stand-in for MVPArms (com.jess.arms): a view of the MVP pattern. showMessage is the screen's; the others default to what a
 * screen without them does: no loading indicator, launchActivity starts the Intent, killMyself does nothing.
 */
package com.jess.arms.mvp;

import android.content.Intent;

import com.jess.arms.utils.ArmsUtils;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(String message);

    default void launchActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    default void killMyself() {
    }
}
