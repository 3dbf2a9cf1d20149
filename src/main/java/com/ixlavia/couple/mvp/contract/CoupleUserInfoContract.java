/*
 * Declares one request for a user's member info, returned as a CoupleHostBean Observable, and the
 * view callback that receives the result.
 */
package com.ixlavia.couple.mvp.contract;

import com.ixlavia.couple.mvp.model.bean.CoupleHostBean;
import com.ixlavia.couple.mvp.model.bean.CoupleUserMemberInfoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CoupleUserInfoContract {
    interface View extends IView {

        void getUserMemberInfoDone(CoupleUserMemberInfoBean memberInfoBean);
    }

    interface Model extends IModel {
        /**
         * Unlike the company models, the caller passes the auth code explicitly, together with the
         * user id, role id and paths.
         */
        Observable<CoupleHostBean<CoupleUserMemberInfoBean>> getUserMemberInfo(String authCode, String userId,
                                                                               String roleId, String paths);
    }
}
