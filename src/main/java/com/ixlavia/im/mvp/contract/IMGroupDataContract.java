/*
 * Group data contract. The model lists head portraits by page, reads the selMute state, and adds
 * or deletes a mute by id. The view has a success and an error callback for each mute change, plus
 * addGroupMember, selMute and a string getError.
 */
package com.ixlavia.im.mvp.contract;

import com.ixlavia.im.mvp.model.bean.IMGroupMembeAllBean;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.MuteBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface IMGroupDataContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void addGroupMember(IMGroupMembeAllBean groupMembeAllBean);

        void getError(String error);

        void selMute(MuteBean muteBean);

        void muteSuccess();

        void muteError();

        void delMuteSuccess();

        void delMuteError();

    }

    interface Model extends IModel {

        Observable<IMHostBaseBean<IMGroupMembeAllBean>> getHeadPortraitList(String userId, int page, int pageSize);

        Observable<IMHostBaseBean<MuteBean>> selMute(String userId, String studentId, String cpsUserId);

        /**
         * addMute and delMute take only an id, whereas the versions in IMPersonalInfoContract also
         * take cpsUserId.
         */
        Observable<IMHostBaseBean> addMute(String id);

        Observable<IMHostBaseBean> delMute(String id);

    }
}
