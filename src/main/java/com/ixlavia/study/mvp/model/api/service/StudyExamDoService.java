/*
 * Submits exam work in two requests. submitAns posts the student's answers with retry and scoring
 * fields and expects a list of submit results; submitRating sends answers for automatic checking
 * and expects a list of StudyAutoResultBean. Both are form-encoded POSTs. submitRating mixes fixed
 * fields with a FieldMap, so each call can add a varying number of answer fields, one per map
 * entry under its own key. Retrofit rejects a null key or value in that map with an exception,
 * whereas a null plain argument is simply left out.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyAutoResultBean;
import com.ixlavia.study.mvp.model.bean.StudyExamSubmitAnsResultBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudyExamDoService {
    /**
     * All seventeen arguments are Strings bound by annotation, so the answers arrive already
     * serialized in STUANSWEROBJ and the question ids in qaIdsStr. WORK_USER_ID and
     * DO_AGAIN_WORK_USER_ID are separate fields and swapping them compiles silently.
     */
    @FormUrlEncoded
    @POST("http://course-api.example/app/student/work/submitWorkCustomizeApp.do")
    Observable<List<StudyExamSubmitAnsResultBean>> submitAns(@Field("formMap.TERMCOURSE_ID") String termCourseId, @Field("formMap.CLASS_ID") String classId,
                                                        @Field("formMap.USER_ID") String userId, @Field("formMap.COURSE_ID") String courseId,
                                                        @Field("formMap.TASK_ID") String taskId, @Field("formMap.DO_AGAIN") String doAgain,
                                                        @Field("formMap.FROM_DYNA") String fromDyna, @Field("formMap.WORK_USER_ID") String workUserId,
                                                        @Field("formMap.qaIdsStr") String qaIdsStr, @Field("formMap.QUALIFIED") String qualifiedId,
                                                        @Field("formMap.IS_SON") String isSon, @Field("formMap.WORK_TYPE") String workType,
                                                        @Field("formMap.DO_AGAIN_WORK_USER_ID") String rWorkUserId, @Field("formMap.WORK_POINT") String workPoint,
                                                        @Field("formMap.ALL_WORK_POINT") String allWorkPoint, @Field("formMap.STUANSWEROBJ") String stuAnswer,
                                                        @Field("formMap.WORK_ID") String workId);

    //自动批改结果
    @FormUrlEncoded
    @POST("http://course-api.example/app/student/work/doCheckStuWorkApp.do")
    Observable<List<StudyAutoResultBean>> submitRating(@Field("formMap.TERMCOURSE_ID") String termCourseId, @Field("formMap.CLASS_ID") String classId,
                                                        @Field("formMap.USER_ID") String userId,@Field("formMap.COURSE_ID") String courseId,
                                                        @Field("formMap.TASK_ID") String taskId, @Field("formMap.ACT_ID") String actId,
                                                        @Field("formMap.WORK_USER_ID") String rWorkUserId, @Field("formMap.QUALIFIED") String qualified,
                                                        @Field("formMap.TO_ZIPING") String toZiping, @Field("formMap.WORK_POINT") String workPoint,
                                                        @FieldMap Map<String, String> stuAns, @Field("formMap.FROM_DYNA") String fromDyna,
                                                        @Field("formMap.WORK_RESULT_IDS") String workResultId);

}
