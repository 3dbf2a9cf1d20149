package com.ixlavia.community.mvp.model.bean;

/**
 * Wrapper of the answers of the older api.php host (publishing, topics): a success flag, the
 * server's message and the typed payload.
 */
public class SnsHostBaseBean<T> {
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
