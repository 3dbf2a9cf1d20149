package com.ixlavia.couple.mvp.model.bean;

import java.util.List;

/**
 * One province of the city.json asset: its name (p) and its cities (c).
 */
public class CoupleProvinceBean {
    private String p;
    private List<CoupleCityBean> c;

    public String getP() {
        return p;
    }

    public List<CoupleCityBean> getC() {
        return c;
    }
}
