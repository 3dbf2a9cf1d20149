package com.ixlavia.study.mvp.model.api.service;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Form endpoint with an absolute URL, so Retrofit ignores the base URL for it. The result is the
 * raw response body as a String, which callers must parse themselves.
 */
public interface StudyTeacherService {
    /**
     * 获取教师信息
     * @param TERMCOURSE_ID   学期课程ID
     * @param CLASS_ID   班级ID
     * @param USER_ID   用户ID
     * @param type   类型
     * @param MANAGER_ROLE   角色
     * @param FROM_MOBILE_APP   APP调用标志
     */
    @POST("http://api.study.example/app/student/clsMateList.do")
    @FormUrlEncoded
    Observable<String> getTeacher(@Field("formMap.TERMCOURSE_ID") String TERMCOURSE_ID,
                                  @Field("formMap.CLASS_ID") String CLASS_ID,
                                  @Field("formMap.USER_ID") String USER_ID,
                                  @Field("formMap.type") String type,
                                  @Field("formMap.MANAGER_ROLE") String MANAGER_ROLE,
                                  @Field("formMap.FROM_MOBILE_APP") String FROM_MOBILE_APP);
}
