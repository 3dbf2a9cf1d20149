/*
 * Bundles the study settings of one item: a supervision flag with its detail object, a face-auth
 * state and a nested setting object.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * The society platform's study settings of one item (getConfig): supervision and face-auth state.
 */
public class ConfigBean {
    /**
     * isSupervise is an int here, unlike the String in CompanyConfigBean; if it is never set it
     * reads as 0.
     */
    private int isSupervise;
    /**
     * The supervision detail reuses the company type, but setting uses ConfigSettingBean rather
     * than CompanyConfigSettingBean.
     */
    private CompanySuperviseConfigBean superviseConfig;
    private int authStatus;
    private ConfigSettingBean setting;

    public int getIsSupervise() {
        return isSupervise;
    }

    public void setIsSupervise(int isSupervise) {
        this.isSupervise = isSupervise;
    }

    public CompanySuperviseConfigBean getSuperviseConfig() {
        return superviseConfig;
    }

    public void setSuperviseConfig(CompanySuperviseConfigBean superviseConfig) {
        this.superviseConfig = superviseConfig;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public ConfigSettingBean getSetting() {
        return setting;
    }

    public void setSetting(ConfigSettingBean setting) {
        this.setting = setting;
    }
}
