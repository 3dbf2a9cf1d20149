/*
 * Combines tag search, teacher search and mute control. getAllStudentTag and findTeacher take a
 * keyword and return lists, selMute reads the current mute state, and addMute and delMute change
 * it. Each mute change has its own success and error view callback. Of the two searches, only the
 * tag lookup has an error callback.
 */
package com.ixlavia.im.mvp.contract;

import com.ixlavia.im.mvp.model.bean.IMFindTeacherBean;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.MuteBean;
import com.ixlavia.im.mvp.model.bean.TagBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface IMPersonalInfoContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void getAllStudentTag(List<TagBean> tagBeanList);

        void findTeacher(List<IMFindTeacherBean> teacherBeanList);

        void getAllStudentTagError();

        void selMute(MuteBean muteBean);

        void muteSuccess();

        void muteError();

        void delMuteSuccess();

        void delMuteError();

    }

    interface Model extends IModel {

        Observable<IMHostBaseBean<List<TagBean>>> getAllStudentTag(String keyword);

        Observable<IMHostBaseBean<List<IMFindTeacherBean>>> findTeacher(String keyword);


        Observable<IMHostBaseBean<MuteBean>> selMute(String userId, String studentId, String cpsUserId);

        /**
         * Both mute changes need cpsUserId as well as the id that selMute's result would supply.
         */
        Observable<IMHostBaseBean> addMute(String id, String cpsUserId);

        Observable<IMHostBaseBean> delMute(String id, String cpsUserId);
    }
}
