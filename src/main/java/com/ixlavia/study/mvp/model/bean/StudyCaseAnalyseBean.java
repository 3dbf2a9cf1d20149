/*
 * Wraps one StudyCaseBean in the field map, which stays null until setMap is called.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyCaseAnalyseBean {
    private  StudyCaseBean map;

    public StudyCaseBean getMap() {
        return map;
    }

    public void setMap(StudyCaseBean map) {
        this.map = map;
    }
}
