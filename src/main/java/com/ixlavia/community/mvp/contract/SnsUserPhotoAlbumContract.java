/*
 * The model pages a user's photos by user id and page number. Results go to addData, and failures
 * go to a callback named getUserInfoError.
 */
package com.ixlavia.community.mvp.contract;

import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsUserPhotoDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SnsUserPhotoAlbumContract {
    interface Model extends IModel {
        Observable<SnsNewHostBaseBean<SnsUserPhotoDataBean>> getUserPhoto(String userId, int currPage);
    }

    interface View extends IView {
        void getUserInfoError(String msg);

        void addData(SnsUserPhotoDataBean data);
    }
}
