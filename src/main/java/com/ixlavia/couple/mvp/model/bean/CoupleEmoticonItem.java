package com.ixlavia.couple.mvp.model.bean;

import java.io.Serializable;

/**
 * One emoticon: the text it stands for in a message (e.g. "[smile]") and its picture.
 */
public class CoupleEmoticonItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;

    public int resId;

    public CoupleEmoticonItem(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }
}
