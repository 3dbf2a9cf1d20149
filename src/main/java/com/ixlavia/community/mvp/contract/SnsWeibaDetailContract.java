/*
 * The model joins and leaves groups by int id, and pages a group's detail and followers by String
 * id. Each operation has its own error callback in the view.
 */
package com.ixlavia.community.mvp.contract;

import com.ixlavia.community.mvp.model.bean.SnsGroupDetailDataBean;
import com.ixlavia.community.mvp.model.bean.SnsGroupFollowUserBean;
import com.ixlavia.community.mvp.model.bean.SnsGroupFollowUserDataBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface SnsWeibaDetailContract {
    interface View extends IView {

        void getDataError();

        /**
         * The model returns SnsGroupFollowUserDataBean, but addGroupFollow takes only the user
         * list, so the caller takes the list out.
         */
        void addData(SnsGroupDetailDataBean data);

        void addGroupFollow(List<SnsGroupFollowUserBean> userList);

        void getGroupFollowError();

        void addGroupError();

        /**
         * The join and leave success callbacks hand back the int group id they acted on.
         */
        void addGroupSuccess(int id);

        void cancelGroupError();

        void cancelGroupSuccess(int id);
    }

    interface Model extends IModel {
        Observable<SnsNewHostBaseBean> addGroup(int groupId);

        Observable<SnsNewHostBaseBean> cancelGroup(int groupId);

        /**
         * The type argument is sent along with the group id and the page, and only this query
         * takes it.
         */
        Observable<SnsNewHostBaseBean<SnsGroupDetailDataBean>> getGroupDetail(String groupId, String type, int currPage);

        Observable<SnsNewHostBaseBean<SnsGroupFollowUserDataBean>> getGroupFollow(String groupId, int currPage);
    }
}
