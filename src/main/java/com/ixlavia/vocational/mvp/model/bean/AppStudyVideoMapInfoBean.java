/*
 * Wraps exactly one AppStudyVideoInfoBean under the property map, which is null until setMap is
 * called.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class AppStudyVideoMapInfoBean {

    private AppStudyVideoInfoBean map;

    public AppStudyVideoInfoBean getMap() {
        return map;
    }

    public void setMap(AppStudyVideoInfoBean map) {
        this.map = map;
    }
}
