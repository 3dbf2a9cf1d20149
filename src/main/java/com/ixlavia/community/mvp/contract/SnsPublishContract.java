/*
 * Seven publishing operations share one pair of view callbacks, uploadSuccess and uploadFailure.
 * The view therefore cannot tell which operation finished. All of them return SnsHostBaseBean, not
 * SnsNewHostBaseBean.
 */
package com.ixlavia.community.mvp.contract;

import com.ixlavia.community.mvp.model.bean.SnsHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface SnsPublishContract {
    interface View extends IView {
        void uploadSuccess();

        void uploadFailure();
    }

    interface Model extends IModel {
        /**
         * transpondPost is the only operation here that takes a token argument.
         */
        Observable<SnsHostBaseBean> transpondPost(String postId, String content, String token);

        Observable<SnsHostBaseBean> transpondWeibo(String weiboId, String content);

        Observable<SnsHostBaseBean> addWeibaPost(String weibaId, String title, String content, List<File> fileList);

        /**
         * The image posts take a files array plus two parameter maps, while addWeibaPost takes a
         * List of files.
         */
        Observable<SnsHostBaseBean> createImagePost(Map<String, Object> params, File[] fileArr, Map<String, Object> txtParams);

        Observable<SnsHostBaseBean> createTextPost(String title, String weibaId, String content);

        Observable<SnsHostBaseBean> createImageWeibo(Map<String, Object> params, File[] fileArr, Map<String, Object> txtParams);

        Observable<SnsHostBaseBean> createTextWeibo(String content);
    }
}
