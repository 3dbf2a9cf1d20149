package com.ixlavia.learnservice.mvp.model.bean;

/**
 * Wrapper of every answer from the course host: a success flag, the server's message and the
 * typed payload. A raw LearnHostBaseBean leaves the payload untyped.
 */
public class LearnHostBaseBean<T> {

    private boolean success;
    private String message;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
