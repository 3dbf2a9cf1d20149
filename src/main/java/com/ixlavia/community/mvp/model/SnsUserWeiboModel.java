/*
 * Fetches one page of a user's shared posts from the server through a Retrofit service. It sends a
 * device id, app version, timestamp, user token and an encrypted signature with each request.
 * Dagger builds it with a repository manager and injects Gson and Application into its fields,
 * which onDestroy drops.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.commonsdk.util.AESCipher;
import com.ixlavia.commonsdk.util.NetAutoUtil;
import com.ixlavia.community.app.SnsConstants;
import com.ixlavia.community.app.SnsUser;
import com.ixlavia.community.mvp.contract.SnsUserWeiboContract;
import com.ixlavia.community.mvp.model.api.service.SnsBaseService;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsUserWeiboBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class SnsUserWeiboModel extends BaseModel implements SnsUserWeiboContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SnsUserWeiboModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base cleanup; getUserShare never reads them, so
        // requests still build the same way afterwards.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<SnsNewHostBaseBean<SnsUserWeiboBean>> getUserShare(String isType, int page) {
        // The device id is an app constant prefixed to the Android ID, and the same value goes
        // into both the signed query and the did argument.
        String did = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        // The timestamp is read once and reused for both the signed query and the time argument,
        // so the two cannot differ within one request.
        String time = NetAutoUtil.getTimestamp();
        String query = "apptype=android&did=" + did + "&time=" + time + "&version=" + version;
        // Only apptype, did, time and version, joined in this fixed order, are encrypted with the
        // literal key; the token, isType and page are sent alongside but are not part of the sign.
        String sign = AESCipher.encryptData(query, "YOUR_AES_KEY_16B");

        // Returns the service's Observable without subscribing, and the page size is always
        // SnsConstants.DEFAULT_PAGE_SIZE whatever page is asked for.
        return mRepositoryManager
                .obtainRetrofitService(SnsBaseService.class)
                .getUserShare(did, "android", version, time, SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().getAccessUserToken(), sign, isType, page, SnsConstants.DEFAULT_PAGE_SIZE);
    }
}
