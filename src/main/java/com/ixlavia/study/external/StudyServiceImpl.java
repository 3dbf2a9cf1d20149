package com.ixlavia.study.external;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixlavia.commonservice.study.service.StudyGoBody;
import com.ixlavia.commonservice.study.service.StudyService;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.model.StudyMainModel;
import com.ixlavia.study.mvp.ui.activity.StudySectionActivity;
import com.ixlavia.study.utils.StudyGotoActTool;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * The study module's service for the other modules: initStudy sets the course and user that the
 * study screens read from StudyConstants, studyLogin/studyLogout record the study session, and
 * gotoAct/gotoStudySection open an act or a task's chapters.
 */
@Route(path = "/study/StudyService")
public class StudyServiceImpl implements StudyService {
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void initStudy(String classId, String courseId, String termcourseId, String studentId, String name,
                          String courseName, String chooseId, String appId, String appCode, boolean openSpeed,
                          String otherCourseId) {
        StudyConstants.classId = classId;
        StudyConstants.courseId = courseId;
        StudyConstants.termCourseId = termcourseId;
        StudyConstants.userId = studentId;
        StudyConstants.userName = name;
        StudyConstants.courseName = courseName;
        StudyConstants.chooseId = chooseId;
        // As the route to StudyMainActivity: TYPE_ID carries the host's APP_ID, APP_ID its APP_CODE.
        StudyConstants.typeId = appId;
        StudyConstants.appId = appCode;
        // APPCODE is the host's platform code as a number; any other text keeps the last one.
        try {
            StudyConstants.APPCODE = Integer.parseInt(appCode);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        StudyConstants.OpenSpeed = openSpeed;
        StudyConstants.OtherCourseId = otherCourseId;
    }

    @Override
    public void studyLogin(Context context) {
        StudyConstants.StudyFlag = true;
        monitor(context, true);
    }

    @Override
    public void studyLogout(Context context) {
        monitor(context, false);
        StudyConstants.StudyFlag = false;
    }

    @Override
    public void gotoAct(Context context, StudyGoBody body) {
        new StudyGotoActTool().gotoAct(context, body);
    }

    @Override
    public void gotoStudySection(Context context, String chapterId) {
        Intent intent = new Intent(context, StudySectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("TaskId", chapterId);
        intent.putExtras(bundle);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Sends the session's start or end to the tracker with the course and user set by initStudy;
     * the answer is not used, and a failed request is retried up to 3 times.
     */
    private void monitor(Context context, boolean login) {
        StudyMainModel model = new StudyMainModel(ArmsUtils.obtainAppComponentFromContext(context).repositoryManager());
        Observable<String> request = login ? model.monitorLogin() : model.monitorLogout();
        request.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<String>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNext(String data) {

                    }
                });
    }
}
