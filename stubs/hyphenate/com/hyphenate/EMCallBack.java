/*
 * Stand-in for the Easemob/Hyphenate IM SDK (com.hyphenate), which no registry serves: the result
 * callback of a login, logout, send or download.
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
