/*
 * Fragment-scoped data source that requests a list of questions for the current course, class and
 * user, filtered by a type code. getQuestion maps the type to two optional filter values and
 * forwards them, with the question id, to StudySolveQuestionItemService. The Observable is
 * returned unsubscribed.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudySolveQuestionItemContract;
import com.ixlavia.study.mvp.model.api.service.StudySolveQuestionItemService;
import com.ixlavia.study.mvp.model.bean.StudyQuestionGsonBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class StudySolveQuestionItemModel extends BaseModel implements StudySolveQuestionItemContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudySolveQuestionItemModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<StudyQuestionGsonBean>> getQuestion(int type, String questionId) {
        // Both filters start as null. Type 2 sets only readState to "READLY", type 3 sets only
        // answerState to "yes", and any other type sends both as null.
        String readState = null;
        String answerState = null;
        if (type == 2) {
            readState = "READLY";
        } else if (type == 3) {
            answerState = "yes";
        }

        return mRepositoryManager.obtainRetrofitService(StudySolveQuestionItemService.class).getQuestion(StudyConstants.termCourseId,
                StudyConstants.classId, StudyConstants.userId, readState, answerState, questionId, "10");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
