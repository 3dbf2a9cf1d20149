package com.ixlavia.learnservice.mvp.model.bean;

import java.util.Map;

/**
 * A city of the area list: its name and its areas (code to name).
 */
public class LearnAddressAreaBean {

    private String name;
    private Map<String, String> areas;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, String> getAreas() {
        return areas;
    }

    public void setAreas(Map<String, String> areas) {
        this.areas = areas;
    }

}
