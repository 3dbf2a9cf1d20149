/*
 * Stand-in for MVPArms (com.jess.arms): a model of the MVP pattern.
 */
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
