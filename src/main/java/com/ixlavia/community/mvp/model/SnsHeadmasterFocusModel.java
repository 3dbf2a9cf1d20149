/*
 * Serves a list of course groups for one course and a paged feed of course focus items. Both are
 * for the user whose token and phone are held in SnsUser at call time. Each method signs its
 * request the same way: platform, did (SnsConstants.APP_GSIGN plus the Android ID), timestamp and
 * version are joined into a query string and AES-encrypted into the sign. All values then go
 * positionally to SnsBaseService.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.commonsdk.util.AESCipher;
import com.ixlavia.commonsdk.util.NetAutoUtil;
import com.ixlavia.community.app.SnsConstants;
import com.ixlavia.community.app.SnsUser;
import com.ixlavia.community.mvp.contract.SnsHeadmasterFocusContract;
import com.ixlavia.community.mvp.model.api.service.SnsBaseService;
import com.ixlavia.community.mvp.model.bean.SnsCourseGroupBean;
import com.ixlavia.community.mvp.model.bean.SnsFocusBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Gson and Application are set by field injection after construction and cleared in onDestroy.
 */
@FragmentScope
public class SnsHeadmasterFocusModel extends BaseModel implements SnsHeadmasterFocusContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SnsHeadmasterFocusModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Takes only courseId and puts the user's phone in the slot just before it, where
     * SnsFocusModel's call of the same service method passes keyWord.
     */
    @Override
    public Observable<SnsNewHostBaseBean<List<SnsCourseGroupBean>>> getCourseGroupList(String courseId) {
        String gsign = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String time = NetAutoUtil.getTimestamp();
        StringBuilder pramas = new StringBuilder();
        // The sign plaintext uses the order apptype, did, time, version. For example, did G, time
        // T and version 1.0 give apptype=android&did=G&time=T&version=1.0.
        pramas.append("apptype=").append("android").append("&").append("did=")
                .append(gsign).append("&").append("time=").append(time)
                .append("&").append("version=").append(version);
        //加密
        String sign = AESCipher.encryptData(pramas.toString(), "AES_KEY_16_BYTES");
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .getCourseGroupList(gsign, "android", version, time, SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().getAccessUserToken(), sign, SnsUser.getInstance().getPhone(), courseId);
    }

    /**
     * Pages through course focus items at the fixed DEFAULT_PAGE_SIZE, sending the phone before
     * the page arguments. This call passes no APP_SIGN.
     */
    @Override
    public Observable<SnsNewHostBaseBean<SnsFocusBean>> getCourseFocus(int page) {
        String gsign = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String time = NetAutoUtil.getTimestamp();
        StringBuilder pramas = new StringBuilder();
        pramas.append("apptype=").append("android").append("&").append("did=")
                .append(gsign).append("&").append("time=").append(time)
                .append("&").append("version=").append(version);
        //加密
        String sign = AESCipher.encryptData(pramas.toString(), "AES_KEY_16_BYTES");
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .getCourseFocus(gsign, "android", version, time, SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().getAccessUserToken(),
                        sign, SnsUser.getInstance().getPhone(), page, SnsConstants.DEFAULT_PAGE_SIZE);
    }
}
