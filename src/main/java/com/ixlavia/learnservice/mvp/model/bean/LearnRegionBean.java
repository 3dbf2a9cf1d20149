/*
 * Holds LearnProvinceBean entries under citylist; the list is stored by reference and stays null
 * until set.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import java.util.List;

public class LearnRegionBean {

    private List<LearnProvinceBean> citylist;

    public List<LearnProvinceBean> getCitylist() {
        return citylist;
    }

    public void setCitylist(List<LearnProvinceBean> citylist) {
        this.citylist = citylist;
    }
}
