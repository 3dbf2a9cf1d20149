/*
 * getUserShare pages a user's shares by uid and page number. The unwrapped SnsUserWeiboBean goes
 * to addData, and failures go to getError with no detail.
 */
package com.ixlavia.community.mvp.contract;

import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsUserWeiboBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SnsUserWeiboContract {
    interface View extends IView {
        void addData(SnsUserWeiboBean data);

        void getError();
    }

    interface Model extends IModel {
        Observable<SnsNewHostBaseBean<SnsUserWeiboBean>> getUserShare(String uid, int currPage);
    }
}
