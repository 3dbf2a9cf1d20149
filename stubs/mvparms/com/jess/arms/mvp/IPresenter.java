/*
 * Stand-in for MVPArms (com.jess.arms): a presenter of the MVP pattern.
 */
package com.jess.arms.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
