/*
 * Stand-in for Tencent X5 (TBS) com.tencent.smtt.sdk.ValueCallback: android.webkit's callback.
 */
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
    @Override
    void onReceiveValue(T value);
}
