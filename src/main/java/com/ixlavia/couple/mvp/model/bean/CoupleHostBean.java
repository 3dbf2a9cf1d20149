/*
 * Generic envelope around one payload; callers compare getCode() with 200 before reading
 * getData(), else show getMessage().
 */
package com.ixlavia.couple.mvp.model.bean;

/**
 * IM 服务返回的外层: code 200 为成功, data 为内容
 */
public class CoupleHostBean<T> {
    private int code;
    private String message;
    /**
     * T is picked per call, e.g. a member-info bean or a list of menus.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
