/*
 * Bundles the company-level study settings: a supervision flag with its detail object, a face-auth
 * state, a nested setting object and a clock-in value.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * The company's study settings (getCompanyConfig): supervision, face-auth state and clock-in.
 */
public class CompanyConfigBean {
    /**
     * isSupervise is a String here, but an int in ConfigBean, so values from the two classes
     * cannot be compared directly.
     */
    private String isSupervise;
    /**
     * The nested objects stay null until they are set; callers must null-check them before reading
     * their fields.
     */
    private CompanySuperviseConfigBean superviseConfig;
    private int authStatus;
    private CompanyConfigSettingBean setting;
    /**
     * studyClockIn is a primitive int, so if it is never set it reads as 0.
     */
    private int studyClockIn;

    public String getIsSupervise() {
        return isSupervise;
    }

    public void setIsSupervise(String isSupervise) {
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

    public CompanyConfigSettingBean getSetting() {
        return setting;
    }

    public void setSetting(CompanyConfigSettingBean setting) {
        this.setting = setting;
    }

    public int getStudyClockIn() {
        return studyClockIn;
    }

    public void setStudyClockIn(int studyClockIn) {
        this.studyClockIn = studyClockIn;
    }
}
