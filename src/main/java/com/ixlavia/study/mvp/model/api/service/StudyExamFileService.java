/*
 * Uploads one file as a multipart POST to the upload host, sending the file part with four named
 * string parts and returning StudyFileUploadGsonBean.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyFileUploadGsonBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface StudyExamFileService {
    /**
     * The file part has no name in its annotation, so the MultipartBody.Part passed in must
     * already carry its own form-data name and body.
     */
    @Multipart
    @POST("http://upload-api.example/ossupload/uploadInterface.do")
    Observable<StudyFileUploadGsonBean> uploadFile(@Part MultipartBody.Part part, @Part("formMap.FILE_TYPE") String fileType, @Part("formMap.filecwd") String filecwd,
                                                    @Part("formMap.ACCESS_KEY_ID") String ACCESS_KEY_ID, @Part("formMap.ACCESS_KEY_SECRET") String ACCESS_KEY_SECRET);
}
