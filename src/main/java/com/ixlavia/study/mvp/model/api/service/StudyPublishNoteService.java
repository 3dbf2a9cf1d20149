/*
 * Declares two Retrofit form POSTs that create and edit a note for a term course and class, each
 * returning the raw response text. The two calls name the title and content fields differently but
 * share IS_COMMUNION for the share flag, so a key change in one does not carry over to the other.
 */
package com.ixlavia.study.mvp.model.api.service;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudyPublishNoteService {
    /**
     * Title and content go under addNoteTitle and addNoteContent, and no NOTE_ID is sent.
     */
    @FormUrlEncoded
    @POST("http://lessons.school.example/app/student/note/addNote.do")
    Observable<String> addNote(@Field("formMap.TERMCOURSE_ID") String termId,
                               @Field("formMap.CLASS_ID") String classId,
                               @Field("formMap.USER_ID") String userId,
                               @Field("formMap.addNoteTitle") String title,
                               @Field("formMap.addNoteContent") String content,
                               @Field("formMap.IS_COMMUNION") String isShare);

    /**
     * Needs the NOTE_ID of the note being changed; title and content go under NOTE_TITLE and
     * NOTE_CONTENT.
     */
    @FormUrlEncoded
    @POST("http://lessons.school.example/app/student/note/updateNote.do")
    Observable<String> updateNote(@Field("formMap.TERMCOURSE_ID") String termId,
                                  @Field("formMap.CLASS_ID") String classId,
                                  @Field("formMap.USER_ID") String userId,
                                  @Field("formMap.NOTE_ID") String noteId,
                                  @Field("formMap.NOTE_TITLE") String title,
                                  @Field("formMap.NOTE_CONTENT") String content,
                                  @Field("formMap.IS_COMMUNION") String isShare);
}
