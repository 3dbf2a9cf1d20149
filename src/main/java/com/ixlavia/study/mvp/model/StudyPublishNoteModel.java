/*
 * Sends new and edited notes to the server through StudyPublishNoteService, URL-encoding the title
 * and content as UTF-8 before they leave the model. Session ids come from StudyConstants, and each
 * method returns the server reply as a String Observable.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyPublishNoteContract;
import com.ixlavia.study.mvp.model.api.service.StudyPublishNoteService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;

@ActivityScope
public class StudyPublishNoteModel extends BaseModel implements StudyPublishNoteContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyPublishNoteModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<String> addNote(String noteTitle, String noteContent, String noteTag) {
        // Only the title and content are encoded; noteTag is sent exactly as received.
        return mRepositoryManager.obtainRetrofitService(StudyPublishNoteService.class).
                addNote(StudyConstants.termCourseId, StudyConstants.classId,
                        StudyConstants.userId, encode(noteTitle), encode(noteContent), noteTag);
    }

    @Override
    public Observable<String> updateNote(String noteId, String noteTitle, String noteContent, String noteLabels) {
        // noteId and noteLabels pass through unchanged, just as addNote treats its tag.
        return mRepositoryManager.obtainRetrofitService(StudyPublishNoteService.class).
                updateNote(StudyConstants.termCourseId, StudyConstants.classId,
                        StudyConstants.userId, noteId, encode(noteTitle), encode(noteContent), noteLabels);
    }


    /**
     * Form-style encoding, so "a b&c" becomes "a+b%26c". A null msg is not handled here, because
     * URLEncoder.encode throws NullPointerException for it. On UnsupportedEncodingException the
     * text is returned unencoded.
     */
    private String encode(String msg) {
        try {
            return URLEncoder.encode(msg, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return msg;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
