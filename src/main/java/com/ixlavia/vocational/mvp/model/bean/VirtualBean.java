/*
 * Plain mutable holder of four text fields, each with a getter and setter that store and return
 * the value as given; nothing is checked, so any field stays null until it is set.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * An IM work-notice account; the list is handed on to the IM module as JSON.
 */
public class VirtualBean {
    private String account;
    private String name;
    private String logo;
    private String description;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
