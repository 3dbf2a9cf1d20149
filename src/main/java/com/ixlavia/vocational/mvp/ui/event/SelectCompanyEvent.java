/*
 * Immutable pair of a company name and its id; both are fixed at construction, since the class has
 * no setters.
 */
package com.ixlavia.vocational.mvp.ui.event;

/**
 * Carries the company the user picked, name first.
 */
public class SelectCompanyEvent {//选择单位
    private String companyName;
    private String companyId;

    /**
     * The name comes first and the id second; both are Strings, so swapped arguments still
     * compile.
     */
    public SelectCompanyEvent(String companyName, String companyId) {
        this.companyName = companyName;
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyId() {
        return companyId;
    }
}
