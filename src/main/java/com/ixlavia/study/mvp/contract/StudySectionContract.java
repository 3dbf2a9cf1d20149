/*
 * Pairs the course-section screen's callbacks with the RxJava queries behind them. The Model
 * fetches sections, progress and a configuration layer, and reports user activity. The View
 * receives each result or an error signal. The Model yields lists and a status wrapper, while the
 * View callbacks each take one unwrapped bean.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyConfigLayerBean;
import com.ixlavia.study.mvp.model.bean.StudyProgressBean;
import com.ixlavia.study.mvp.model.bean.StudySectionBean;
import com.ixlavia.study.mvp.model.bean.StudyStatusBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface StudySectionContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏進度条,和显示文字消息
    interface View extends IView {
        void showError();

        void getSectionDone(StudySectionBean bean);

        void getProgressDone(StudyProgressBean bean);

        void appConfigLayerDone(StudyConfigLayerBean bean);
    }

    //使用Observable<T>作为观察对象
    interface Model extends IModel {

        /**
         * Keyed by the term-course id; it emits a list even though getSectionDone takes one bean.
         */
        Observable<List<StudySectionBean>> getSection(String termCourseId);

        Observable<List<StudyProgressBean>> getProgress(String altId);

        Observable<StudyStatusBean<StudyConfigLayerBean>> appConfigLayer(String configType);

        Observable<String> monitorAct(String func, String act, String actType, String userId, String classId, String termCourseId);
    }
}
