/*
 * Declares the two requests behind asking a question: a form-encoded POST of the question with one
 * image URL string, and a multipart photo upload to a separate upload host that replies with a
 * StudyFileUploadGsonBean. Both use absolute URLs, so Retrofit ignores any base URL for them, and
 * each Observable sends its request only when subscribed.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyFileUploadGsonBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface StudyAddQuestionService {

    /**
     * The reply is typed as a plain String, so no bean mapping is applied to it here.
     */
    @FormUrlEncoded
    @POST("http://course-api.example/app/student/questions/addQuestion.do")
    Observable<String> addQuestion(@Field("formMap.TERMCOURSE_ID") String itemId, @Field("formMap.CLASS_ID") String classId,
                                       @Field("formMap.USER_ID") String userId, @Field("formMap.SUBJECT_TITLE") String subjectTitle,
                                       @Field("formMap.SUBJECT_CONTENT") String content, @Field("formMap.IMG_URL") String imgUrl);

    /**
     * Each list element is added to the body as built, followed by the four named string parts.
     */
    @Multipart
    @POST("http://upload-api.example/ossupload/uploadInterface.do")
    Observable<StudyFileUploadGsonBean> uploadPhotos(@Part List<MultipartBody.Part> part, @Part("formMap.FILE_TYPE") String fileType,
                                                     @Part("formMap.filecwd") String filecwd, @Part("formMap.ACCESS_KEY_ID") String ACCESS_KEY_ID,
                                                     @Part("formMap.ACCESS_KEY_SECRET") String ACCESS_KEY_SECRET);
}
