/*
 * Turns a positional string array into one learning-behavior record and sends it through
 * StatisticsService on an IO thread, retrying on failure. The reply is observed on the main thread
 * and then discarded.
 */
package com.ixlavia.commonres.statistics;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 学习行为统计：把一次浏览或操作上报给学习行为收集接口，不等待结果
 */
public class StatisticsTool {

    /**
     * @param data 依次为：用户姓名、类型ID、类型名称（行为名称）、标题、资源id（行为代码，如 "C001"）、
     *             用户ID（选课id或学号）；其后的参数（如再次传入的班级id）不上报
     */
    public void addData(Context context, String... data) {
        // data[5] goes to USER_ID, data[1] to REMARKS_ID, data[3] to REMARKS_DEC, data[2] to
        // ACT_NAME, data[0] to USER_NAME and data[4] to ACT_CODE. Time, type and session are
        // fixed, and the version code is sent in ORG.
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(StatisticsService.class)
                .addUserAct(get(data, 5), "0", "1", get(data, 1), get(data, 3), get(data, 2), get(data, 0),
                        "", get(data, 4), "APP038", "" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<String>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNext(String s) {
                    }
                });
    }

    /**
     * Returns "" when the array is null, too short, or holds null at that index, so addData(ctx,
     * "a") still sends every field.
     */
    private static String get(String[] data, int index) {
        return data != null && data.length > index && data[index] != null ? data[index] : "";
    }
}
