/*
 * Three lookups feed one view. getClassFilter and getTermFilter return IMTeacherBaseBean wrapping
 * IMMaliListBean, and getStudents returns an IMStudentBean list; these reach addClassFilter,
 * addTermFilter and addStudentData. Unlike most contracts here it uses IMTeacherBaseBean instead
 * of IMHostBaseBean, and showErrorView takes no message.
 */
package com.ixlavia.im.mvp.contract;

import com.ixlavia.im.mvp.model.bean.IMClassBean;
import com.ixlavia.im.mvp.model.bean.IMGradeBean;
import com.ixlavia.im.mvp.model.bean.IMMaliListBean;
import com.ixlavia.im.mvp.model.bean.IMStudentBean;
import com.ixlavia.im.mvp.model.bean.IMTeacherBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface HeadMasterClassFragmentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void showErrorView();

        void addClassFilter(List<IMClassBean> classBeanList);

        /**
         * classMg comes back together with the grade list and matches the classMg argument that
         * getStudents takes.
         */
        void addTermFilter(String classMg, List<IMGradeBean> gradeBeanList);

        void addStudentData(List<IMStudentBean> studentBeanList);


    }

    interface Model extends IModel {
        Observable<IMTeacherBaseBean<IMMaliListBean>> getClassFilter(String sessionId, String isBz);

        Observable<IMTeacherBaseBean<IMMaliListBean>> getTermFilter(String classFmNm);

        Observable<IMTeacherBaseBean<List<IMStudentBean>>> getStudents(String sessionId, String classMg, String roomNm, String isBz);
    }
}
