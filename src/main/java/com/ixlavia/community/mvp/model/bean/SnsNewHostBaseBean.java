package com.ixlavia.community.mvp.model.bean;

/**
 * Wrapper of every answer from the community host (v1 API): a success flag, the server's message
 * and the typed payload. A raw SnsNewHostBaseBean leaves the payload untyped.
 */
public class SnsNewHostBaseBean<T> {
    private boolean success;
    private String message;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
