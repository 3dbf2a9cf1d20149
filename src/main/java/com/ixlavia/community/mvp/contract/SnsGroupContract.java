/*
 * The model can join a group by its int id, or fetch a page of group data. The view receives the
 * page via addData or getError.
 */
package com.ixlavia.community.mvp.contract;

import com.ixlavia.community.mvp.model.bean.SnsGroupDataBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SnsGroupContract {
    interface View extends IView {

        void addData(SnsGroupDataBean data);

        void getError();

        /**
         * The group id is handed back, so the view can tell which join succeeded.
         */
        void addGroupSuccess(int groupId);

        void addGroupError();
    }

    interface Model extends IModel {
        Observable<SnsNewHostBaseBean> addGroup(int groupId);

        Observable<SnsNewHostBaseBean<SnsGroupDataBean>> getGroupData(int currPage);
    }
}
