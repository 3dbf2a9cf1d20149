/*
 * Carries one report about a learner who is not yet known. Flat string fields name the platform,
 * the customer and whoever shared the page, while two nested objects hold the page content and the
 * user's details. Every method is a plain getter or setter, so nothing is checked or defaulted and
 * any field left unset stays null. A caller fills the fields through the setters, in any order,
 * before passing the object on.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * 全旅程未知学员数据上报
 */

public class ReportOtherDataBody {
    private String platform; //(学习中心标识)
    private String customer_id; //(客户ID)

    /**
     * customer_name and customer_id are set separately, and nothing here keeps the two consistent.
     */
    private String customer_name; //客户名称
    private String shareUser;  //(分享用户)
    private String shareUserType;  //(分享用户类型)

    private String shareClient;  //(分享客户)
    private String sharePlatform;  //(分享过来的平台)
    /**
     * Nested page title and URL; until setContent is called, getContent returns null.
     */
    private ReportOtherDataContentBody content;

    private UserBean userInfo;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getShareUser() {
        return shareUser;
    }

    public void setShareUser(String shareUser) {
        this.shareUser = shareUser;
    }

    public String getShareUserType() {
        return shareUserType;
    }

    public void setShareUserType(String shareUserType) {
        this.shareUserType = shareUserType;
    }

    public String getShareClient() {
        return shareClient;
    }

    public void setShareClient(String shareClient) {
        this.shareClient = shareClient;
    }

    public String getSharePlatform() {
        return sharePlatform;
    }

    public void setSharePlatform(String sharePlatform) {
        this.sharePlatform = sharePlatform;
    }

    public ReportOtherDataContentBody getContent() {
        return content;
    }

    public void setContent(ReportOtherDataContentBody content) {
        this.content = content;
    }

    public UserBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBean userInfo) {
        this.userInfo = userInfo;
    }
}
