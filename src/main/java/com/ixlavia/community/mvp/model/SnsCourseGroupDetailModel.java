/*
 * Activity-scoped model that loads one page of a group's posts. getCourse builds a device id from
 * the app-sign constant and the Android ID and reads the version name and a timestamp. It joins
 * these into a fixed signing string, encrypts that string with AESCipher, and passes everything
 * with the user's token to SnsBaseService.getCourse. onDestroy drops the Gson and Application
 * references.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.commonsdk.util.AESCipher;
import com.ixlavia.commonsdk.util.NetAutoUtil;
import com.ixlavia.community.app.SnsConstants;
import com.ixlavia.community.app.SnsUser;
import com.ixlavia.community.mvp.contract.SnsCourseGroupDetailContract;
import com.ixlavia.community.mvp.model.api.service.SnsBaseService;
import com.ixlavia.community.mvp.model.bean.SnsGroupDetailDataBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SnsCourseGroupDetailModel extends BaseModel implements SnsCourseGroupDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SnsCourseGroupDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, the injected fields are null, so this model must not be reused once
        // destroyed.
        this.mGson = null;
        this.mApplication = null;
    }

    // 圈子帖子
    @Override
    public Observable<SnsNewHostBaseBean<SnsGroupDetailDataBean>> getCourse(String course_id, int page) {
        // The same packageNames value is both sent as its own parameter and embedded as did in the
        // signed text, so the two always agree.
        String packageNames = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        //获取版本号
        String version = AppUtils.getAppVersionName();
        // The timestamp is read once and used both in the signature and in the request, so the
        // signed time matches the sent time.
        String time = NetAutoUtil.getTimestamp();
        //计算sign
        StringBuffer sign = new StringBuffer();
        // The signed text keeps the fixed order apptype, did, time, version. For did=D, time=T and
        // version=1.0 it reads apptype=android&did=D&time=T&version=1.0. Reordering these pairs or
        // changing "android" here changes the signature.
        sign.append("apptype=android&did=");
        sign.append(packageNames);
        sign.append("&time=");
        sign.append(time);
        sign.append("&version=");
        //注意版本号
        sign.append(version);
        // The encrypted signing string becomes the signs argument of the request.
        String signs = AESCipher.encryptData(sign.toString(), "AES_KEY_PLACEHOLDER");

        // Arguments are positional and must follow the order of SnsBaseService.getCourse. The page
        // size always comes from SnsConstants.DEFAULT_PAGE_SIZE, and only page varies.
        return mRepositoryManager.
                obtainRetrofitService(SnsBaseService.class).getCourse
                (
                        packageNames,
                        "android",
                        version,
                        time,
                        SnsConstants.APP_VERSION_TYPE,
                        SnsUser.getInstance().getAccessUserToken(),
                        signs,
                        course_id,
                        page,
                        SnsConstants.DEFAULT_PAGE_SIZE
                );
    }
}
