/*
 * The model pages a focus feed by currPage and lists course groups. The view gets each result
 * through its own Done callback, and both share getError.
 */
package com.ixlavia.community.mvp.contract;

import com.ixlavia.community.mvp.model.bean.SnsCourseGroupBean;
import com.ixlavia.community.mvp.model.bean.SnsFocusBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface SnsHeadmasterFocusContract {
    interface Model extends IModel {
        Observable<SnsNewHostBaseBean<SnsFocusBean>> getCourseFocus(int currPage);

        /**
         * Unlike the other course group queries, this one takes only func and no keyword.
         */
        Observable<SnsNewHostBaseBean<List<SnsCourseGroupBean>>> getCourseGroupList(String func);
    }

    interface View extends IView {
        void getCourseFocusDone(SnsFocusBean focusBean);

        void getCourseGroupListDone(List<SnsCourseGroupBean> beanList);

        void getError();
    }
}
