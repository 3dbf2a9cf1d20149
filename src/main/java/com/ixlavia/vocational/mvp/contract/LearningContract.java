/*
 * Declares a View with outcome callbacks for a course list and a specialty summary, and a Model
 * whose main calls take semester and signature Strings and emit AppStudyBean envelopes. Besides
 * the Done callbacks, the View has separate signals for an empty list, a semester that has ended,
 * one that has not begun, and a specialty error. getStudentInfo and findTeacher have no matching
 * View callback.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.AppSpecialtyStudyBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyCourseBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyKbDataBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.InstructorBean;
import com.ixlavia.vocational.mvp.model.bean.StudentInfoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * //契约类:将View,Model层的接口都写在这里,这样便于管理和维护代码
 * ================================================
 */
public interface LearningContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getKbListDone(List<AppStudyCourseBean> beans);
        /**
         * Lets an empty course list be reported on its own instead of through getKbListDone with
         * no items.
         */
        void showKbEmpty();

        void semesterEnd();
        void semesterNotBegin();

        /**
         * Also takes a filterAvailable String, which is not part of any Model result here.
         */
        void getSpecialtyDone(AppSpecialtyStudyBean bean, String filterAvailable);
        void getSpecialtyError();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        //获取该学期所有课程
        Observable<AppStudyBean<AppStudyKbDataBean>> getKbList(String semester, String signature);

        /**
         * Same signature as the getStudentInfo in the other login and learning contracts.
         */
        Observable<HostBean<StudentInfoBean>> getStudentInfo(String sid, String token);

        /**
         * 获取自己的专业学习统计（按学期？）
         */
        Observable<AppStudyBean<AppSpecialtyStudyBean>> specialtyStudyStatis(String semester, String signature);

        /**
         * Emits an InstructorBean directly, without an envelope type around it.
         */
        Observable<InstructorBean> findTeacher(String studentId);
    }
}
