package com.ixlavia.vocational.mvp.ui.event;

/**
 * Carries the region the user picked: parent region id, region id, region name and province.
 */
public class RegionEvent {//选择行政区划
    private String p_region_id;
    private String region_id;
    private String region_name;
    private String province;

    public RegionEvent(String p_region_id, String region_id, String region_name, String province) {
        this.p_region_id = p_region_id;
        this.region_id = region_id;
        this.region_name = region_name;
        this.province = province;
    }

    public String getP_region_id() {
        return p_region_id;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getProvince() {
        return province;
    }
}
