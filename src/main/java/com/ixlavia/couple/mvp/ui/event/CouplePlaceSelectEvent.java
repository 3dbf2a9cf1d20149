/*
 * Carries the province, city and district names picked on the place screen. All three are set
 * together in the constructor and only read through getters, and a null passed in stays null.
 */
package com.ixlavia.couple.mvp.ui.event;

/**
 * 地址选择返回之后的Event (tag "CouplePlaceSelect")
 */
public class CouplePlaceSelectEvent {
    private String PROVINCE_NAME;
    private String CITY_NAME;
    private String DISTRICT_NAME;

    public CouplePlaceSelectEvent(String PROVINCE_NAME, String CITY_NAME, String DISTRICT_NAME) {
        this.PROVINCE_NAME = PROVINCE_NAME;
        this.CITY_NAME = CITY_NAME;
        this.DISTRICT_NAME = DISTRICT_NAME;
    }

    public String getPROVINCE_NAME() {
        return PROVINCE_NAME;
    }

    public String getCITY_NAME() {
        return CITY_NAME;
    }

    public String getDISTRICT_NAME() {
        return DISTRICT_NAME;
    }
}
