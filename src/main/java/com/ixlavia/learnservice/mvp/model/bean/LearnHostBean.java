package com.ixlavia.learnservice.mvp.model.bean;

/**
 * Answer of the message-record call: a success flag and the server's message, with no payload.
 */
public class LearnHostBean {

    private boolean success;
    private String message;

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
}
