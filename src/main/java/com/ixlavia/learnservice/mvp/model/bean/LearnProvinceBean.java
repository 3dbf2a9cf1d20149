package com.ixlavia.learnservice.mvp.model.bean;

import java.util.List;

/**
 * One province of the city.json asset: its name (p) and its cities (c).
 */
public class LearnProvinceBean {

    private String p;
    private List<LearnCityBean> c;

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public List<LearnCityBean> getC() {
        return c;
    }

    public void setC(List<LearnCityBean> c) {
        this.c = c;
    }
}
