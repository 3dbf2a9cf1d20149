/*
 * Holds the company name, its logo and banner images, and the app_up_type switch that decides
 * which of them the splash screen shows.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * Company shown on the splash screen: app_up_type "1" shows the logo and name, anything else the banner.
 */
public class CompanyInfoBean {
    private String company_name;
    private String logo;
    private String banner;
    /**
     * Held as a String, so the choice depends on the exact text; a null value falls into the
     * "anything else" case.
     */
    private String app_up_type;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getApp_up_type() {
        return app_up_type;
    }

    public void setApp_up_type(String app_up_type) {
        this.app_up_type = app_up_type;
    }
}
