/*
 * Holds four strings and an int timePoint with direct getters and setters and no checks.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * Body of the society image-code check request.
 */
public class SocietyCodeBody {
    private String itemId;
    private String resCode;
    private String deviceId;
    private String deviceType;
    /**
     * timePoint is an int here but a String in SocietyFaceCompareBody, so a value moved between
     * the two must be converted, e.g. 30 becomes "30"; unset, it reads 0.
     */
    private int timePoint;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getTimePoint() {
        return timePoint;
    }

    public void setTimePoint(int timePoint) {
        this.timePoint = timePoint;
    }
}
