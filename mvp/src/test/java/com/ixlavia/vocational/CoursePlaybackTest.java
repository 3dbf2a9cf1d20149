/*
 * Plays course videos in the players under Robolectric, with ShadowMediaPlayer reporting a
 * 90-second clip, and checks the form and JSON bodies they send to the mock server. sent is the
 * single path for reading requests. It drains server.takeRequest into the seen buffer and idles
 * the main looper between polls so posted callbacks can send more. It then hands out the first
 * request matching a path prefix and removes it, so a second call returns a later one. answerVideo
 * and answerChosenCourse register the video, progress and supervision answers the playback tests
 * share. Playback is moved forward by advancing the main looper clock, and the supervision timer
 * by calling its onSuccess directly.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.ixlavia.commonres.GsyVideoPlayerStandard;
import com.ixlavia.learnservice.LearnTestSupport;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.mvp.model.bean.CompanySuperviseConfigBean;
import com.ixlavia.vocational.mvp.model.bean.StudyInfoBean;
import com.ixlavia.vocational.mvp.ui.activity.CourseDetail2Activity;
import com.ixlavia.vocational.mvp.ui.activity.CourseDetail3Activity;
import com.ixlavia.vocational.mvp.ui.activity.CourseDetailActivity;
import com.ixlavia.vocational.mvp.ui.activity.InvokeStudyFaceActivity;
import com.ixlavia.vocational.mvp.ui.activity.JobTrainActivity;
import com.ixlavia.vocational.mvp.ui.fragment.TrainFragment;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Supervised course study: the enterprise training page opens the supervised player; the player
 * plays the chosen act and reports the study's start, each played minute and its end; the face
 * check it opens asks for its configuration. The plain player saves a finished video and reloads its
 * catalogue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class CoursePlaybackTest extends LearnTestSupport {
    /**
     * Generic success body used for the supervision reports and the study-time update.
     */
    private static final String OK = "{\"code\":200,\"msg\":\"ok\"}";
    /**
     * Requests already taken from the server but not yet asked for. A request that arrives while
     * waiting for another path is kept here, not lost. JUnit creates a new instance for each test,
     * so this starts empty every time.
     */
    private final List<RecordedRequest> seen = new ArrayList<>();

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** The body of the first request to this path, waiting up to 5 s for it. */
    private String sent(String path) throws InterruptedException {
        // 100 rounds of a 50 ms take give the roughly 5-second bound. Null is returned when
        // nothing matches, and callers either assert non-null or dereference the result.
        for (int i = 0; i < 100; i++) {
            for (RecordedRequest request : seen) {
                if (request.getPath().startsWith(path)) {
                    // Removing inside the for-each is followed at once by a return, so iteration
                    // never resumes and no ConcurrentModificationException occurs.
                    seen.remove(request);
                    // readUtf8 consumes the body's buffer, which is why each request is removed
                    // and handed out only once.
                    return request.getBody().readUtf8();
                }
            }
            RecordedRequest next = server.takeRequest(50, TimeUnit.MILLISECONDS);
            if (next != null) {
                seen.add(next);
            }
            // Lets main-thread callbacks run between polls; those callbacks can issue the very
            // request being waited for.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    /** A 90-second video act, its progress saves and the supervision reports. */
    private void answerVideo() {
        // Every media source reports a 90,000 ms duration and a position of 0. The tests wait on
        // getDuration() == 90_000 to know the player has prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(90_000, 0));
        answer("/app/video/student/getVideoInfoApp.do", "{\"VIDEO_USER_ID\":\"vu-1\",\"videoList\":[{\"map\":{\"VIDEO_NAME\":\"导论\","
                + "\"VIDEO_URL\":\"http://127.0.0.1:9/a1.mp4\",\"VIDEO_TIME\":\"0\",\"ALL_TIME\":\"90\",\"PRO_OVER\":\"N\"}}]}");
        answer("/app/video/student/updateStudVideoTime.do", "ok");
        // The start, per-minute and end supervision reports all get the same OK body.
        for (String report : new String[]{"invokeStartStudy", "invokeStudyHour", "invokeEndStudy"}) {
            answer("/supervise/" + report, OK);
        }
    }

    /** The choose record and the chapter catalogue of one video act, then the video itself. */
    private void answerChosenCourse() {
        answer("/h5/student/chooseinfo/get.do", "{\"status\":200,\"data\":{\"TERMCOURSE_ID\":\"tc-1\",\"USER_ID\":\"st-1\",\"CHOOSE_ID\":\"ch-1\",\"CLASS_ID\":\"cl-1\"}}");
        // The single act has type BACT004 and PK_ACT_ID pa1; pa1 reappears as resCode in the
        // supervision reports.
        answer("/app/stuindex/getCourseCatalogStudyInfos.do", "{\"status\":200,\"data\":[{\"TASK_NAME\":\"一\",\"TASK_ID\":\"t1\",\"PK_TASK_ID\":\"pt1\","
                + "\"CHAPTER_LIST\":[{\"CHAPTER_NAME\":\"一\",\"CHAPTER_ID\":\"k1\",\"ACT_LIST\":[{\"ACT_ID\":\"a1\",\"ACT_NAME\":\"导论\","
                + "\"ACT_TYPE_ID\":\"BACT004\",\"PRO_OVER\":\"N\",\"PK_ACT_ID\":\"pa1\"}]}]}]}");
        answerVideo();
    }

    @Test
    public void trainingPageOpensTheSupervisedPlayer() throws Exception {
        // configUp answers isSupervise 1 with videoStartFace 1. Both values are expected back in
        // the bean carried by the player intent.
        answer("/api/getStudyTimeByTime", "{\"code\":200,\"data\":{\"videoTime\":0}}");
        answer("/faceCheck/company/configUp", "{\"code\":200,\"data\":{\"isSupervise\":\"1\",\"superviseConfig\":{\"videoStartFace\":1}}}");
        answer("/api/updateStudentStudyTime", OK);
        Intent tabs = new Intent(RuntimeEnvironment.getApplication(), JobTrainActivity.class).putExtra("TabFlag", true);
        JobTrainActivity host = Screens.open(JobTrainActivity.class, tabs);
        shadowOf(Looper.getMainLooper()).idle();
        // The training fragment is found by its tag "2" in the host's fragment manager.
        TrainFragment train = (TrainFragment) host.getSupportFragmentManager().findFragmentByTag("2");
        WebView web = train.getView().findViewById(R.id.x5WebView);
        assertEquals(AppConstants.Train_URL3, web.getUrl()); // the signed-out page
        // The X5 WebView wraps a platform WebView reached through getView. The JavaScript
        // interface registered as "Phone" is read from Robolectric's shadow of that inner view.
        Object bridge = shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("Phone");
        // The bridge method is found by name and made accessible, then invoked with the JSON a
        // page would pass.
        Method open = bridge.getClass().getDeclaredMethod("toPcourseWithFaceJson", String.class);
        open.setAccessible(true);
        Thread.sleep(500); // a tap of its own for DoubleClickUtil
        open.invoke(bridge, "{\"superviseType\":1,\"isAuthentication\":true,\"projectClassId\":\"p-3\",\"chooseId\":\"ch-1\",\"courseId\":\"c-9\"}");

        // The study time is updated with the chosen record's chooseId before the player starts.
        assertTrue(sent("/api/updateStudentStudyTime").contains("\"chooseId\":\"ch-1\""));
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), player.getComponent().getClassName());
        // The bean arrives as the "StudyInfo" parcelable extra, with the supervision flag and the
        // face configuration from the configUp answer.
        StudyInfoBean bean = player.getExtras().getParcelable("StudyInfo");
        assertTrue(bean.isSuperviseFlag());
        assertEquals(1, bean.getConfigBean().getVideoStartFace());
    }

    @Test
    public void playerReportsTheStartEachMinuteAndTheEnd() throws Exception {
        // remoteCourseId rc-1 is expected as courseCode in the start report, with the catalogue's
        // PK_TASK_ID pt1 as sectionCode and PK_ACT_ID pa1 as resCode.
        answer("/pcourseApi/getLicenseCourse", "{\"code\":200,\"data\":{\"courseName\":\"电工\",\"classId\":\"cl-1\","
                + "\"itemCourseId\":\"tc-1\",\"chooseId\":\"ch-1\",\"studentId\":\"st-1\",\"remoteCourseId\":\"rc-1\"}}");
        answer("/app/stuindex/getCourseCatalogInfoAndStatus.do", "{\"status\":200,\"data\":[{\"TASK_NAME\":\"一\",\"TASK_ID\":\"t1\","
                + "\"PK_TASK_ID\":\"pt1\",\"ACT_LIST\":[{\"ACT_ID\":\"a1\",\"ACT_NAME\":\"导论\",\"ACT_TYPE_ID\":\"BACT004\",\"PRO_OVER\":\"N\",\"PK_ACT_ID\":\"pa1\"}]}]}");
        answerVideo();
        // Built by hand with supervise type 1 and a configuration that sets videoStartFace to 1.
        StudyInfoBean course = new StudyInfoBean();
        course.setCourseId("c-playback");
        course.setProjectClassId("p-3");
        course.setSuperviseType(1);
        course.setSuperviseFlag(true);
        CompanySuperviseConfigBean config = new CompanySuperviseConfigBean();
        config.setVideoStartFace(1);
        course.setConfigBean(config);
        CourseDetailActivity.startActivity(RuntimeEnvironment.getApplication(), course);
        Application app = RuntimeEnvironment.getApplication();
        // Opened straight from the next started intent, without the class check used in the other
        // test class.
        CourseDetailActivity activity = Screens.open(CourseDetailActivity.class, shadowOf(app).getNextStartedActivity());

        // The catalogue chooses its first video act and the player starts it.
        String start = sent("/supervise/invokeStartStudy");
        assertTrue(start, start.contains("\"courseCode\":\"rc-1\"") && start.contains("\"sectionCode\":\"pt1\"") && start.contains("\"resCode\":\"pa1\""));
        GsyVideoPlayerStandard player = activity.findViewById(R.id.videoPlayer);
        waitFor(() -> player.getDuration() == 90_000);
        assertTrue(player.isInPlayingState());

        // ThreadUtils' 1-second supervision timer runs on the wall clock: the test gives its ticks
        // one second of playing apart.
        Field field = CourseDetailActivity.class.getDeclaredField("mSuperviseTask");
        field.setAccessible(true);
        ThreadUtils.SimpleTask<?> tick = (ThreadUtils.SimpleTask<?>) field.get(activity);
        // Holds the last intent started during the loop; seconds on which nothing starts return
        // null and do not overwrite it.
        Intent face = null;
        for (int second = 1; second <= 61; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            tick.onSuccess(null);
            Intent started = shadowOf(app).getNextStartedActivity();
            face = started != null ? started : face;
        }
        // The face check opens at 3 s, with the position saved first.
        assertEquals(InvokeStudyFaceActivity.class.getName(), face.getComponent().getClassName());
        assertEquals(3, face.getExtras().getInt("VideoStudyTime"));
        assertEquals("pa1", face.getExtras().getString("ResCode"));
        String saved = sent("/app/video/student/updateStudVideoTime.do");
        // The position is sent in milliseconds. The regex accepts 3000 to 3999 followed by &,
        // which is the save made when the face check opens at 3 s.
        assertTrue(saved, saved.matches(".*formMap.VIDEO_TIME=3\\d{3}&.*"));
        String hour = sent("/supervise/invokeStudyHour");
        assertNotNull(hour);
        // After 60 ticks the hour report carries progressTime 60.
        assertTrue(hour, hour.contains("\"progressTime\":60") && hour.contains("\"resCode\":\"pa1\""));

        // Leaving asks first, then saves the position and ends the study before closing.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The button is reached by child position in the dialog's content view: the first child,
        // its third child, and that child's second child. Any change to that layout changes these
        // indices.
        ViewGroup dialog = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) dialog.getChildAt(2)).getChildAt(1).performClick();
        assertTrue(sent("/supervise/invokeEndStudy").contains("\"resCode\":\"pa1\""));
        String left;
        // Earlier position saves are skipped until one reports 61000 to 61999 ms. If none arrives,
        // sent returns null, the loop ends and the assertion below fails.
        do {
            left = sent("/app/video/student/updateStudVideoTime.do");
        } while (left != null && !left.matches(".*VIDEO_TIME=61\\d{3}&.*"));
        assertNotNull(left);
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void societyPlayerReportsTheWholeVideoWhenItEnds() throws Exception {
        // Supervise type 2 in the third player, with a default-constructed configuration.
        answerChosenCourse();
        StudyInfoBean course = new StudyInfoBean();
        course.setCourseId("c-society");
        course.setChooseId("ch-1");
        course.setProjectClassId("p-4");
        course.setSuperviseType(2);
        course.setSuperviseFlag(true);
        course.setConfigBean(new CompanySuperviseConfigBean());
        CourseDetail3Activity.startActivity(RuntimeEnvironment.getApplication(), course);
        CourseDetail3Activity activity = Screens.open(CourseDetail3Activity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(sent("/supervise/invokeStartStudy").contains("\"resCode\":\"pa1\""));

        // The video plays to its end.
        GsyVideoPlayerStandard player = activity.findViewById(R.id.videoPlayer);
        waitFor(() -> player.getDuration() == 90_000);
        // 91 seconds of looper time runs past the 90-second duration, so the shadow player reaches
        // the end of the clip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        // itemId carries the project class id p-4 from the bean.
        assertTrue(sent("/supervise/invokeEndStudy").contains("\"itemId\":\"p-4\""));
        String done = sent("/app/video/student/updateStudVideoTime.do");
        // 90000 is the whole 90-second clip in milliseconds.
        assertTrue(done, done.contains("formMap.VIDEO_TIME=90000&"));
        waitFor(() -> "完成学习".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("完成学习", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plainPlayerSavesTheEndAndRefreshesTheCatalogue() throws Exception {
        answerChosenCourse();
        // The learning pages' bridge opens it with the page's JSON.
        CourseDetail2Activity.startActivity(RuntimeEnvironment.getApplication(),
                GsonUtils.fromJson("{\"courseId\":\"c-plain\",\"chooseId\":\"ch-1\",\"isExperience\":true}", StudyInfoBean.class));
        CourseDetail2Activity activity = Screens.open(CourseDetail2Activity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // sent matches by prefix, so the query is part of the expected path. CHOOSE_ID comes from
        // the bean.
        assertNotNull(sent("/h5/student/chooseinfo/get.do?formMap.CHOOSE_ID=ch-1"));
        // CLASS_ID cl-1 comes from the choose answer, so this request can only follow it.
        assertNotNull(sent("/app/stuindex/getCourseCatalogStudyInfos.do?formMap.CLASS_ID=cl-1&formMap.CHOOSE_ID=ch-1"));
        // The catalogue starts its first video act.
        String info = sent("/app/video/student/getVideoInfoApp.do");
        // The term course and user come from the choose answer, the course id from the bean, and
        // the act, task and act type from the catalogue's first act.
        assertTrue(info, info.contains("formMap.TERMCOURSE_ID=tc-1&formMap.CLASS_ID=cl-1&formMap.USER_ID=st-1&formMap.COURSE_ID=c-plain"
                + "&formMap.ACT_ID=a1&formMap.TASK_ID=t1&formMap.ACT_TYPE_ID=BACT004"));
        GsyVideoPlayerStandard player = activity.findViewById(R.id.videoPlayer);
        waitFor(() -> player.getDuration() == 90_000);
        assertTrue(player.isInPlayingState());

        // At its end the whole video is saved, the screen says so and the catalogue reloads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        String done = sent("/app/video/student/updateStudVideoTime.do");
        // Both the position and the total are sent in milliseconds: 90000 for the 90-second clip,
        // together with the VIDEO_USER_ID from the video answer.
        assertTrue(done, done.contains("formMap.ACT_ID=a1&formMap.TASK_ID=t1&") && done.contains("formMap.VIDEO_TIME=90000&")
                && done.contains("formMap.VIDEO_USER_ID=vu-1&formMap.VIDEO_ALLTIME=90000&"));
        waitFor(() -> "完成学习".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("完成学习", ShadowToast.getTextOfLatestToast());
        // The first catalogue request was already consumed above, so this match can only be the
        // reload after completion.
        assertNotNull(sent("/app/stuindex/getCourseCatalogStudyInfos.do"));
    }

    @Test
    public void plainPlayerPlaysAVideoWithThreeQuestionsAtOneSpot() throws Exception {
        answerChosenCourse();
        // Three questions at the same qa_time of 45 with an empty is_right; the test only requires
        // that playback still starts.
        String question = "{\"qa_time\":\"45\",\"is_right\":\"\"}";
        answer("/app/video/student/getVideoInfoApp.do", "{\"VIDEO_USER_ID\":\"vu-1\",\"videoList\":[{\"map\":{\"VIDEO_NAME\":\"导论\","
                + "\"VIDEO_URL\":\"http://127.0.0.1:9/a1.mp4\",\"VIDEO_TIME\":\"0\",\"ALL_TIME\":\"90\",\"PRO_OVER\":\"N\"}}],"
                + "\"videoQaHtml\":[" + question + "," + question + "," + question + "]}");
        CourseDetail2Activity.startActivity(RuntimeEnvironment.getApplication(),
                GsonUtils.fromJson("{\"courseId\":\"c-plain\",\"chooseId\":\"ch-1\",\"isExperience\":true}", StudyInfoBean.class));
        CourseDetail2Activity activity = Screens.open(CourseDetail2Activity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        GsyVideoPlayerStandard player = activity.findViewById(R.id.videoPlayer);
        waitFor(() -> player.getDuration() == 90_000);
        assertTrue(player.isInPlayingState());
    }

    @Test
    public void faceCheckAsksForItsConfigurationAndKeepsTheLearnerOnIt() throws Exception {
        // The answer provides a bizCode and expiresTime; the test checks only the request this
        // screen sends.
        answer("/supervise/invokeFaceCompareConfig", "{\"code\":200,\"data\":{\"bizCode\":\"BIZ-7\",\"expiresTime\":\"5\"}}");
        // Started with the project class id p-3, resCode pa1, a study time of 3 and a final
        // argument of 1.
        InvokeStudyFaceActivity.startActivity(RuntimeEnvironment.getApplication(), "p-3", "pa1", 3, 1);
        InvokeStudyFaceActivity face = Screens.open(InvokeStudyFaceActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        String config = sent("/supervise/invokeFaceCompareConfig");
        // The configuration request carries the project class id and resCode given at launch.
        assertTrue(config, config.contains("\"relativeProjectId\":\"p-3\"") && config.contains("\"resCode\":\"pa1\""));
        // With no camera here no picture arrives; back only reminds the learner to finish the check.
        face.findViewById(R.id.sbDone).performClick();
        face.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        // Back leaves a dialog showing while the activity stays open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(face.isFinishing());
    }
}
