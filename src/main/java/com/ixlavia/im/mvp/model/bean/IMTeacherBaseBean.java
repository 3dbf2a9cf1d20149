package com.ixlavia.im.mvp.model.bean;

/**
 * Wrapper of the answers from the teacher host (the headmaster's filters, students and teachers).
 */
public class IMTeacherBaseBean<T> {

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
