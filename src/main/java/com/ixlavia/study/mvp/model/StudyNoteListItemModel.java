/*
 * Fragment-scoped model for a note list item. getNote obtains the StudyNoteListItemService
 * Retrofit interface from the repository manager and requests notes for one chapter and note id.
 * It adds the course, class and user values from StudyConstants. The reply is emitted as a list of
 * note beans, and nothing is sent until the caller subscribes.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyNoteListItemContract;
import com.ixlavia.study.mvp.model.api.service.StudyNoteListItemService;
import com.ixlavia.study.mvp.model.bean.StudyNoteGsonBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class StudyNoteListItemModel extends BaseModel implements StudyNoteListItemContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyNoteListItemModel(IRepositoryManager repositoryManager){
        super(repositoryManager);
    }

    @Override
    public Observable<List<StudyNoteGsonBean>> getNote(String chapterID, String noteId) {
        // Unlike the marker request, no request-type value is passed here. The constants are read
        // at call time.
        return mRepositoryManager.obtainRetrofitService(StudyNoteListItemService.class)
                .getNote(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId, chapterID, noteId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }
}
