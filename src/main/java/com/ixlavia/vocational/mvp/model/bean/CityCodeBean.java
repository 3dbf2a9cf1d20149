package com.ixlavia.vocational.mvp.model.bean;

/**
 * Region codes for "province,city" names, comma separated.
 */
public class CityCodeBean {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
