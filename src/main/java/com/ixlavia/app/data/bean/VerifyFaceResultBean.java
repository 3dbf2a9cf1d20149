/*
 * Holds one boolean outcome, false by default until setSuccess changes it, read through isSuccess.
 */
package com.ixlavia.app.data.bean;

/**
 * 人脸核验的结果, 经 WebHostBean 交给网页
 */
public class VerifyFaceResultBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
