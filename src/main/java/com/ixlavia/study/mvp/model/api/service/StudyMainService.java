/*
 * Groups three Retrofit form POSTs used around a study session. One uploads a face image for a
 * study record to an external face-check service, and two report login and logout to a tracking
 * service. The login call carries user, course and device details, while the logout call sends
 * only the APPLY_ID and USER_ID that the login call also carries. All three return the raw
 * response text as a String.
 */
package com.ixlavia.study.mvp.model.api.service;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudyMainService {

    /**
     * The image travels as a Base64 string inside the URL-encoded body, so its Base64 padding and
     * symbol characters are percent-encoded and grow the payload further.
     */
    @FormUrlEncoded
    @POST("https://face.vendor.example/faceCheck/studyRecord")
    Observable<String> faceRecord(
            @Field("dailyRecordId") String dailyRecordId,
            @Field("imgBase64") String imgBase64
    );

    @FormUrlEncoded
    @POST("http://tracker.school.example/usercontrol/userSessionByM.do")
    Observable<String> monitorLogin(
            @Field("formMap.USER_INFO_ID") String userInfoId,
            @Field("formMap.USER_NAME") String userName,
            @Field("formMap.COURSE_NAME") String courseName,
            @Field("formMap.USER_ID") String userId,
            @Field("formMap.COURSE_ID") String courseId,
            @Field("formMap.TYPE_ID") String typeId,
            @Field("formMap.APPLY_ID") String applyId,
            @Field("formMap.C_MODEL") String cModel,//设备机型
            @Field("formMap.C_FIRMS") String cFirms,//设备品牌
            @Field("formMap.C_RESOLUTION") String cResolution,//设备分辨率
            @Field("formMap.C_CPU") String cCpu,//设备CUP型号
            @Field("formMap.C_CODE") String cCode,
            @Field("formMap.C_SYSTERM_TYPE") String cSystermType,//系统类型
            @Field("formMap.C_SYSTERM_VERSION") String cSystermVersion,//系统版本
            @Field("formMap.C_APP_VERSIONNAME") String cAppVersionName//APP版本名称
    );

    @FormUrlEncoded
    @POST("http://tracker.school.example/usercontrol/downOlineUser.do")
    Observable<String> monitorLogout(
            @Field("formMap.APPLY_ID") String applyId,
            @Field("formMap.USER_ID") String userId
    );
}
