/*
 * Sends new content to the community server: a post with attached images, reposts of a feed item
 * or post, text posts and weibos, and image posts and weibos built from arbitrary text fields.
 * addWeibaPost signs its request with the same device id, version, timestamp and gsign scheme as
 * the other models. The repost and text methods instead start from a parameter map from
 * SnsRequestParamsUtils and add their own keys before calling publishCommonPost. The two image
 * methods build a map of request bodies keyed by part name and pass the caller's header parameters
 * to uploadMultiFiles.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.commonsdk.util.AESCipher;
import com.ixlavia.commonsdk.util.NetAutoUtil;
import com.ixlavia.community.app.SnsConstants;
import com.ixlavia.community.app.SnsUser;
import com.ixlavia.community.mvp.contract.SnsPublishContract;
import com.ixlavia.community.mvp.model.api.service.SnsBaseService;
import com.ixlavia.community.mvp.model.bean.SnsHostBaseBean;
import com.ixlavia.community.utils.SnsRequestParamsUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class SnsPublishModel extends BaseModel implements SnsPublishContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SnsPublishModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<SnsHostBaseBean> addWeibaPost(String weibaId, String post_title, String post_content, List<File> detail) {
        String did = SnsConstants.APP_GSIGN+ DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String timeStamp= NetAutoUtil.getTimestamp();
        // request signature: device id, time and version encrypted with the shared key
        String gsign = AESCipher.encryptData("apptype=android&did=" + did + "&time=" + timeStamp + "&version=" + version, "YOUR_AES_KEY_16B");
        // count stays 0 and list stays empty when detail is null or empty, so the post is still
        // sent, only without images.
        int count=0;
        List<MultipartBody.Part> list = new ArrayList<>();
        if (detail!=null&&detail.size()!=0)
        {
            count = detail.size();
            int partIndex =0;
            for (int i = 0; i <detail.size() ; i++) {
                // Each file is sent with the multipart/form-data media type, whatever its real
                // format.
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), detail.get(i));
                // parts are numbered from 1: pic1, pic2, ...
                MultipartBody.Part detailPart =  MultipartBody.Part.createFormData("pic"+(partIndex+1),"pic"+(partIndex+1)+".jpg",imageBody);
                // Two files give parts named pic1 and pic2 with filenames pic1.jpg and pic2.jpg,
                // and count becomes 2.
                list.add(detailPart);
                partIndex++;
            }
        }

        // count always equals the number of parts in list; APP_GSIGN is sent on its own here as
        // well as inside did.
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .addWeibaPost(did, "android", version, timeStamp,SnsConstants.APP_VERSION_TYPE,SnsUser.getInstance().getAccessUserToken(),gsign, SnsUser.getInstance().getSnsNewUserBean().getName(),weibaId,
                        post_title, post_content,SnsUser.getInstance().getPhone(),SnsConstants.APP_GSIGN,count, list);
    }

    @Override
    public Observable<SnsHostBaseBean> transpondWeibo(String feedId, String accessToken) {
        // getRequestParams supplies the base map for module Weibo and action repost_weibo; only
        // feed_id is added.
        Map<String, Object> params = SnsRequestParamsUtils.getRequestParams("Weibo", "repost_weibo", accessToken);
        params.put("feed_id", feedId);
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .publishCommonPost(params);
    }

    @Override
    public Observable<SnsHostBaseBean> transpondPost(String weibaId, String postId, String accessToken) {
        // Here ifShareFeed is always 1 and from is always Android, for every repost of a post.
        Map<String, Object> params = SnsRequestParamsUtils.getRequestParams("Weiba", "comment_post", accessToken);
        params.put("weiba_id", weibaId);
        params.put("post_id",postId);
        params.put("ifShareFeed",1);
        params.put("from","Android");
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .publishCommonPost(params);
    }

    @Override
    public Observable<SnsHostBaseBean> createTextPost(String weibaId, String content, String accessToken) {
        Map<String, Object> params = SnsRequestParamsUtils.getRequestParams("Weiba", "add_post", accessToken);
        params.put("weiba_id", weibaId);
        // The content goes under the title key; no separate body field is set.
        params.put("title", content);
        params.put("from", "Android");
        // The sign value is APP_SIGN, not the APP_GSIGN prefix used to build did in addWeibaPost.
        params.put("sign", SnsConstants.APP_SIGN);
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .publishCommonPost(params);
    }

    @Override
    public Observable<SnsHostBaseBean> createTextWeibo(String accessToken) {
        // Sends only the base map from getRequestParams; this method takes no content argument.
        Map<String, Object> params = SnsRequestParamsUtils.getRequestParams("Weibo", "post_weibo", accessToken);
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .publishCommonPost(params);
    }

    @Override
    public Observable<SnsHostBaseBean> createImageWeibo(Map<String, Object> headerParams, File[] fileList, Map<String, Object> textBody) {
        // A HashMap keeps no order, so parts may reach the server in a different order from
        // fileList; a null fileList or textBody throws NullPointerException.
        Map<String, RequestBody> bodyMap = new HashMap<>();
        // the key carries the filename into the part's Content-Disposition header
        for (int i = 0; i < fileList.length; i++) {
            // For fileList[0] named a.jpg the key is pic0";filename="a.jpg, which turns the header
            // into name="pic0";filename="a.jpg"; numbering starts at 0 here, unlike pic1 in
            // addWeibaPost.
            bodyMap.put("pic" + i + "\";filename=\"" + fileList[i].getName(), RequestBody.create(MediaType.parse("image/jpg"), fileList[i]));
        }
        for (Map.Entry<String, Object> entry : textBody.entrySet()) {
            // Each value is converted with toString and sent as text/plain, so a null value throws
            // NullPointerException, and a text key equal to a pic key replaces that file part.
            bodyMap.put(entry.getKey(), createTextBody(entry.getValue().toString()));
        }
        // headerParams is passed on unchanged; this method adds no signing values of its own.
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .uploadMultiFiles(headerParams, bodyMap);
    }

    @Override
    public Observable<SnsHostBaseBean> createImagePost(Map<String, Object> headerParams, File[] fileList, Map<String, Object> textBody) {
        Map<String, RequestBody> bodyMap = new HashMap<>();
        for (int i = 0; i < fileList.length; i++) {
            bodyMap.put("pic" + i + "\";filename=\"" + fileList[i].getName(), RequestBody.create(MediaType.parse("image/jpg"), fileList[i]));
        }
        for (Map.Entry<String, Object> entry : textBody.entrySet()) {
            bodyMap.put(entry.getKey(), createTextBody(entry.getValue().toString()));
        }
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .uploadMultiFiles(headerParams, bodyMap);
    }

    /**
     * Wraps a string as a text/plain part; it is used for every non-file field of the two image
     * uploads.
     */
    private RequestBody createTextBody(String content) {
        return RequestBody.create(MediaType.parse("text/plain"), content);
    }
}
