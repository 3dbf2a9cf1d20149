/*
 * Gathers the fields of one report: five strings, a long time and two nested objects, a
 * ReportAppVersionBody and a ReportOtherDataBody. Setters store references as given, so the nested
 * objects are shared, not copied, and later changes to them show through this bean.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * Usage-duration report (heartbeat or custom event).
 */
public class ReportDurationBody {
    private String type;
    private String client;
    private String imei;
    private String markUser;
    private String markUserType;
    /**
     * time is a primitive long, so it reads 0 when unset; its unit is not fixed here, and the
     * caller must use the one the receiver expects.
     */
    private long time;
    private ReportAppVersionBody appVersion;
    private ReportOtherDataBody otherData;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMarkUser() {
        return markUser;
    }

    public void setMarkUser(String markUser) {
        this.markUser = markUser;
    }

    public String getMarkUserType() {
        return markUserType;
    }

    public void setMarkUserType(String markUserType) {
        this.markUserType = markUserType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public ReportAppVersionBody getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(ReportAppVersionBody appVersion) {
        this.appVersion = appVersion;
    }

    public ReportOtherDataBody getOtherData() {
        return otherData;
    }

    public void setOtherData(ReportOtherDataBody otherData) {
        this.otherData = otherData;
    }
}
