/*
 * Generic list response: an Integer code, which can be null, and a list of T.
 */
package com.ixlavia.couple.mvp.model.bean;

import java.util.List;

public class CoupleIMBaseBean<T> {
    public Integer code;
    public List<T> dataList;
}
