/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation), which no registry serves: what a location request asks for.
 */
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    public static final int COORDINATE_TYPE_WGS84 = 0;
    public static final int COORDINATE_TYPE_GCJ02 = 1;

    private boolean allowGPS;
    private boolean indoorLocationMode;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    /**
     * The value is only stored here: this stub's manager never reads a request, unlike the SDK,
     * which uses it to decide whether to use GPS.
     */
    public TencentLocationRequest setAllowGPS(boolean allowGPS) {
        this.allowGPS = allowGPS;
        return this;
    }

    public boolean isAllowGPS() {
        return allowGPS;
    }

    public TencentLocationRequest setIndoorLocationMode(boolean indoorLocationMode) {
        this.indoorLocationMode = indoorLocationMode;
        return this;
    }

    public boolean isIndoorLocationMode() {
        return indoorLocationMode;
    }
}
