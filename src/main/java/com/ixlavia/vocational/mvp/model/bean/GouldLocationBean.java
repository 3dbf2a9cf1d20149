/*
 * Keeps two coordinate pairs side by side: lat and lng go with the province, city, district and
 * address, while currentLat and currentLng hold a separate current position. is_current marks
 * which of the two is in use.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * A location fix from AMap, kept beside the chosen region.
 */
public class GouldLocationBean {
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * The coordinates are primitive doubles, so any that are never set read as 0.0, a real point
     * on the map that cannot be told apart from a true zero.
     */
    private double lat;
    private double lng;
    /**
     * This pair is set separately from lat and lng; setting one pair does not update the other.
     */
    private double currentLat;
    private double currentLng;
    /**
     * is_current is a string flag; this class does not limit its values.
     */
    private String is_current;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getCurrentLat() {
        return currentLat;
    }

    public void setCurrentLat(double currentLat) {
        this.currentLat = currentLat;
    }

    public double getCurrentLng() {
        return currentLng;
    }

    public void setCurrentLng(double currentLng) {
        this.currentLng = currentLng;
    }

    public String getIs_current() {
        return is_current;
    }

    public void setIs_current(String is_current) {
        this.is_current = is_current;
    }
}
