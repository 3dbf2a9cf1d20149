/*
 * Holds the three region names picked in a place selector as plain mutable strings; none of them
 * is checked, so any may be null.
 */
package com.ixlavia.learnservice.mvp.ui.event;

/**
 * 地址选择返回之后的Event
 */

public class LearnPlaceSelectEvent {
    private String PROVINCE_NAME;
    private String CITY_NAME;
    private String DISTRICT_NAME;

    /**
     * All three parameters are Strings in province, city, district order, so swapping them still
     * compiles but mislabels the region.
     */
    public LearnPlaceSelectEvent(String PROVINCE_NAME, String CITY_NAME, String DISTRICT_NAME) {
        this.PROVINCE_NAME = PROVINCE_NAME;
        this.CITY_NAME = CITY_NAME;
        this.DISTRICT_NAME = DISTRICT_NAME;
    }

    public String getPROVINCE_NAME() {
        return PROVINCE_NAME;
    }

    public void setPROVINCE_NAME(String PROVINCE_NAME) {
        this.PROVINCE_NAME = PROVINCE_NAME;
    }

    public String getCITY_NAME() {
        return CITY_NAME;
    }

    public void setCITY_NAME(String CITY_NAME) {
        this.CITY_NAME = CITY_NAME;
    }

    public String getDISTRICT_NAME() {
        return DISTRICT_NAME;
    }

    public void setDISTRICT_NAME(String DISTRICT_NAME) {
        this.DISTRICT_NAME = DISTRICT_NAME;
    }
}
