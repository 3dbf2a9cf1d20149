/*
 * Holds one public account as plain getters and setters over seven strings. These match the fields
 * the stored CoupleMicroServer keeps, except its type. Nothing here validates, trims or copies the
 * values, and any field never set stays null. To persist it, the values have to be moved into a
 * CoupleMicroServer one by one, because this bean is not an ORMLite table.
 */
package com.ixlavia.couple.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A public account as the platform hands it to CoupleInfoService.loadPublicAccounts.
 */
public class CoupleAccountBean implements Serializable {

    private String account;

    private String name;

    private String description;

    private String greet;

    private String website;

    private String logo;

    private String url;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGreet() {
        return greet;
    }

    public void setGreet(String greet) {
        this.greet = greet;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
