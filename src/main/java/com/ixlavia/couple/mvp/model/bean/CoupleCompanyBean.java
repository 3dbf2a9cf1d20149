/*
 * One company from a search, carrying its id and name in snake_case fields with getters only.
 */
package com.ixlavia.couple.mvp.model.bean;

/**
 * 搜索到的单位
 */
public class CoupleCompanyBean {
    private String company_id;
    private String company_name;

    public String getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }
}
