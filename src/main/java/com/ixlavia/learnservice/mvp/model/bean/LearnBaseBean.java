package com.ixlavia.learnservice.mvp.model.bean;

/**
 * Wrapper of the billing host's answers (orders, bills, invoices): a numeric code, a message and
 * the typed payload.
 */
public class LearnBaseBean<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
