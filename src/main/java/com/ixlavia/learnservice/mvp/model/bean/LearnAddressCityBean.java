package com.ixlavia.learnservice.mvp.model.bean;

import java.util.Map;

/**
 * A province of the area list: its name and its cities by code.
 */
public class LearnAddressCityBean {

    private String name;
    private Map<String, LearnAddressAreaBean> cities;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, LearnAddressAreaBean> getCities() {
        return cities;
    }

    public void setCities(Map<String, LearnAddressAreaBean> cities) {
        this.cities = cities;
    }

}
