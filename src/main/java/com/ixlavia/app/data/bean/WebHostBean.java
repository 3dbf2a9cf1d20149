/*
 * Generic envelope pairing an event type string with a payload of type T, such as ScanDataBean;
 * both fields start null.
 */
package com.ixlavia.app.data.bean;

/**
 * 交给网页的回调 (ZgjyAppSdk.zgjyAppCallback 的 json): type 为事件, result 为内容
 */
public class WebHostBean<T> {
    private String type;
    private T result;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
