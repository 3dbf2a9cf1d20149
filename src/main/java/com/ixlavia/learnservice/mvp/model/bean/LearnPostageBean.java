/*
 * Holds one text value, feight, returned unchanged; it is null until set and never parsed here.
 */
package com.ixlavia.learnservice.mvp.model.bean;

public class LearnPostageBean {

    private String feight;

    public String getFeight() {
        return feight;
    }

    public void setFeight(String feight) {
        this.feight = feight;
    }
}
