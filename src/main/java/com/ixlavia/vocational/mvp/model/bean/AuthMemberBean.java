/*
 * Holds the member's company link, its net-in status and a task count, as plain fields with
 * getters and setters.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * The member's company and its net-in status ("0".."3").
 */
public class AuthMemberBean {
    private String company_id;
    private String company;
    /**
     * Kept as a String, so the status is compared as text, never as a number.
     */
    private String netin_status;
    /**
     * taskCount is a primitive int, so a missing count reads as 0.
     */
    private int taskCount;

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getNetin_status() {
        return netin_status;
    }

    public void setNetin_status(String netin_status) {
        this.netin_status = netin_status;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }
}
