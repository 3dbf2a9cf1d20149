package com.ixlavia.im.mvp.model.bean;

/**
 * Wrapper of every answer from the IM host: a success flag, the server's message and the typed
 * content. A raw IMHostBaseBean leaves the content untyped.
 */
public class IMHostBaseBean<T> {

    private boolean success;
    private String message;
    private T content;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
