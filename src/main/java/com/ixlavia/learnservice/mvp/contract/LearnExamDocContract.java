/*
 * Loads study material. getStudyMater filters by student, type, orderSID and a
 * certificateFrom–certificateTo pair and returns a LearnStudyMaterBean, while studyMaterDone takes
 * a list of LearnStudyMaterDataBean; showError carries no message.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnStudyMaterBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnStudyMaterDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface LearnExamDocContract {

    interface View extends IView {

        void studyMaterDone(List<LearnStudyMaterDataBean> beans);

        void showError();

    }

    interface Model extends IModel {

        Observable<LearnStudyMaterBean> getStudyMater(String studentId, String typeId, String orderSID, String certificateFrom, String certificateTo);

    }

}
