/*
 * Holds a list of province beans under the citylist field, with a plain getter and setter for it.
 */
package com.ixlavia.couple.mvp.model.bean;

import java.util.List;

public class CoupleRegionBean {
    private List<CoupleProvinceBean> citylist;

    public List<CoupleProvinceBean> getCitylist() {
        return citylist;
    }

    public void setCitylist(List<CoupleProvinceBean> citylist) {
        this.citylist = citylist;
    }
}
