/*
 * Turns an RxJava DisposableObserver into begin, success, wrong and end hooks. onStart runs
 * onBegin, each emitted item goes to onSuccess, and completion calls onEnd. Errors are mapped to a
 * code and message for onWrong, then onEnd runs too, so cleanup placed there happens on both
 * paths.
 */
package com.ixlavia.couple.network;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class CoupleApiCallback<T> extends DisposableObserver<T> {
    public static final String ERROR_SERVER_MSG = "服务器异常";
    public static final String ERROR_CONNECT_TIMEOUT = "请求超时，请稍后再试";
    public static final String ERROR_CONNECT_UNAVAILABLE = "网络连接不可用，请检查网络设置";
    public static final String ERROR_UNKNOWN = "未知错误";

    @Override
    public void onStart() {
        onBegin();
    }

    @Override
    public void onComplete() {
        onEnd();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // HTTP errors keep the server's status code, so a 500 response yields onWrong(500,
        // ERROR_SERVER_MSG).
        if (e instanceof HttpException) {
            onWrong(((HttpException) e).code(), ERROR_SERVER_MSG);
        } else if (e instanceof SocketTimeoutException) {
            //请求超时
            onWrong(10001, ERROR_CONNECT_TIMEOUT);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            //网络无法连接
            onWrong(10002, ERROR_CONNECT_UNAVAILABLE);
        } else {
            onWrong(10010, ERROR_UNKNOWN);
        }
        onEnd();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T data);

    public abstract void onWrong(int errorCode, String errorMsg);

    public abstract void onBegin();

    public abstract void onEnd();

    protected boolean isSuccess(int resultCode) {
        // Any positive result code counts as success, so 0 and negative codes fail.
        return resultCode > 0;
    }

    protected void onSessionTimeOut() { }

}
