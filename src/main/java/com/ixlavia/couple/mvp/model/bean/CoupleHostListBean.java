/*
 * Same shape as CoupleHostBean except that the payload sits in dataList, for responses that return
 * lists.
 */
package com.ixlavia.couple.mvp.model.bean;

/**
 * IM 服务返回列表的外层: code 200 为成功, dataList 为内容
 */
public class CoupleHostListBean<T> {
    private int code;
    private String message;
    private T dataList;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getDataList() {
        return dataList;
    }
}
