/*
 * Read-only member profile that CoupleUserInfoPresenter unwraps from a CoupleHostBean and hands to
 * the view through getUserMemberInfoDone. It holds name, avatar, sex, phone, motto and the company
 * department's id and name, all as strings with getters only.
 */
package com.ixlavia.couple.mvp.model.bean;

/**
 * 成员资料
 */
public class CoupleUserMemberInfoBean {
    private String name;
    private String avatar;
    private String sex;
    private String phone;
    private String motto;
    private String companyDepartmentId;
    private String companyDepartmentName;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getMotto() {
        return motto;
    }

    public String getCompanyDepartmentId() {
        return companyDepartmentId;
    }

    public String getCompanyDepartmentName() {
        return companyDepartmentName;
    }
}
