/*
 * A singleton that sends analytics events to a statistics service over Retrofit. init stores the
 * credentials and uid, registers a foreground/background watcher, and records an install event
 * once per disk cache, using a stored flag. Coming to the foreground records a start event and
 * starts a counter that ticks once per second. Going to the background stops the counter and
 * records a close event carrying the count. Every event passes through the recordLogs overloads in
 * turn: key/value pairs become a map, credentials with an RSA-encrypted secret are added, then
 * device and app fields are added, and finally the request is posted with retries.
 */
package com.ixlavia.commonres.dataStatistics;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonres.dataStatistics.model.api.service.DataStatisticsService;
import com.ixlavia.commonres.dataStatistics.model.bean.DataStatisticsBean;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DataStatisticsHelper {

    private Application mContext;
    private String mPublicKey;
    private String mAppSecretKey;
    private String mAppId;
    private String mUid;

    /**
     * Call this before recording events. Until the key, secret and appId are non-empty, every
     * event is dropped silently.
     */
    public void init(Application context, String rsaPublicKey, String appSecretKey, String appId, String uid) {
        this.mContext = context;
        this.mPublicKey = rsaPublicKey;
        this.mAppSecretKey = appSecretKey;
        this.mAppId = appId;
        this.mUid = uid;
        registerLifeCallbacks();
        //记录应用安装事件
        if (!Boolean.parseBoolean(CacheDiskUtils.getInstance().getString(EXTRA_INSTALL))){
            recordLogs(Event.APP_INSTALL);
            CacheDiskUtils.getInstance().put(EXTRA_INSTALL,Boolean.TRUE.toString());
        }
    }

    public String getUid() {
        return mUid;
    }

    /**
     * Changes only the user_id sent with events recorded afterwards.
     */
    public void setUid(String uid) {
        this.mUid = uid;
    }

    public static DataStatisticsHelper getInstance() {
        return ourInstance;
    }

    private static final DataStatisticsHelper ourInstance = new DataStatisticsHelper();

    private DataStatisticsHelper() {

    }

    private static final String EXTRA_INSTALL = "extra_install";

    private static class Event {
        public static final String APP_INSTALL = "app_install";
        public static final String APP_START = "app_start";
        public static final String APP_CLOSE = "app_close";
    }

    /**
     * Public keys that callers may use in the recordLogs key/value pairs.
     */
    public static class Extra {
        public static final String EXTRA_DURATION = "visit_duration";
        public static final String EXTRA_ACTION1 = "a1";
        public static final String EXTRA_ACTION2 = "a2";
        public static final String EXTRA_ACTION3 = "a3";
    }

    /**
     * 开始注册App生命周期监听
     */
    private void registerLifeCallbacks() {
        FrontBackSwitchWatch.getInstance().init(mContext);
        FrontBackSwitchWatch.getInstance().addSwitchWatchListener(new FrontBackSwitchWatch.ISwitchWatchListener() {
            @Override
            public void onSwitchFront() {
                onAppStart();
            }

            @Override
            public void onSwitchBack() {
                onAppClose();
            }
        });
    }

    /**
     * App启动
     */
    private void onAppStart() {
        recordLogs(Event.APP_START);
        startTimer();
    }

    /**
     * Holds the seconds counted since the last foreground switch. The Timer thread increments it,
     * and onAppClose reads it.
     */
    private long sAppRunningTime;
    private TimerTask sTimerTask;
    private Timer sTimer;

    private void startTimer() {
        // Resetting here makes each foreground session count from zero.
        sAppRunningTime = 0;
        sTimerTask = new TimerTask() {
            @Override
            public void run() {
                sAppRunningTime++;
            }
        };
        // A fresh Timer is needed for each session because a cancelled Timer cannot schedule
        // again. With a delay of 0, the first tick is immediate, so 2.5 s in the foreground reads
        // as 3.
        sTimer = new Timer();
        //立即开始,每隔一秒计数一次(单位为毫秒)
        sTimer.schedule(sTimerTask, 0, 1000);
    }

    private void stopTimer() {
        if (sTimerTask != null) {
            sTimerTask.cancel();
            sTimerTask = null;
        }
        if (sTimer != null) {
            sTimer.cancel();
        }
    }

    private void onAppClose() {
        stopTimer();
        // The long count is boxed and sent as the value of visit_duration.
        recordLogs(Event.APP_CLOSE, Extra.EXTRA_DURATION, sAppRunningTime);
    }

    /**
     * 无参版本
     */
    private void recordLogs(String event) {
        // An empty map means only buried_point and the common fields are sent.
        recordLogs(event, new HashMap<>());
    }

    /**
     * 键值对参数传入：如
     * recordLogs("game_start","gameTime","2018-09-21 10:00:00" , "couponCount","7");
     */
    public void recordLogs(String event, Object... keyValuePairs) {
        // A null array or an odd count falls back to the plain event, which drops every pair. For
        // example, ("e", "a", 1, "b") logs "e" with no extras.
        if (keyValuePairs == null || keyValuePairs.length % 2 != 0) {
            recordLogs(event);
            return;
        }
        Map<String, Object> param = new HashMap();
        for (int i = 0; i < keyValuePairs.length; i += 2) {
            // A pair with a null key or null value is skipped. Keys must be Strings, since the
            // cast below throws for any other type.
            if (keyValuePairs[i] == null || keyValuePairs[i + 1] == null){
                continue;
            }
            param.put((String) keyValuePairs[i], keyValuePairs[i + 1]);
        }
        recordLogs(event, param);
    }

    private void recordLogs(String event, Map<String, Object> data) {
        // If any of these three values is missing, the event is discarded without sending.
        if (TextUtils.isEmpty(mPublicKey) || TextUtils.isEmpty(mAppSecretKey)
                || TextUtils.isEmpty(mAppId)) {
            return;
        }
        //buried_point	表示埋的点说明
        //appId	申请到的appId
        //appSecretKey	RSA加密后的密钥
        Map<String, Object> params = new HashMap<>();
        params.put("buried_point", event);
        if (data != null && !data.isEmpty()) {
            // Caller data goes in before the credential and extra fields. A caller key such as
            // appId or user_id is therefore overwritten by the puts below.
            params.putAll(data);
        }
        try {
            RSAPublicKey publicKey = RSATools.loadPublicKey(mPublicKey);
            // Appending the current milliseconds before RSA encryption makes the encrypted secret
            // different on every call.
            String content = mAppSecretKey + "##" + System.currentTimeMillis();
            String encryContent = RSATools.encrypt(publicKey, content);
            params.put("appId", mAppId);
            params.put("appSecretKey", encryContent);

            //额外参数
            params.put("app_id", mAppId);
            params.put("user_id", TextUtils.isEmpty(mUid) ? "" : mUid);
            // Reads last_account from the default SharedPreferences and uses an empty string when
            // it is absent.
            params.put("login_account", SPUtils.getInstance().getString("last_account", ""));

            recordLogs(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 核心统计代码
     */
    private void recordLogs(Map<String, Object> params) {
        if (params == null) {
            return;
        }
        // true asks for an IPv4 address.
        String ip = NetworkUtils.getIPAddress(true);
        //ip	当前ip地址
        params.put("page_type", "app");
        params.put("ip", ip);
        //os_type	操作系统类型
        params.put("os_type", "Android");
        //t	当前时间
        params.put("t", TimeUtils.getNowString());
        //url	网页url,app中传空
        params.put("url", "");
        //app_ver	原生app版本
        params.put("app_ver", AppUtils.getAppVersionName());
        //imei	原生app唯一标识号,这里使用androidID
        params.put("imei", DeviceUtils.getAndroidID());
        //cellphone_model	手机型号
        params.put("cellphone_model", Build.BRAND + Build.MODEL);
        //download_channel	安装包下载渠道
        params.put("download_channel", "default");
        // The request runs on the io scheduler and is retried up to 3 times, 2 seconds apart,
        // before any error reaches the subscriber.
        ArmsUtils.obtainAppComponentFromContext(mContext)
                .repositoryManager()
                .obtainRetrofitService(DataStatisticsService.class)
                .recordLogs(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .subscribe(new ErrorHandleSubscriber<DataStatisticsBean>(ArmsUtils.obtainAppComponentFromContext(mContext)
                        .rxErrorHandler()) {
                    // The empty override replaces ErrorHandleSubscriber's default handling, so a
                    // final failure stays silent, and the response in onNext is ignored.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onNext(DataStatisticsBean bean) {

                    }
                });
    }

}
