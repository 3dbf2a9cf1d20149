package com.ixlavia.learnservice.mvp.model.bean;

/**
 * The exam helper's contact: the mobile number the help screen dials.
 */
public class LearnHelpBean {

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
