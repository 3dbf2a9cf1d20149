/*
 * getOneCourseWeiba looks up one item by its id and returns a wrapped SnsCourseGroupMemberBean.
 * The view gets the bean via getOneCourseWeibaDone, or showError with no message.
 */
package com.ixlavia.community.mvp.contract;

import com.ixlavia.community.mvp.model.bean.SnsCourseGroupMemberBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SnsCourseGroupMemberContract {
    interface Model extends IModel {
        Observable<SnsNewHostBaseBean<SnsCourseGroupMemberBean>> getOneCourseWeiba(String weibeId);
    }

    interface View extends IView {
        void getOneCourseWeibaDone(SnsCourseGroupMemberBean bean);

        void showError();
    }
}
