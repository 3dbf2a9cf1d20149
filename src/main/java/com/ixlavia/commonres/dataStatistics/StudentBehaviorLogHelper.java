/*
 * Sends student behaviour events to the server through a shared single instance. init saves the
 * Application and student ID and links foreground and background switches to start, heartbeat and
 * close events. It also sends the install event once per disk cache, guarded by a stored flag.
 * Every event goes through recordLogs, which sends nothing until both a context and a non-empty
 * student ID are set. Server replies and errors are ignored.
 */
package com.ixlavia.commonres.dataStatistics;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.ixlavia.commonres.dataStatistics.model.api.service.StudentBehaviorLogService;
import com.ixlavia.commonres.dataStatistics.model.bean.StudentBehaviorLogBaseBean;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 学生行为日志助手类
 */

public class StudentBehaviorLogHelper {

    //记录app是否安装
    private static final String EXTRA_INSTALL = "behaviorLog_extra_install";

    /**
     * Set only by init. Until then recordLogs and registerLifeCallbacks do nothing.
     */
    private Application mContext;

    // 学生ID
    private String mStudentId;

    /**
     * mContext and mStudentId must be set before the two calls below, because both check them. If
     * the student ID is still empty here, the install event is skipped, but the flag is still
     * written.
     */
    public void init(Application context, String studentId) {

        mContext = context;
        mStudentId = studentId;

        // 注册Activity生命周期观察者，以此实现进入和离开应用埋点
        registerLifeCallbacks();

        // 首次安装记录
        String stringExtra = CacheDiskUtils.getInstance().getString(EXTRA_INSTALL);
        // parseBoolean returns false for null, so when no value is cached yet, the install event
        // is sent.
        if (!Boolean.parseBoolean(stringExtra)) {
            // 未做过记录
            recordLogs(EventCollectionConfig.APP_INSTALL);
            // The flag is written as soon as the request starts, whatever the request's result.
            CacheDiskUtils.getInstance().put(EXTRA_INSTALL, Boolean.TRUE.toString());
        }
    }

    public String getStudentId() {
        return mStudentId;
    }

    /**
     * Lets events be tied to a different student after init, for example after a new login. An
     * empty value stops all reporting.
     */
    public void setStudentId(String studentId) {
        this.mStudentId = studentId;
    }

    public static StudentBehaviorLogHelper getInstance() {
        return ourInstance;
    }

    private StudentBehaviorLogHelper() {
    }

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final StudentBehaviorLogHelper ourInstance = new StudentBehaviorLogHelper();

    /**
     * 注册生命周期观察者（应用在前台或后台时观察）
     */
    private void registerLifeCallbacks() {

        // Does nothing if init got a null Application, so no start or close events will ever be
        // sent.
        if (null != mContext) {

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
    }

    // ********************** 用于生命周期中调用 BEGIN **********************
    private void onAppStart() {
        // 进入应用
        recordLogs(EventCollectionConfig.APP_START);
        // 心跳
        recordLogs(EventCollectionConfig.APP_ONLINE_HEARTBEAT);
    }

    private void onAppClose() {
        recordLogs(EventCollectionConfig.APP_CLOSE);
    }
    // ********************** 用于生命周期中调用 END **********************


    /**
     * 日志上报
     *
     * @param behaviorCode
     */
    public void recordLogs(String behaviorCode) {

        // TextUtils.isEmpty treats both null and "" as empty, so events sent before a student ID
        // is known are dropped, not queued.
        if (!TextUtils.isEmpty(mStudentId) && null != mContext) {

            // The subscribeOn(Schedulers.io()) nearest the source decides where the request runs,
            // so the network call stays off the main thread. observeOn delivers results on the
            // main thread. Both callbacks are empty overrides. A failure that remains after the
            // retries, and any reply body, are dropped with no further handling.
            ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager().obtainRetrofitService(StudentBehaviorLogService.class)
                    .behaviorLog(mStudentId, behaviorCode)
                    // 改在调度线程启动
                    .subscribeOn(Schedulers.io())
                    // 出错就再重试，设定重试3次，等待2秒后进行重试
                    .retryWhen(new RetryWithDelay(3, 2))
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                    })
                    .subscribe(new ErrorHandleSubscriber<StudentBehaviorLogBaseBean>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {
                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(StudentBehaviorLogBaseBean homeTabBean) {
                        }
                    });
        }
    }
}
