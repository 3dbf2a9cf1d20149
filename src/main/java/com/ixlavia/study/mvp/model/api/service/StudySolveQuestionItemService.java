/*
 * Declares a Retrofit form POST that fetches a page of questions for a term course and class,
 * parsed into a list of StudyQuestionGsonBean.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyQuestionGsonBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudySolveQuestionItemService {
    /**
     * Paging goes through CURRENTPAGE and NOMALCOUNT, and filtering through READLY and SHOWMY. All
     * four are strings, so the caller converts numbers and flags, and a null one is left out of
     * the form.
     */
    @FormUrlEncoded
    @POST("http://lessons.school.example/app/student/questions/getQuestionsListApp.do")
    Observable<List<StudyQuestionGsonBean>> getQuestion(@Field("formMap.TERMCOURSE_ID") String termId,
                                                        @Field("formMap.CLASS_ID") String classId,
                                                        @Field("formMap.USER_ID") String userId,
                                                        @Field("formMap.READLY") String readly,
                                                        @Field("formMap.SHOWMY") String showMy,
                                                        @Field("formMap.CURRENTPAGE") String currentPage,
                                                        @Field("formMap.NOMALCOUNT") String nomalCount);
}
