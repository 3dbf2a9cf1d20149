/*
 * Gets one page of a user's photos through SnsBaseService.getUserPhoto. It builds the same set of
 * request fields as the user-detail request: a device id, the app type, the version name, a
 * timestamp, the access token and a signature. It adds the page number and the fixed
 * DEFAULT_PAGE_SIZE. The model is fragment-scoped and clears its injected Gson and Application in
 * onDestroy without ever reading them.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.commonsdk.util.AESCipher;
import com.ixlavia.commonsdk.util.NetAutoUtil;
import com.ixlavia.community.app.SnsConstants;
import com.ixlavia.community.app.SnsUser;
import com.ixlavia.community.mvp.contract.SnsUserPhotoAlbumContract;
import com.ixlavia.community.mvp.model.api.service.SnsBaseService;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsUserPhotoDataBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class SnsUserPhotoAlbumModel extends BaseModel implements SnsUserPhotoAlbumContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SnsUserPhotoAlbumModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<SnsNewHostBaseBean<SnsUserPhotoDataBean>> getUserPhoto(String userId, int page) {
        // The device id is the APP_GSIGN constant joined directly to the Android ID.
        String did = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String appType = "android";
        String version = AppUtils.getAppVersionName();
        // The same timestamp goes into both the plain fields and the signed text, so it is read
        // once.
        String time = NetAutoUtil.getTimestamp();
        // The token is read at call time from the SnsUser singleton, so it reflects the user who
        // is stored at that moment.
        String token = SnsUser.getInstance().getAccessUserToken();
        // The signed text always uses the order apptype, did, time, version. For example, did
        // "Gx", time "5" and version "2.1" give "apptype=android&did=Gx&time=5&version=2.1" before
        // encryption.
        String mysign = AESCipher.encryptData("apptype=" + "android" + "&did=" + did + "&time=" + time + "&version=" + version, "YOUR_16_BYTE_KEY");

        // The page size is not a parameter. For example, page 3 always requests DEFAULT_PAGE_SIZE
        // items, and the argument order must match the service method.
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .getUserPhoto(did, appType, version, time, SnsConstants.APP_VERSION_TYPE, token, mysign, userId, page, SnsConstants.DEFAULT_PAGE_SIZE);
    }
}
