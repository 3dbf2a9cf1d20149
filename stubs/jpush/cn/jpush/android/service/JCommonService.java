/*
 * Stand-in for JPush (cn.jpush.android), which no registry serves: the app's push service base class, a plain Service.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
