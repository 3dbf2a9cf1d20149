/*
 * Captures the foreground activity as a bitmap and uploads it, base64-encoded inside a data URI,
 * against a daily record id cached for the current user. goDaily reads the cached id, screenshots
 * the top activity, encodes the image with getBase64 and posts it through the app component's
 * Retrofit service. On success it sets the cached id to an empty string, so later calls stop at
 * the first check until a non-empty id is stored again.
 */
package com.ixlavia.study.utils;

import Decoder.BASE64Encoder;

import android.app.Activity;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.model.api.service.StudyMainService;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DailyLearnUtils {

    public static void goDaily() {
        // The key is the current StudyConstants.userId followed by "DailyRecordId", so each user
        // keeps a separate pending id.
        String dailyRecordId = CacheDiskUtils.getInstance().getString(StudyConstants.userId + "DailyRecordId");
        // StringUtils.isEmpty is true both for a missing entry and for the empty string written
        // after a successful upload.
        if (StringUtils.isEmpty(dailyRecordId)) {
            return;
        }
        Activity activity = AppManager.getAppManager().getTopActivity();
        if (activity == null) {
            return;
        }
        Bitmap bitmap = ScreenUtils.screenShot(activity);
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return;
        }
        String base64Str = getBase64(ImageUtils.bitmap2Bytes(bitmap));
        RxErrorHandler errorHandler = ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler();
        // The upload is subscribed on the io scheduler and retried up to 3 times, two seconds
        // apart. Errors go to the app's RxErrorHandler, and goDaily returns before the upload
        // finishes.
        ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager()
                .obtainRetrofitService(StudyMainService.class)
                .faceRecord(dailyRecordId, base64Str)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {

                    @Override
                    public void onNext(String data) {
                        CacheDiskUtils.getInstance().put(StudyConstants.userId + "DailyRecordId", "");
                    }
                });
    }

    private static String getBase64(byte[] data) {
        String base64Content = "";
        try {
            BASE64Encoder encoder = new BASE64Encoder();
            base64Content = encoder.encode(data);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The prefix is added even when encoding threw, so a failed encode yields the prefix with
        // no image data.
        base64Content = "data:image/jpeg;base64," + base64Content;
        return base64Content;
    }
}
