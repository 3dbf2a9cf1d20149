/*
 * Holds one company found by search, plus a clicked marker for the list that shows it.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * A cooperating company of the company search.
 */
public class CoopCompanyBean {
    private String company_id;
    private String company_name;
    /**
     * clicked starts false and changes only through setClicked; this class does not reset it.
     */
    private boolean clicked;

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

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
