/*
 * Fetches one user's profile through SnsBaseService.getUserInfo. Each call computes the request
 * fields fresh: a device id, the app type, the app version name, a timestamp, a system version
 * constant, the current access token and a signature. The signature is AES-encrypted text built
 * from four of the values that are also sent in plain form. Gson and Application are injected but
 * only ever cleared in onDestroy.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.commonsdk.util.AESCipher;
import com.ixlavia.commonsdk.util.NetAutoUtil;
import com.ixlavia.community.app.SnsConstants;
import com.ixlavia.community.app.SnsUser;
import com.ixlavia.community.mvp.contract.SnsUserDetailContract;
import com.ixlavia.community.mvp.model.api.service.SnsBaseService;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsNewUserInfoBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SnsUserDetailModel extends BaseModel implements SnsUserDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SnsUserDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<SnsNewHostBaseBean<SnsNewUserInfoBean>> getUserInfo(String userId) {
        // The APP_GSIGN constant is joined directly to the Android ID, with no separator between
        // them.
        String did = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String appType = "android";
        String version = AppUtils.getAppVersionName();
        // The timestamp is read once and used in both the signature and the request, so the two
        // always carry the same time.
        String time = NetAutoUtil.getTimestamp();

        // The pairs are joined in the fixed order apptype, did, time, version. For example, did
        // "Gabc", time "100" and version "1.0" give
        // "apptype=android&did=Gabc&time=100&version=1.0" before encryption. The literal "android"
        // equals appType.
        String mysign = AESCipher.encryptData("apptype=" + "android" + "&did=" + did + "&time=" + time + "&version=" + version, "YOUR_16_BYTE_KEY");
        int sysVersion = SnsConstants.APP_VERSION_TYPE;
        // The token is read from the SnsUser singleton at call time, so the request carries
        // whichever token is stored at that moment.
        String token = SnsUser.getInstance().getAccessUserToken();

        // Arguments must follow the service method's parameter order: did, appType, version, time,
        // sysVersion, token, mysign, then userId.
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class).getUserInfo(did, appType, version, time, sysVersion, token, mysign, userId);
    }
}
