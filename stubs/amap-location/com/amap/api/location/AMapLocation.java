/*
 * Stand-in for AMap location (com.amap.api.location), which no registry serves: a location fix as the listener reads it.
 */
package com.amap.api.location;

/**
 * Unlike AMap's AMapLocation, which extends android.location.Location, this stub is a plain holder
 * built from six fixed values.
 */
public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;
    private int errorCode = LOCATION_SUCCESS;
    private String province;
    private String city;
    private String district;
    private String address;
    private double latitude;
    private double longitude;

    public AMapLocation(String province, String city, String district, String address, double latitude, double longitude) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
