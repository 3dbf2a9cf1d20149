/*
 * Holds one join application: the target company's id and name and its audit status as text.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * A pending application to join a company.
 */
public class CompanyProgressInfoBean {
    private String company_id;
    private String company_name;
    /**
     * audit_status is free text; this class does not define or check its values.
     */
    private String audit_status;

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }
}
