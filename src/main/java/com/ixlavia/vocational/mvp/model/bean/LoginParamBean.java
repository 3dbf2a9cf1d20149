/*
 * Wraps one untyped callbackData value, stored and returned as given, so callers must cast it to
 * the type they expect.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class LoginParamBean {
    private Object callbackData;

    public Object getCallbackData() {
        return callbackData;
    }

    public void setCallbackData(Object callbackData) {
        this.callbackData = callbackData;
    }
}
