package com.ixlavia.vocational.mvp.ui.event;

/**
 * Carries the new work signature (motto) text.
 */
public class WorkSignatureEvent {//工作签名
    private String motto;

    public WorkSignatureEvent(String motto) {
        this.motto = motto;
    }

    public String getMotto() {
        return motto;
    }
}
