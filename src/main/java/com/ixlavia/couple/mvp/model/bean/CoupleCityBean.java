package com.ixlavia.couple.mvp.model.bean;

import java.util.List;

/**
 * One city of the city.json asset: its name (n) and its districts (a).
 */
public class CoupleCityBean {
    private String n;
    private List<CoupleDistrictBean> a;

    public String getN() {
        return n;
    }

    public List<CoupleDistrictBean> getA() {
        return a;
    }
}
