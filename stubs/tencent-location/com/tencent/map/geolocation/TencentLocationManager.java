/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation), which no registry serves: hands out position fixes. It asks the platform's LocationManager for its last known
 * position (when the app may read it) and reports that, or an error when there is none.
 */
package com.tencent.map.geolocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class TencentLocationManager {
    public static final int COORDINATE_TYPE_WGS84 = TencentLocationRequest.COORDINATE_TYPE_WGS84;
    public static final int COORDINATE_TYPE_GCJ02 = TencentLocationRequest.COORDINATE_TYPE_GCJ02;
    /** The error code of a request that found no position. */
    public static final int ERROR_UNKNOWN = 404;

    private static boolean sUserAgreePrivacy;
    private static TencentLocationManager sInstance;

    private final Context mContext;
    private int mCoordinateType = COORDINATE_TYPE_WGS84;

    private TencentLocationManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static void setUserAgreePrivacy(boolean agree) {
        sUserAgreePrivacy = agree;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TencentLocationManager(context);
        }
        return sInstance;
    }

    public void setCoordinateType(int coordinateType) {
        mCoordinateType = coordinateType;
    }

    public int getCoordinateType() {
        return mCoordinateType;
    }

    /**
     * Unlike the SDK, which takes a fresh fix, this stub reports the newest last-known platform
     * fix among enabled providers. It ignores the request and the coordinate type set here, so
     * coordinates are as the platform gives them (WGS84) even after GCJ02 is chosen.
     */
    @SuppressLint("MissingPermission")
    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener,
                                          Looper looper) {
        Location last = null;
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && mContext.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
        }
        final Location found = last;
        new Handler(looper).post(() -> {
            if (found == null) {
                listener.onLocationChanged(null, ERROR_UNKNOWN, "no position");
            } else {
                listener.onLocationChanged(new Fix(found), 0, "OK");
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
    }

    /** A platform fix; no address is known for it. */
    static final class Fix implements TencentLocation {
        private final Location location;

        Fix(Location location) {
            this.location = location;
        }

        @Override
        public double getLatitude() {
            return location.getLatitude();
        }

        @Override
        public double getLongitude() {
            return location.getLongitude();
        }

        /**
         * Province and city are always empty in this stub, unlike the SDK, which can name them.
         */
        @Override
        public String getProvince() {
            return "";
        }

        @Override
        public String getCity() {
            return "";
        }
    }
}
