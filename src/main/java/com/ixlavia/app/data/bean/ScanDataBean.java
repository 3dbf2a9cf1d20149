/*
 * Holds one string, null until set, read and written through a plain getter and setter.
 */
package com.ixlavia.app.data.bean;

/**
 * 扫码的结果, 经 WebHostBean 交给网页
 */
public class ScanDataBean {
    private String scanData;

    public String getScanData() {
        return scanData;
    }

    public void setScanData(String scanData) {
        this.scanData = scanData;
    }
}
