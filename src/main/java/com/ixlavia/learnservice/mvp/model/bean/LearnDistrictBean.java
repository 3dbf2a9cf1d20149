package com.ixlavia.learnservice.mvp.model.bean;

/**
 * One district of the city.json asset: its name (s).
 */
public class LearnDistrictBean {

    private String s;

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }
}
