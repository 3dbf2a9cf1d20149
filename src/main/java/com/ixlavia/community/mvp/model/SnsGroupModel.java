/*
 * Fetches pages of group data and joins a group by type, each through SnsBaseService. Both
 * requests use the same signed fields: a did built from SnsConstants.APP_GSIGN plus the Android
 * ID, the app version name, a timestamp, and an AES sign of those values as a query string. The
 * access token and phone are read from the SnsUser singleton at each call.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.commonsdk.util.AESCipher;
import com.ixlavia.commonsdk.util.NetAutoUtil;
import com.ixlavia.community.app.SnsConstants;
import com.ixlavia.community.app.SnsUser;
import com.ixlavia.community.mvp.contract.SnsGroupContract;
import com.ixlavia.community.mvp.model.api.service.SnsBaseService;
import com.ixlavia.community.mvp.model.bean.SnsGroupDataBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Gson and Application arrive by field injection after the constructor has run, and onDestroy
 * clears them.
 */
@FragmentScope
public class SnsGroupModel extends BaseModel implements SnsGroupContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SnsGroupModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Asks for one page of groups at the fixed page size and adds the user's phone. APP_SIGN comes
     * last here, unlike in the focus feed request, so the argument order must track
     * SnsBaseService.getGroupList.
     */
    @Override
    public Observable<SnsNewHostBaseBean<SnsGroupDataBean>> getGroupData(int page) {
        String gsign = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String time = NetAutoUtil.getTimestamp();
        StringBuilder pramas = new StringBuilder();
        // The sign plaintext keeps the order apptype, did, time, version. The same time and
        // version locals are passed below, so the sign and the plain fields carry equal values.
        pramas.append("apptype=").append("android").append("&").append("did=")
                .append(gsign).append("&").append("time=").append(time)
                .append("&").append("version=").append(version);
        //加密
        String sign = AESCipher.encryptData(pramas.toString(), "AES_KEY_16_BYTES");
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .getGroupList(gsign, "android", version, time, SnsConstants.APP_VERSION_TYPE,
                        SnsUser.getInstance().getAccessUserToken(), sign, SnsUser.getInstance().getPhone(), page, SnsConstants.DEFAULT_PAGE_SIZE, SnsConstants.APP_SIGN);
    }

    /**
     * Joins the group identified by groupType, which is forwarded as is. The response type is the
     * raw SnsNewHostBaseBean.
     */
    @Override
    public Observable<SnsNewHostBaseBean> addGroup(int groupType) {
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
                .addGroup(gsign, "android", version, time, SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().getAccessUserToken(), sign, groupType);
    }
}
