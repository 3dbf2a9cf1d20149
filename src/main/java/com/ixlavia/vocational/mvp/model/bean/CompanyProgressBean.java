/*
 * Wraps a single CompanyProgressInfoBean under applyInfo, which stays null until setApplyInfo is
 * called.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class CompanyProgressBean {

    private CompanyProgressInfoBean applyInfo;

    public CompanyProgressInfoBean getApplyInfo() {
        return applyInfo;
    }

    public void setApplyInfo(CompanyProgressInfoBean applyInfo) {
        this.applyInfo = applyInfo;
    }
}
