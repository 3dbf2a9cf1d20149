/*
 * Holds one motto string, null until setMotto is called, and stores any value unchecked.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * The IM user's work signature.
 */
public class WorkSignatureBean {
    private String motto;

    public String getMotto() {
        return motto;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }
}
