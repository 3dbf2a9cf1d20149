/*
 * Declares the Retrofit form POSTs behind a course task view, spread over three hosts. A config
 * service returns a layer status for a type code and takes study-progress syncs, two course-server
 * calls load per-activity progress and task sections for one task, and a tracker call records
 * study actions. The two course-server calls send the same five fields and differ only in endpoint
 * and result type. syncStudyStatus posts chooseId and progress, plus its studyProgress argument
 * under the key date. Each request starts only when its Observable is subscribed, and the
 * interface sets no call order.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyConfigLayerBean;
import com.ixlavia.study.mvp.model.bean.StudyProgressBean;
import com.ixlavia.study.mvp.model.bean.StudySectionBean;
import com.ixlavia.study.mvp.model.bean.StudyStatusBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudySectionService {

    /**
     * This response is typed as StudyStatusBean<StudyConfigLayerBean>, while syncStudyStatus uses
     * the raw StudyStatusBean, so that call's payload carries no type.
     */
    @FormUrlEncoded
    @POST("http://config.hub.vendor.example/appConfig/layer/status")
    Observable<StudyStatusBean<StudyConfigLayerBean>> appConfigLayer(
            @Field("typeCode") String typeCode);
    /**
     * 课程学习进度
     */
    @FormUrlEncoded
    @POST("http://lessons.school.example/app/student/taskdany/getTaskDynaActStuApp.do")
    Observable<List<StudyProgressBean>> getProgress(
            @Field("formMap.TERMCOURSE_ID") String termId,
            @Field("formMap.CLASS_ID") String classId,
            @Field("formMap.USER_ID") String userId,
            @Field("formMap.TASK_ID") String taskId,
            @Field("formMap.FROM_DYNA") String fromDyna);

    /**
     * 课程学习任务详情
     */
    @FormUrlEncoded
    @POST("http://lessons.school.example/app/stutask/getCourseTaskAct.do")
    Observable<List<StudySectionBean>> getSection(
            @Field("formMap.TERMCOURSE_ID") String termId,
            @Field("formMap.CLASS_ID") String classId,
            @Field("formMap.USER_ID") String userId,
            @Field("formMap.TASK_ID") String taskId,
            @Field("formMap.FROM_DYNA") String fromDyna);

    /**
     * 同步学习进度
     */
    @FormUrlEncoded
    @POST("http://config.hub.vendor.example/study/syncStudyStatus")
    Observable<StudyStatusBean> syncStudyStatus(
            @Field("chooseId") String chooseId,
            @Field("progress") String progress,
            @Field("date") String studyProgress);

    /**
     * APP 端学习行为收集
     */
    @FormUrlEncoded
    @POST("http://tracker.school.example/usercontrol/addUserActByAPP.do")
    Observable<String> monitorAct(
            @Field("formMap.USER_ID") String userId,//用户ID
            @Field("formMap.ACT_TIME") String actTime,//学习时间
            @Field("formMap.ACT_TYPE") String actType,//学习方式类型
            @Field("formMap.REMARKS_ID") String remarksId,
            @Field("formMap.REMARKS_DEC") String remarksDec,
            @Field("formMap.ACT_NAME") String actName,//学习行为名称
            @Field("formMap.USER_NAME") String userName,//用户姓名
            @Field("formMap.SESSION_ID") String sessionId,//会话session
            @Field("formMap.ACT_CODE") String actCode,//学习行为代码
            @Field("formMap.APPLY_ID") String applyId,
            @Field("formMap.ORG") String org//机构
    );

}
