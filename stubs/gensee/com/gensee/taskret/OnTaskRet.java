/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.taskret.OnTaskRet): the result of an SDK task.
 */
package com.gensee.taskret;

public interface OnTaskRet {
    void onTaskRet(boolean isSuccess, int errorId, String desc);
}
