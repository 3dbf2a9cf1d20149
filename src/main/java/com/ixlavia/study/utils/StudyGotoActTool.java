/*
 * Sends a tapped teaching activity to the screen that handles its type, after recording the tap
 * with the server. gotoAct first copies the speed flag into StudyConstants. When the open type is
 * 1 it caches the activity's fields on disk. It then fires an asynchronous monitorAct request
 * whose reply is ignored. Next it picks an activity class from the BACT code and, for some codes,
 * from the Progress and VideoType values, packing the details into Bundle extras or a parcelable
 * StudyActBody. Unknown codes only show a toast.
 */
package com.ixlavia.study.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.ixlavia.commonservice.study.service.StudyGoBody;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.model.api.service.StudySectionService;
import com.ixlavia.study.mvp.model.bean.StudyActBody;
import com.ixlavia.study.mvp.ui.activity.StudyCaseAnalysisActivity;
import com.ixlavia.study.mvp.ui.activity.StudyDiscussionActivity;
import com.ixlavia.study.mvp.ui.activity.StudyEboardActivity;
import com.ixlavia.study.mvp.ui.activity.StudyEboardResultActivity;
import com.ixlavia.study.mvp.ui.activity.StudyExamActivity;
import com.ixlavia.study.mvp.ui.activity.StudyPracticeActivity;
import com.ixlavia.study.mvp.ui.activity.StudyQuestionNairesActivity;
import com.ixlavia.study.mvp.ui.activity.StudyQuestionNairesResultActivity;
import com.ixlavia.study.mvp.ui.activity.StudyReadActivity;
import com.ixlavia.study.mvp.ui.activity.StudyVideoActivity;
import com.ixlavia.study.mvp.ui.activity.StudyVideoResultActivity;
import com.ixlavia.study.mvp.ui.activity.StudyWebActivity;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class StudyGotoActTool {

    /**
     * Besides the body, several branches read global StudyConstants fields (chooseId, SessionId,
     * userName, classId, courseId, termCourseId, userId, reqType), so those must be set before
     * this is called.
     */
    public void gotoAct(Context mContext, StudyGoBody body) {

        // This is written before any branch is chosen, so the global flag is updated even when the
        // type turns out to be unsupported.
        StudyConstants.OpenSpeed = body.isOpenSpeed();
        // Only open type 1 caches the details. Each key is a field name followed by the task id;
        // for example, task "T7" stores its title under "TitleT7". A later tap on the same task
        // overwrites those entries, and other open types leave any earlier entries untouched.
        if (body.getOpenType() == 1) {
            CacheDiskUtils.getInstance().put("ActName" + body.getTaskId(), body.getActName());
            CacheDiskUtils.getInstance().put("ActId" + body.getTaskId(), body.getActId());
            CacheDiskUtils.getInstance().put("ActType" + body.getTaskId(), body.getActType());
            CacheDiskUtils.getInstance().put("Title" + body.getTaskId(), body.getTitle());
            CacheDiskUtils.getInstance().put("TaskId" + body.getTaskId(), body.getTaskId());
            CacheDiskUtils.getInstance().put("VideoType" + body.getTaskId(), body.getVideoType());
        }

        //记录活动点击次数
        RxErrorHandler errorHandler = ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler();
        String userName = StudyConstants.userName;
        // If encoding threw, Title would keep this unencoded default and ActTitle would stay
        // empty. With "utf-8" that exception does not occur, because UTF-8 is a charset every Java
        // platform must support.
        String Title = "教学活动页";
        String ActTitle = "";
        try {
            Title = URLEncoder.encode("教学活动页", "utf-8");
            // getActName() must be non-null, because URLEncoder.encode throws NullPointerException
            // on null and only UnsupportedEncodingException is caught. userName, by contrast, is
            // checked before encoding.
            ActTitle = URLEncoder.encode(body.getActName(), "utf-8");
            if (userName != null)
                userName = URLEncoder.encode(userName, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This is the same monitorAct call as StudyStatisticsTool.addData, with two differences:
        // the page title is fixed, and "C003" sits in the slot where addData passes its classId.
        // The request runs on the io scheduler with up to 3 retries two seconds apart, and
        // failures go to the RxErrorHandler. The navigation below does not wait for the reply.
        ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager()
                .obtainRetrofitService(StudySectionService.class)
                .monitorAct(StudyConstants.chooseId, "0", "1", body.getActId(),
                        ActTitle, Title, userName,
                        StudyConstants.SessionId, "C003", "APP038", "" + AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String data) {

                    }
                });

        // The type is compared with equals on the literal, so a null type falls through to the
        // toast at the end. Each branch passes ActType as the literal it matched.
        if ("BACT001".equals(body.getActType())) {
            Intent intent = new Intent(mContext, StudyExamActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("ActId", body.getActId());
            bundle.putString("ActType", "BACT001");
            bundle.putString("TaskId", body.getTaskId());
            bundle.putInt("OpenType", body.getOpenType());
            bundle.putString("Title", body.getTitle());
            bundle.putString("Progress", body.getProgress());
            // DoAgain is an empty String in the exam and practice branches but a boolean false in
            // the video and eboard branches, so each branch's value type must be kept when
            // editing.
            bundle.putString("DoAgain", "");
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } else if ("BACT002".equals(body.getActType())) {
            Intent intent = new Intent(mContext, StudyPracticeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("ActId", body.getActId());
            bundle.putString("ActType", "BACT002");
            bundle.putString("TaskId", body.getTaskId());
            bundle.putInt("OpenType", body.getOpenType());
            bundle.putString("Title", body.getTitle());
            bundle.putString("Progress", body.getProgress());
            bundle.putString("DoAgain", "");
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } else if ("BACT003".equals(body.getActType())) {
            // The discussion screen gets no Progress or DoAgain extra.
            Intent intent = new Intent(mContext, StudyDiscussionActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("ActId", body.getActId());
            bundle.putString("ActType", "BACT003");
            bundle.putString("TaskId", body.getTaskId());
            bundle.putInt("OpenType", body.getOpenType());
            bundle.putString("Title", body.getTitle());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } else if ("BACT004".equals(body.getActType())) {
            // A progress of exactly "Y" opens the result screen; null or any other value goes on
            // to the VideoType check.
            if ("Y".equals(body.getProgress())) {
                Intent intent = new Intent(mContext, StudyVideoResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ActId", body.getActId());
                bundle.putString("ActType", "BACT004");
                bundle.putString("TaskId", body.getTaskId());
                bundle.putInt("OpenType", body.getOpenType());
                bundle.putString("Title", body.getTitle());
                bundle.putString("Progress", body.getProgress());

                // The parcelable mixes the tap's own fields with the global class, course,
                // term-course, user and request-type values. It carries Progress again as
                // PRO_OVER, alongside the plain Progress extra.
                StudyActBody actBody = new StudyActBody();
                actBody.setACT_ID(body.getActId());
                actBody.setACT_TYPE(body.getActType());
                actBody.setCLASS_ID(StudyConstants.classId);
                actBody.setCOURSE_ID(StudyConstants.courseId);
                actBody.setTASK_ID(body.getTaskId());
                actBody.setTERMCOURSE_ID(StudyConstants.termCourseId);
                actBody.setUSER_ID(StudyConstants.userId);
                actBody.setFROM_DYNA(StudyConstants.reqType);
                actBody.setOpenType(body.getOpenType());
                actBody.setTitle(body.getTitle());
                actBody.setPRO_OVER(body.getProgress());
                actBody.setOtherCourseId(body.getOtherCourseId());
                actBody.setPK_ACT_ID(body.getPK_ACT_ID());
                actBody.setPK_TASK_ID(body.getPK_TASK_ID());
                actBody.setProjectClassId(body.getProjectClassId());
                actBody.setIS_CLEAN(body.getIS_CLEAN());
                bundle.putParcelable("ActBody", actBody);
                // VideoType is passed only in this result branch; the normal video screen below
                // does not receive it.
                bundle.putString("VideoType", body.getVideoType());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            } else {
                // VideoType "3" leaves the Bundle path entirely and hands StudyWebActivity a
                // StudyActBody. Here the body also carries the auth code, ucid and name that the
                // result branch leaves unset.
                if ("3".equals(body.getVideoType())) {//网站视频分类

                    StudyActBody actBody = new StudyActBody();
                    actBody.setACT_ID(body.getActId());
                    actBody.setACT_TYPE(body.getActType());
                    actBody.setCLASS_ID(StudyConstants.classId);
                    actBody.setCOURSE_ID(StudyConstants.courseId);
                    actBody.setTASK_ID(body.getTaskId());
                    actBody.setTERMCOURSE_ID(StudyConstants.termCourseId);
                    actBody.setUSER_ID(StudyConstants.userId);
                    actBody.setFROM_DYNA(StudyConstants.reqType);
                    actBody.setOpenType(body.getOpenType());
                    actBody.setTitle(body.getTitle());
                    actBody.setPRO_OVER(body.getProgress());
                    actBody.setOtherCourseId(body.getOtherCourseId());
                    actBody.setPK_ACT_ID(body.getPK_ACT_ID());
                    actBody.setPK_TASK_ID(body.getPK_TASK_ID());
                    actBody.setProjectClassId(body.getProjectClassId());
                    actBody.setIS_CLEAN(body.getIS_CLEAN());
                    actBody.setAuthCode(body.getAuthCode());
                    actBody.setUcid(body.getUcid());
                    actBody.setName(body.getName());

                    StudyWebActivity.startActivity(mContext, actBody);
                } else {
                    // Any VideoType other than "3", including null, opens the normal video screen
                    // with DoAgain set to false.
                    Intent intent = new Intent(mContext, StudyVideoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ActId", body.getActId());
                    bundle.putString("ActType", "BACT004");
                    bundle.putString("TaskId", body.getTaskId());
                    bundle.putInt("OpenType", body.getOpenType());
                    bundle.putString("Title", body.getTitle());
                    bundle.putBoolean("DoAgain", false);
                    bundle.putString("Progress", body.getProgress());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        } else if ("BACT005".equals(body.getActType())) {
            // Neither questionnaire screen receives Progress; the value only decides which of the
            // two screens opens.
            if ("Y".equals(body.getProgress())) {
                Intent intent = new Intent(mContext, StudyQuestionNairesResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ActId", body.getActId());
                bundle.putString("ActType", "BACT005");
                bundle.putString("TaskId", body.getTaskId());
                bundle.putInt("OpenType", body.getOpenType());
                bundle.putString("Title", body.getTitle());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, StudyQuestionNairesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ActId", body.getActId());
                bundle.putString("ActType", "BACT005");
                bundle.putString("TaskId", body.getTaskId());
                bundle.putInt("OpenType", body.getOpenType());
                bundle.putString("Title", body.getTitle());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        } else if ("BACT008".equals(body.getActType())) {
            // The read and case-analysis screens get the same extras as each other, with no split
            // based on Progress.
            Intent intent = new Intent(mContext, StudyReadActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("ActId", body.getActId());
            bundle.putString("ActType", "BACT008");
            bundle.putString("TaskId", body.getTaskId());
            bundle.putInt("OpenType", body.getOpenType());
            bundle.putString("Title", body.getTitle());
            bundle.putString("Progress", body.getProgress());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } else if ("BACT009".equals(body.getActType())) {
            Intent intent = new Intent(mContext, StudyCaseAnalysisActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("ActId", body.getActId());
            bundle.putString("ActType", "BACT009");
            bundle.putString("TaskId", body.getTaskId());
            bundle.putInt("OpenType", body.getOpenType());
            bundle.putString("Title", body.getTitle());
            bundle.putString("Progress", body.getProgress());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } else if ("BACT014".equals(body.getActType())) {
            // Same split as video: "Y" opens the result board, and anything else opens the
            // editable board with DoAgain false.
            if ("Y".equals(body.getProgress())) {
                Intent intent = new Intent(mContext, StudyEboardResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ActId", body.getActId());
                bundle.putString("ActType", "BACT014");
                bundle.putString("TaskId", body.getTaskId());
                bundle.putInt("OpenType", body.getOpenType());
                bundle.putString("Title", body.getTitle());
                bundle.putString("Progress", body.getProgress());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, StudyEboardActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ActId", body.getActId());
                bundle.putString("ActType", "BACT014");
                bundle.putString("TaskId", body.getTaskId());
                bundle.putInt("OpenType", body.getOpenType());
                bundle.putString("Title", body.getTitle());
                bundle.putString("Progress", body.getProgress());
                bundle.putBoolean("DoAgain", false);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        } else {
            // Reached for any unknown or null type. By then the speed flag, the open-type cache
            // and the monitorAct request have already been handled.
            Toast.makeText(mContext, "此课程APP暂不支持,请移步电脑浏览器学习,谢谢", Toast.LENGTH_SHORT).show();
        }
    }
}
