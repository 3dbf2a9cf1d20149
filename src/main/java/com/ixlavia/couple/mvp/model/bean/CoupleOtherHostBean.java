package com.ixlavia.couple.mvp.model.bean;

/**
 * 单位服务返回的外层: status 200 为成功, msg 为提示, data 为内容
 */
public class CoupleOtherHostBean<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
