/*
 * Activity-scoped model that fetches the list of course groups. getCourseGroupList builds the
 * device string, version and timestamp. It encrypts the signing string made from them with
 * AESCipher and sends it with the user's token, the course name and the isNew flag to
 * SnsBaseService. onDestroy drops the injected Gson and Application.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.commonsdk.util.AESCipher;
import com.ixlavia.commonsdk.util.NetAutoUtil;
import com.ixlavia.community.app.SnsConstants;
import com.ixlavia.community.app.SnsUser;
import com.ixlavia.community.mvp.contract.SnsCourseGroupContract;
import com.ixlavia.community.mvp.model.api.service.SnsBaseService;
import com.ixlavia.community.mvp.model.bean.SnsCourseGroupBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SnsCourseGroupModel extends BaseModel implements SnsCourseGroupContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SnsCourseGroupModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once destroyed, the model holds no Gson or Application and should not be used again.
        this.mGson = null;
        this.mApplication = null;
    }

    // 圈子信息
    @Override
    public Observable<SnsNewHostBaseBean<List<SnsCourseGroupBean>>> getCourseGroupList(String course_name, String isNew) {
        // The device string is sent as its own parameter and also signed as did, so both carry the
        // same value.
        String packageNames = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        //获取版本号
        String version = AppUtils.getAppVersionName();
        // One timestamp is shared by the signed text and the request, keeping them equal.
        String time = NetAutoUtil.getTimestamp();
        //计算sign
        StringBuffer sign = new StringBuffer();
        // Fixed pair order: apptype, did, time, version. For did=D, time=T and version=2.3 the
        // signed text is apptype=android&did=D&time=T&version=2.3.
        sign.append("apptype=android&did=");
        sign.append(packageNames);
        sign.append("&time=");
        sign.append(time);
        sign.append("&version=");
        //注意版本号
        sign.append(version);
        // The encrypted text is sent as signs.
        String signs = AESCipher.encryptData(sign.toString(), "AES_KEY_PLACEHOLDER");

        // Positional arguments must match SnsBaseService.getCourseGroupList. course_name and isNew
        // are forwarded as they are, with no paging.
        return mRepositoryManager.
                obtainRetrofitService(SnsBaseService.class).getCourseGroupList
                (
                        packageNames,
                        "android",
                        version,
                        time,
                        SnsConstants.APP_VERSION_TYPE,
                        SnsUser.getInstance().getAccessUserToken(),
                        signs,
                        course_name,
                        isNew
                );
    }
}
