/*
 * Read-only holder for one code string; the class offers no setter.
 */
package com.ixlavia.couple.mvp.model.bean;

/**
 * 地区名转换之后的编码, 省市区以逗号分隔
 */
public class CoupleCityCodeBean {
    private String code;

    public String getCode() {
        return code;
    }
}
