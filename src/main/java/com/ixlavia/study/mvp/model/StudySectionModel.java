/*
 * Makes the section screen's server calls through the StudySectionService Retrofit interface:
 * section lists, progress lists, an activity report and a layer configuration. Most calls put
 * session identifiers from StudyConstants ahead of the caller's arguments; appConfigLayer takes
 * only its courseId. monitorAct alone alters its inputs, URL-encoding three of them. Gson and
 * Application are field-injected and cleared in onDestroy.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudySectionContract;
import com.ixlavia.study.mvp.model.api.service.StudySectionService;
import com.ixlavia.study.mvp.model.bean.StudyConfigLayerBean;
import com.ixlavia.study.mvp.model.bean.StudyProgressBean;
import com.ixlavia.study.mvp.model.bean.StudySectionBean;
import com.ixlavia.study.mvp.model.bean.StudyStatusBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class StudySectionModel extends BaseModel implements StudySectionContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudySectionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Sends termCourseId, classId and userId from StudyConstants, then layerId and reqType; the
     * Observable is returned untouched for the caller to subscribe to.
     */
    @Override
    public Observable<List<StudySectionBean>> getSection(String layerId) {
        return mRepositoryManager.obtainRetrofitService(StudySectionService.class).getSection(
                StudyConstants.termCourseId,
                StudyConstants.classId,
                StudyConstants.userId,
                layerId,
                StudyConstants.reqType
        );
    }

    @Override
    public Observable<List<StudyProgressBean>> getProgress(String progressPosition) {
        return mRepositoryManager.obtainRetrofitService(StudySectionService.class)
                .getProgress(
                        StudyConstants.termCourseId,
                        StudyConstants.classId,
                        StudyConstants.userId,
                        progressPosition,
                        StudyConstants.reqType);
    }

    @Override
    public Observable<String> monitorAct(String layerId, String bkCode, String cwId,
                                         String scalenessStatus,String position, String point) {
        // Defaults keep the raw values, so a null bkCode, cwId or userName is sent as null instead
        // of being handed to URLEncoder.
        String reBkCode=bkCode;
        String reCwId=cwId;
        String reUserName=StudyConstants.userName;
        // All three encodings share one try block, so if one throws, those after it keep their raw
        // values. With UTF-8 a bkCode of "A 1" becomes "A+1".
        try {
            if (bkCode!=null){
                reBkCode= URLEncoder.encode(bkCode,"utf-8");
            }
            if (cwId!=null){
                reCwId=URLEncoder.encode(cwId,"utf-8");
            }
            if (reUserName!=null){
                reUserName=URLEncoder.encode(reUserName,"utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // chooseId leads the call and the literals "0", "1" and "APP038" are the same on every
        // request; layerId, scalenessStatus, position and point are sent without encoding.
        return mRepositoryManager.obtainRetrofitService(StudySectionService.class)
                .monitorAct(
                        StudyConstants.chooseId,
                        "0",
                        "1",
                        layerId,
                        reBkCode,
                        reCwId,
                        reUserName,
                        scalenessStatus,
                        position,
                        "APP038",point);
    }

    /**
     * courseId comes from the caller here instead of StudyConstants, and the response type is
     * wrapped in StudyStatusBean.
     */
    @Override
    public Observable<StudyStatusBean<StudyConfigLayerBean>> appConfigLayer(String courseId) {
        return mRepositoryManager.obtainRetrofitService(StudySectionService.class).appConfigLayer(courseId);
    }

    /**
     * Clears the injected fields only after the base class has finished its own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson=null;
        mApplication=null;
    }
}
