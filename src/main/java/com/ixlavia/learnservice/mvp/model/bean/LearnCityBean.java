package com.ixlavia.learnservice.mvp.model.bean;

import java.util.List;

/**
 * One city of the city.json asset: its name (n) and its districts (a).
 */
public class LearnCityBean {

    private String n;
    private List<LearnDistrictBean> a;

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public List<LearnDistrictBean> getA() {
        return a;
    }

    public void setA(List<LearnDistrictBean> a) {
        this.a = a;
    }
}
