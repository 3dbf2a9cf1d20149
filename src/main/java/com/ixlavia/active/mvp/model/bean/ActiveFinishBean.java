/*
 * Carries the answer to recording a finished activity; ActiveDetailsPresenter checks only success
 * and, when true, tells the screen, ignoring message.
 */
package com.ixlavia.active.mvp.model.bean;


/**
 * 完成度接口返回的数据：只有结果和提示。
 */
public class ActiveFinishBean {

    private boolean success;
    private String message;


    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
