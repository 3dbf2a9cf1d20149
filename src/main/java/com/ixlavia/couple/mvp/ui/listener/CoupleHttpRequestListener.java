/*
 * Callback pair for one HTTP call, typed by its result class; both methods receive the call
 * object, so one listener shared by several calls can tell which call answered.
 */
package com.ixlavia.couple.mvp.ui.listener;

import com.ixlavia.couple.network.http.CoupleOriginalCall;
import com.ixlavia.couple.network.result.CoupleBaseResult;

/**
 * Answer of one HTTP call of CoupleHttpServiceManager.
 */
public interface CoupleHttpRequestListener<T extends CoupleBaseResult> {

    void onHttpRequestSucceed(T result, CoupleOriginalCall call);

    void onHttpRequestFailure(Exception exception, CoupleOriginalCall call);
}
