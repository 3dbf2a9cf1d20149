/*
 * Declares a Retrofit form POST that fetches notes for a term course and class, parsed into a list
 * of StudyNoteGsonBean.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyNoteGsonBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudyNoteListItemService {
    /**
     * myflg is sent as IS_MY_FLG and isShare as CLSMT_SHARE. Both are plain strings, so the caller
     * supplies whatever flag values the server expects.
     */
    @FormUrlEncoded
    @POST("http://lessons.school.example/app/student/note/getNotesListApp.do")
    Observable<List<StudyNoteGsonBean>> getNote(@Field("formMap.TERMCOURSE_ID") String termId,
                                                @Field("formMap.CLASS_ID") String classId,
                                                @Field("formMap.USER_ID") String userId,
                                                @Field("formMap.IS_MY_FLG") String myflg,
                                                @Field("formMap.CLSMT_SHARE") String isShare);
}
