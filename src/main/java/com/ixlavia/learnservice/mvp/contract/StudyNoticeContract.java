/*
 * Defines the contract for a study notice list: the Model fetches notices for a user id with a
 * page size, and the View either receives a page bean or is told of an error.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnStudyNoticeDataBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnStudyNoticePageBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyNoticeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Takes a page bean, while the Model emits a data bean wrapped in the host base bean, so a
         * conversion must happen between the two.
         */
        void addData(LearnStudyNoticePageBean newList);
        void getError();
    }
    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<LearnHostBaseBean<LearnStudyNoticeDataBean>> getStudyNotice(String userId, int pageSize);
    }

}
