/*
 * Declares the video screen's two calls. The first fetches video info by altId, functionId and id.
 * The second reports a user's playback position and completion flags, with every argument,
 * position included, passed as a String.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyVideoParentInfoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyVideoContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏進度条,和显示文字消息
    interface View extends IView {

        void getVideoInfoDone(StudyVideoParentInfoBean bean);

        void updateVideoDone(boolean isUpdate);
    }

    //使用Observable<T>作为观察对象
    interface Model extends IModel {
        Observable<StudyVideoParentInfoBean> getVideoInfo(String altId, String functionId, String id);

        Observable<String> upadteStudyVideoTime(String user, String seminarId, String altId, String termCourseId, String id, String currentPositionLength, String videoIsComplete, String isLookOver);
    }
}
