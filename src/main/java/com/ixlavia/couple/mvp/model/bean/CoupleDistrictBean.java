package com.ixlavia.couple.mvp.model.bean;

/**
 * One district of the city.json asset: its name (s).
 */
public class CoupleDistrictBean {
    private String s;

    public String getS() {
        return s;
    }
}
