/*
 * Holds the code text of one scan as a single string, null until set.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class ScanBean {
    private String codeInfo;

    public String getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(String codeInfo) {
        this.codeInfo = codeInfo;
    }
}
