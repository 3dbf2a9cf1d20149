/*
 * Loads group members for selection. getGroupMembers returns an ImGroupMembersBean that the view
 * takes in getGroupMembersDone, and showError handles failures.
 */
package com.ixlavia.im.mvp.contract;

import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.ImGroupMembersBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface IMChatRecordSelectTeacherContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showError();

        void getGroupMembersDone(ImGroupMembersBean dataBeanList);

    }

    interface Model extends IModel {
        /**
         * The argument order is pageSize then page, the reverse of
         * IMGroupMembersContract.getGroupMembers.
         */
        Observable<IMHostBaseBean<ImGroupMembersBean>> getGroupMembers(String groupId, int pageSize, int page, String userId);

    }
}
