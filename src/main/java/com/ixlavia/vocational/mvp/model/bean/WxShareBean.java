package com.ixlavia.vocational.mvp.model.bean;

/**
 * The result code of a WeChat share, handed to the web page.
 */
public class WxShareBean {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
