/*
 * Declares the study module's entry points as an ARouter provider, so callers obtain an
 * implementation by lookup instead of constructing one. Every login and navigation call takes the
 * caller's Context; gotoAct reads its target from a StudyGoBody, and gotoStudySection from a
 * chapter id.
 */
package com.ixlavia.commonservice.study.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 学习模块对外提供的服务：先initStudy传入课程信息，再studyLogin，然后打开活动或章节
 */
public interface StudyService extends IProvider {

    void initStudy(String classId, String courseId, String termcourseId, String studentId, String name,
                   String courseName, String chooseId, String appId, String appCode, boolean openSpeed,
                   String otherCourseId);

    void studyLogin(Context context);

    void studyLogout(Context context);

    void gotoAct(Context context, StudyGoBody body);

    void gotoStudySection(Context context, String chapterId);
}
