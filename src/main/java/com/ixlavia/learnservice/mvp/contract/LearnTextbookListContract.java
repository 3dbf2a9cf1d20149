/*
 * Defines the contract for a textbook list screen: the Model fetches textbooks for one course
 * round id, and the View receives either a list of term beans with an int type or an error message
 * string.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnTextbookAllBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnTextbookTermBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface LearnTextbookListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * The list type differs from the wrapped all-textbook bean the Model emits, so whatever
         * calls this must first take the term beans out of that bean.
         */
        void onLoadSuccess(List<LearnTextbookTermBean> newData,int type);
        void getError(String e);
    }
    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<LearnHostBaseBean<LearnTextbookAllBean>> queryTextbookList(String courseRoundId);
    }

}
