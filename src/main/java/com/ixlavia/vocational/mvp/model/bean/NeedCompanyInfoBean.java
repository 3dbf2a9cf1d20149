/*
 * Holds one companyInfo string, null until set, read and written without checks.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class NeedCompanyInfoBean {
    private String companyInfo;

    public String getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(String companyInfo) {
        this.companyInfo = companyInfo;
    }
}
