/*
 * Stand-in for the Baidu location SDK's LocationClientOption: keeps the options.
 */
package com.baidu.location;

/**
 * Only stores the options; nothing in this stub acts on them.
 */
public class LocationClientOption {
    public boolean openGps;
    public String coorType;
    public boolean isNeedAddress;
    public int scanSpan;

    public void setOpenGps(boolean openGps) { this.openGps = openGps; }

    public void setCoorType(String coorType) { this.coorType = coorType; }

    public void setIsNeedAddress(boolean isNeedAddress) { this.isNeedAddress = isNeedAddress; }

    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
}
