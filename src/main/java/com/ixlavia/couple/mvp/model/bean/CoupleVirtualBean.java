/*
 * Serializable holder of an account id, display name, description and logo, with a getter and a
 * setter for each field. It can be built up field by field and passed whole wherever a
 * Serializable is accepted; every field stays null until it is set.
 */
package com.ixlavia.couple.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A work-notice account as the platform hands it to CoupleInfoService.loadWorkNoticeAccounts.
 */
public class CoupleVirtualBean implements Serializable {

    private String account;

    private String name;

    private String description;

    private String logo;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
