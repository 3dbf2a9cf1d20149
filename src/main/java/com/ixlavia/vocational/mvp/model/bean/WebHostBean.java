package com.ixlavia.vocational.mvp.model.bean;

/**
 * Envelope of an answer to a web page's request: the request type and its result.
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
