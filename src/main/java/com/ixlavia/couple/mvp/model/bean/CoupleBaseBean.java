/*
 * Generic response envelope: a numeric code, a message and a payload of type T.
 */
package com.ixlavia.couple.mvp.model.bean;

public class CoupleBaseBean<T> {
    public int code;
    public String msg;
    public T data;
}
