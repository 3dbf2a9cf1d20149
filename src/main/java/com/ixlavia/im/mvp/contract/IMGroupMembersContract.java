/*
 * Group member paging contract. getGroupMembers takes groupId, page, pageSize and type, and its
 * ImGroupMembersBean goes to getGroupMembersDone. showError carries no detail.
 */
package com.ixlavia.im.mvp.contract;

import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.ImGroupMembersBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface IMGroupMembersContract {

    interface View extends IView {
        void showError();

        void getGroupMembersDone(ImGroupMembersBean dataBeanList);
    }

    interface Model extends IModel {

        /**
         * page comes before pageSize here, the reverse of the select-teacher contract.
         */
        Observable<IMHostBaseBean<ImGroupMembersBean>> getGroupMembers(String groupId, int page, int pageSize, String type);
    }
}
