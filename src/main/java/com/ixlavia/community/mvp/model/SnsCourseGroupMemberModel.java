/*
 * Activity-scoped model that fetches the member list of a course group. getOneCourseWeiba builds
 * the app-sign plus Android ID device string and reads the version and a timestamp. It encrypts
 * the signing string built from them with AESCipher and sends it with the user's token and the
 * course id to SnsBaseService. onDestroy releases the injected Gson and Application.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.commonsdk.util.AESCipher;
import com.ixlavia.commonsdk.util.NetAutoUtil;
import com.ixlavia.community.app.SnsConstants;
import com.ixlavia.community.app.SnsUser;
import com.ixlavia.community.mvp.contract.SnsCourseGroupMemberContract;
import com.ixlavia.community.mvp.model.api.service.SnsBaseService;
import com.ixlavia.community.mvp.model.bean.SnsCourseGroupMemberBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SnsCourseGroupMemberModel extends BaseModel implements SnsCourseGroupMemberContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SnsCourseGroupMemberModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    // 组成员列表
    @Override
    public Observable<SnsNewHostBaseBean<SnsCourseGroupMemberBean>> getOneCourseWeiba(String course_id) {
        // This device string is reused unchanged as the did value in the signature, so the request
        // and the signature report the same device.
        String packageNames = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        //获取版本号
        String version = AppUtils.getAppVersionName();
        // A single timestamp feeds both the signed text and the request parameter, so the two stay
        // equal.
        String time = NetAutoUtil.getTimestamp();
        //计算sign
        StringBuffer sign = new StringBuffer();
        // The signed pairs always appear in the order apptype, did, time, version. Changing the
        // order or the literal apptype alters the encrypted result.
        sign.append("apptype=android&did=");
        sign.append(packageNames);
        sign.append("&time=");
        sign.append(time);
        sign.append("&version=");
        //注意版本号
        sign.append(version);
        // The AESCipher output becomes the signs argument below.
        String signs = AESCipher.encryptData(sign.toString(), "AES_KEY_PLACEHOLDER");

        // These positional arguments must line up with SnsBaseService.getOneCourseWeiba. This
        // request sends no page or page size.
        return mRepositoryManager.
                obtainRetrofitService(SnsBaseService.class).getOneCourseWeiba
                (
                        packageNames,
                        "android",
                        version,
                        time,
                        SnsConstants.APP_VERSION_TYPE,
                        SnsUser.getInstance().getAccessUserToken(),
                        signs,
                        course_id
                );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are null from here on, so nothing should touch them after onDestroy.
        this.mGson = null;
        this.mApplication = null;
    }
}
