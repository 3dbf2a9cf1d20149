/*
 * Sends an exam's answers and self-ratings through StudyExamDoService. submitAns URL-encodes the
 * answer text and passes it with the question's ids and scores. submitRating turns a list of rated
 * topics into form fields keyed by topic id. Both add term-course, class, user and course ids and
 * the request type from StudyConstants. The injected Application serves as the toast context when
 * there is nothing to rate.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyExamDoContract;
import com.ixlavia.study.mvp.model.api.service.StudyExamDoService;
import com.ixlavia.study.mvp.model.bean.StudyAutoResultBean;
import com.ixlavia.study.mvp.model.bean.StudyExamSubmitAnsResultBean;
import com.ixlavia.study.mvp.model.bean.StudyRatingBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class StudyExamDoModel extends BaseModel implements StudyExamDoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public StudyExamDoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<StudyExamSubmitAnsResultBean>> submitAns(String examID,String recordID, String paperID, String testMainID,
                                                                    String topicID, String topicScore,String topicTypeID,String TestTypeID,
                                                                    String topicOrder,String resultTextID,String submitType,String answer) {
        // Starts from the raw answer, so the unencoded text is sent if UTF-8 encoding throws. When
        // encoding succeeds, "x = 1" becomes "x+%3D+1".
        String submitAnswer = answer;
        try {
            submitAnswer = URLEncoder.encode(answer, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The argument order differs from the parameter list. recordID and paperID come before the
        // request type, and examID is sent last.
        return mRepositoryManager.obtainRetrofitService(StudyExamDoService.class)
                .submitAns(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId,
                        StudyConstants.courseId, recordID, paperID, StudyConstants.reqType, testMainID,
                        topicID,topicScore,topicTypeID,TestTypeID,topicOrder,resultTextID,submitType,submitAnswer,
                        examID);
    }

    @Override
    public Observable<List<StudyAutoResultBean>> submitRating(String examID, String recordID, String paperID,
                                                              String testMainID, String testScoreID, List<StudyRatingBean> topics,
                                                              String reqType) {
        // A null or empty list shows a toast asking the user to rate the self-assessed questions
        // first. It then returns null instead of an Observable, so callers must test for null
        // before subscribing.
        if (topics == null || topics.size() == 0) {
            Toast.makeText(mApplication, "请先对需要自评的题目评分", Toast.LENGTH_SHORT).show();
            return null;
        }
        Map<String, String> ratingMap = new HashMap<>();
        // Topics with an empty id are skipped, and a blank rating is sent as "0". For example,
        // topics (12, rating 3) and (15, no rating) give formMap.RESULT_12=3 and
        // formMap.RESULT_15=0. A repeated id keeps its last rating.
        for (StudyRatingBean topic : topics) {
            if (!TextUtils.isEmpty(topic.getTopicId())) {
                if (!TextUtils.isEmpty(topic.getRating())) {
                    ratingMap.put("formMap.RESULT_" + topic.getTopicId(), topic.getRating());
                } else {
                    ratingMap.put("formMap.RESULT_" + topic.getTopicId(), "0");
                }
            }
        }
        // The reqType parameter is sent after StudyConstants.reqType, not in its place. The action
        // value is fixed in code.
        return mRepositoryManager.obtainRetrofitService(StudyExamDoService.class)
                .submitRating(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId,
                        StudyConstants.courseId,examID, recordID, paperID, testMainID,
                        "TO_ZIPING",testScoreID,ratingMap,
                        StudyConstants.reqType,reqType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
