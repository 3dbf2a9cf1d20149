/*
 * Describes one account entry with seven strings and one boolean, all exposed by direct getters
 * and setters with no checks. focusOn is a primitive boolean, so an entry built without it reads
 * false; the string fields read null until set, including url and website, which are stored as
 * plain text and never parsed here.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * An IM official account (micro service); the list is handed on to the IM module as JSON.
 */
public class OfficialAccountBean {
    private String account;
    private String name;
    private String logo;
    private String description;
    /**
     * greet and description are free text kept as given; no length limit applies here.
     */
    private String greet;
    private String url;
    private String website;
    private boolean focusOn;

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

    public String getGreet() {
        return greet;
    }

    public void setGreet(String greet) {
        this.greet = greet;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public boolean isFocusOn() {
        return focusOn;
    }

    public void setFocusOn(boolean focusOn) {
        this.focusOn = focusOn;
    }
}
