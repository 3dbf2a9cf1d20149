/*
 * Requests the highlighted replies and references for one case through a form-encoded POST, parsed
 * into StudyCaseEssenceGsonBean.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyCaseEssenceGsonBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudyCaseEssenceService {
    /**
     * Takes the same eight identifiers as the case-analysis index plus formMap.CASE_ID; since all
     * nine are Strings, swapping two arguments still compiles and sends the wrong ids.
     */
    @FormUrlEncoded
    @POST("http://course-api.example/app/caseAnalysis/student/goodReplyAndReference.do")
    Observable<StudyCaseEssenceGsonBean> getCaseEssence(@Field("formMap.TERMCOURSE_ID") String termCourseId, @Field("formMap.CLASS_ID") String classId,
                                                        @Field("formMap.USER_ID") String userId, @Field("formMap.COURSE_ID") String courseId,
                                                        @Field("formMap.TASK_ID") String taskId, @Field("formMap.ACT_ID") String actId,
                                                        @Field("formMap.ACT_TYPE_ID") String actTypeId, @Field("formMap.CASE_ID") String caseId,
                                                        @Field("formMap.FROM_DYNA") String fromDyna);
}
