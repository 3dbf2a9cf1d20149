/*
 * Generic no-op HTTP request listener; both callbacks ignore the typed result, exception and call,
 * so a subclass overrides only what it needs.
 */
package com.ixlavia.couple.network.http;

import com.ixlavia.couple.mvp.ui.listener.CoupleHttpRequestListener;
import com.ixlavia.couple.network.result.CoupleBaseResult;

public class CoupleSimpleHttpRequestListener<T extends CoupleBaseResult> implements CoupleHttpRequestListener<T> {

    @Override
    public void onHttpRequestFailure(Exception exception, CoupleOriginalCall call) {
    }

    @Override
    public void onHttpRequestSucceed(T result, CoupleOriginalCall call) {
    }
}
