/*
 * Pairs a view and a model for the ChatFra screen. The model fetches the newest notice and the
 * selMute state, and records or saves messages, each as an Observable of IMHostBaseBean. The view
 * only receives addNotice and selMute results.
 */
package com.ixlavia.im.mvp.contract;

import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.IMNoticeBean;
import com.ixlavia.im.mvp.model.bean.MuteBean;
import com.ixlavia.im.mvp.model.body.SaveMessageBody;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ChatFraContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {


        void addNotice(IMNoticeBean noticeBean);

        void selMute(MuteBean muteBean);

    }

    interface Model extends IModel {

        Observable<IMHostBaseBean<IMNoticeBean>> getNewNotice(String studentId, String groupId, String cpsUserId);

        /**
         * recordMessage and saveMessage have no matching view method, so their results go to no
         * callback declared here.
         */
        Observable<IMHostBaseBean> recordMessage(String sendFlag, String fromUser, String msgContent);

        Observable<IMHostBaseBean> saveMessage(SaveMessageBody body);

        Observable<IMHostBaseBean<MuteBean>> selMute(String userId, String groupFlag, String type);

    }
}
