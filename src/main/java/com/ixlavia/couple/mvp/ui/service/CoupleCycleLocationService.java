/*
 * Runs a location client that reports every five minutes and passes each usable fix, with its
 * coordinates, address and city, to CoupleGlobal.saveLocation. The client is created and started
 * in onCreate and stopped in onDestroy; if creating it throws, the service stops itself at once.
 */
package com.ixlavia.couple.mvp.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.mvp.model.bean.CoupleLocation;

/**
 * Started after sign-in: locates the device every few minutes and keeps the last place
 * (CoupleGlobal.saveLocation) for the map screens.
 */
public class CoupleCycleLocationService extends Service {

    /**
     * Five minutes in milliseconds: 5 × 60 × 1000 = 300000.
     */
    private static final int SCAN_SPAN = 5 * 60 * 1000;

    private LocationClient locationClient;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Construction can throw, so it is guarded; the early return skips setting up a client
            // that does not exist.
            locationClient = new LocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
            return;
        }
        LocationClientOption option = new LocationClientOption();
        option.setScanSpan(SCAN_SPAN);
        // Address lookup is requested so that getAddrStr and getCity carry values in the callback.
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) return;
                int locType = location.getLocType();
                // Only GPS, network and offline fixes are kept; any other type, such as a failed
                // lookup, returns here and never reaches saveLocation.
                if (locType != BDLocation.TypeGpsLocation
                        && locType != BDLocation.TypeNetWorkLocation
                        && locType != BDLocation.TypeOffLineLocation) return;
                CoupleLocation current = new CoupleLocation();
                current.latitude = location.getLatitude();
                current.longitude = location.getLongitude();
                current.location = location.getAddrStr();
                current.city = location.getCity();
                CoupleGlobal.saveLocation(current);
            }
        });
        locationClient.start();
    }

    @Override
    public void onDestroy() {
        // Null when construction failed in onCreate.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }
}
