/*
 * The Model returns one LiveStudyNumberAllBean per class id, while the View takes a List of
 * LiveStudyNumberBean or an error. Whatever code sits between them has to unwrap the bean into
 * that list.
 */
package com.ixlavia.live.mvp.contract;

import com.ixlavia.live.mvp.model.bean.LiveStudyNumberAllBean;
import com.ixlavia.live.mvp.model.bean.LiveStudyNumberBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface LiveNumberContract {

    interface Model extends IModel {
        Observable<LiveStudyNumberAllBean> getNumberList(String classId);
    }

    interface View extends IView {

        void addData(List<LiveStudyNumberBean> data);

        void getError();

    }
}
