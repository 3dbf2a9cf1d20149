/*
 * Exercises the study media screens in Robolectric against the support class's mock server. The
 * screens covered are the web video page driven through its JavaScript bridge object, the reading
 * screen and its progress report, and the daily face-check screenshot upload. It also covers the
 * video result screen and the offline cache with a real download through FileDownloader. Shared
 * static course and user ids are set before each test and cleared after, and every screen opened
 * through start is recorded so tearDown can take it through the rest of its lifecycle. The disk
 * cache keys the tests touch are removed up front so entries from one test never reach another.
 */
package com.ixlavia.study;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.google.gson.Gson;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.model.bean.StudyActBody;
import com.ixlavia.study.mvp.ui.activity.StudyOfflineCacheActivity;
import com.ixlavia.study.mvp.ui.activity.StudyOfflineCacheManagerActivity;
import com.ixlavia.study.mvp.ui.activity.StudyReadActivity;
import com.ixlavia.study.mvp.ui.activity.StudySectionActivity;
import com.ixlavia.study.mvp.ui.activity.StudyVideoResultActivity;
import com.ixlavia.study.mvp.ui.activity.StudyWebActivity;
import com.ixlavia.study.mvp.ui.adapter.StudyOfflineCacheAdapter;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import okhttp3.mockwebserver.RecordedRequest;

import static com.ixlavia.study.StudyVideoTest.click;
import static com.ixlavia.study.StudyVideoTest.take;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web video study page and its bridge, reading material, the video result, and the offline
 * cache of a task (a video downloaded from it), each opened as the course screens open them.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyMediaTest extends StudyActTestSupport {
    /**
     * Controllers of every screen opened via start, in opening order, for tearDown to pause, stop
     * and destroy.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        // These ids are static and so persist across tests. Each test sets them here and tearDown
        // sets them back to null.
        StudyConstants.termCourseId = "tc1";
        StudyConstants.classId = "cls1";
        StudyConstants.userId = "u1";
        StudyConstants.courseId = "c1";
        // Clears the offline video list and the cached daily record id for user u1, the two keys
        // the tests write.
        CacheDiskUtils.getInstance().remove("CourseOffline");
        CacheDiskUtils.getInstance().remove("u1DailyRecordId");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        StudyConstants.termCourseId = null;
        StudyConstants.classId = null;
        StudyConstants.userId = null;
        StudyConstants.courseId = null;
        // Drops the user bean that the skip-report test sets.
        User.getInstance().logout();
    }

    /**
     * setup() takes the screen through create, start and resume and makes it visible, so its views
     * exist and its first requests are sent when this returns.
     */
    private <T extends FragmentActivity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Builds the extras a course screen passes to an act screen: act a1 of task t1, open type 1
     * and title 第一讲 are fixed, while act type and progress vary per test.
     */
    private static Intent act(Class<?> type, String actType, String progress) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        Bundle bundle = new Bundle();
        bundle.putString("ActId", "a1");
        bundle.putString("ActType", actType);
        bundle.putString("TaskId", "t1");
        bundle.putInt("OpenType", 1);
        bundle.putString("Title", "第一讲");
        bundle.putString("Progress", progress);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Launches the web page through the screen's own static starter, so the intent carries the
     * extras it builds from the act body. It also checks that the expected page URL was loaded.
     */
    private StudyWebActivity startWeb() {
        StudyActBody body = new StudyActBody();
        body.setACT_ID("a1");
        body.setTASK_ID("t1");
        body.setTitle("网页视频");
        body.setOpenType(1);
        body.setOtherCourseId("oc1");
        // The starter only records the intent on the application; it is taken back and built into
        // a real screen below.
        StudyWebActivity.startActivity(RuntimeEnvironment.getApplication(), body);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        StudyWebActivity web = start(StudyWebActivity.class, intent);
        // The custom web view wraps a platform WebView, whose shadow keeps the last loaded URL and
        // the registered JavaScript interfaces.
        WebView page = (WebView) ((CustomWebView) web.findViewById(R.id.x5WebView)).getView();
        assertEquals("http://web.example/#/h5-video-study", shadowOf(page).getLastLoadedUrl());
        return web;
    }

    /**
     * Calls a bridge method the way the page would, by name with one long argument. It then idles
     * the main looper so anything the call posts there has run before the caller asserts.
     */
    private static void call(StudyWebActivity web, String name, long value) throws Exception {
        WebView page = (WebView) ((CustomWebView) web.findViewById(R.id.x5WebView)).getView();
        Object phone = shadowOf(page).getJavascriptInterface("Phone");
        Method method = phone.getClass().getMethod(name, long.class);
        // Lets the reflective call through even if the bridge class itself is not public.
        method.setAccessible(true);
        method.invoke(phone, value);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aWebVideoWatchedThroughOpensItsResult() throws Exception {
        StudyWebActivity web = startWeb();
        // Play starts at 60000 ms and completion is reported at the same 60000 ms, so no skip is
        // seen. The screen closes itself and opens the video result.
        call(web, "webPlayClick", 60000);
        call(web, "newActPlayComplete", 60000);
        assertTrue(web.isFinishing());
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StudyVideoResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("3", result.getStringExtra("VideoType"));
    }

    @Test
    public void aSkippedWebVideoIsReportedWithItsPositionsAndNotCounted() throws Exception {
        // A logged-in user with only ucid set is present while the report is made.
        User.getInstance().setUserBean(new Gson().fromJson("{\"ucid\":\"uc1\"}", UserBean.class));
        // The report's path is the root with a query string, so its answer is registered on the
        // root path.
        answer("/", "{\"code\":1}");
        StudyWebActivity web = startWeb();
        call(web, "webPlayClick", 60000);
        // Play began at 60000 ms but completion comes at 600000 ms. That jump is handled as a
        // skip: a warning dialog shows instead of the result.
        call(web, "newActPlayComplete", 600000);
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "关闭"));
        // Closing the warning finishes the screen without starting the result screen.
        assertTrue(web.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The report carries the other course id from the act body, oc1, and both positions: start
        // 60000 and end 600000.
        RecordedRequest report = take(server, "/?s=apipro&c=specialedunx&m=exceptionReport");
        assertNotNull(report);
        String body = report.getBody().readUtf8();
        assertTrue(body, body.contains("course_id=oc1") && body.contains("start_long=60000")
                && body.contains("end_long=600000"));
    }

    @Test
    public void aSkippedWebVideoReportedOnTheBridgeThreadShowsItsWarning() throws Exception {
        StudyWebActivity web = startWeb();
        call(web, "webPlayClick", 60000);
        Object phone = shadowOf((WebView) ((CustomWebView) web.findViewById(R.id.x5WebView)).getView()).getJavascriptInterface("Phone");
        Method complete = phone.getClass().getMethod("newActPlayComplete", long.class);
        complete.setAccessible(true);
        // An exception on the other thread would not fail the test by itself, so it is kept here
        // and rethrown after the join.
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // the page calls the bridge on the web view's JavaBridge thread, not the main one
        Thread javaBridge = new Thread(() -> {
            try {
                complete.invoke(phone, 600000L);
            } catch (Throwable e) {
                failure.set(e);
            }
        }, "JavaBridge");
        javaBridge.start();
        // Waiting for the call to return means whatever it posted to the main thread is already
        // queued before the looper is idled.
        javaBridge.join();
        if (failure.get() != null) throw new AssertionError(failure.get());
        // Runs what the bridge posted to the main thread, which includes showing the warning
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重播"));
        // Choosing replay in the warning keeps the screen open.
        assertFalse(web.isFinishing());
    }

    @Test
    public void readMaterialIsShownAndMarkedDone() throws Exception {
        // ACT_NAME of this answer is the text the title bar shows below.
        answer("/app/readlearn/student/goReadLearn.do", "[{\"ACT_NAME\":\"阅读材料\",\"ADD_TYPE\":\"2\",\"CONTENT\":\"<p>正文</p>\"}]");
        answer("/app/readlearn/student/updateReadLearnProgress.do", "{\"RESULT\":\"SUCCESS\"}");
        StudyReadActivity read = start(StudyReadActivity.class, tapAct("a1", "BACT008"));
        // Opening the material alone sends the progress update; nothing is tapped first.
        RecordedRequest done = take(server, "/app/readlearn/student/updateReadLearnProgress.do");
        assertNotNull(done);
        String body = done.getBody().readUtf8();
        // The update names the act and its type from the intent.
        assertTrue(body, body.contains("formMap.ACT_ID=a1") && body.contains("formMap.ACT_TYPE=BACT008"));
        assertEquals("阅读材料", ((CommonTitleBar) read.findViewById(R.id.titleBar)).getCenterTextView().getText().toString());
    }

    @Test
    public void aTappedChapterActOpensUnderItsOwnName() throws Exception {
        assertEquals("活动一", tapAct("a1", "BACT008").getStringExtra("Title"));
    }

    @Test
    public void aPendingDailyRecordGetsAScreenshotOfTheStudyScreen() throws Exception {
        // the record id of a daily face check, cached for this student
        CacheDiskUtils.getInstance().put("u1DailyRecordId", "d1");
        // The reading screen is used here only as a study screen to be captured; the cached record
        // id makes it upload a screenshot.
        answer("/app/readlearn/student/goReadLearn.do", "[{\"ACT_NAME\":\"阅读材料\",\"ADD_TYPE\":\"2\",\"CONTENT\":\"<p>正文</p>\"}]");
        answer("/faceCheck/studyRecord", "{\"code\":0}");
        start(StudyReadActivity.class, act(StudyReadActivity.class, "BACT008", "Y"));
        RecordedRequest record = take(server, "/faceCheck/studyRecord", 300);
        assertNotNull(record);
        String body = record.getBody().readUtf8();
        // The form body starts with the record id and then a URL-encoded JPEG data URI prefix. A
        // length over 200 shows real image data follows the prefix.
        assertTrue(body, body.startsWith("dailyRecordId=d1&imgBase64=data%3Aimage%2Fjpeg%3Bbase64%2C") && body.length() > 200);
        // The cached id is cleared only after the upload's answer is handled, so it is polled.
        // What remains is an empty string.
        waitFor(() -> CacheDiskUtils.getInstance().getString("u1DailyRecordId").isEmpty());
        assertEquals("", CacheDiskUtils.getInstance().getString("u1DailyRecordId"));
    }

    @Test
    public void theVideoResultShowsTheStateAndReplaysTheVideo() throws Exception {
        // isSuccess N is shown as the not-finished text.
        answer("/app/video/student/getVideoResult.do", "{\"isSuccess\":\"N\"}");
        StudyVideoResultActivity result = start(StudyVideoResultActivity.class, act(StudyVideoResultActivity.class, "BACT004", "Y"));
        // The result is fetched asynchronously, so the text is polled until it appears.
        waitFor(() -> "未完成".equals(((TextView) result.findViewById(R.id.doneText)).getText().toString()));
        assertEquals("未完成", ((TextView) result.findViewById(R.id.doneText)).getText().toString());
        result.findViewById(R.id.doaginBtn).performClick();
        Intent again = shadowOf(result).getNextStartedActivity();
        // The video screen is compared by class name. DoAgain asks it to play again, and the
        // result screen finishes itself.
        assertEquals("com.ixlavia.study.mvp.ui.activity.StudyVideoActivity", again.getComponent().getClassName());
        assertTrue(again.getBooleanExtra("DoAgain", false));
        assertTrue(result.isFinishing());
    }

    @Test
    public void aTasksVideosAreListedOneIsDownloadedAndTheyAreManagedByCourse() throws Exception {
        // one video of this task was downloaded before
        CacheDiskUtils.getInstance().put("CourseOffline", "[{\"ACT_ID\":\"a2\",\"ACT_NAME\":\"第二讲\",\"state\":\"1\","
                + "\"progress\":100,\"COURSE_ID\":\"c1\",\"COURSE_NAME\":\"会计\",\"TASK_ID\":\"t1\"}]");
        // The course answer lists two acts of task t1. a1 has a resource URL on the mock server;
        // a2 has none and is only in the cache from before.
        answer("/app/videoManagement/offlineDownload.do", "{\"COURSE_ID\":\"c1\",\"COURSE_NAME\":\"会计\",\"TASK_DATA\":[{\"TASK_ID\":\"t1\","
                + "\"TASK_NAME\":\"第一章\",\"ACT_DATA\":[{\"ACT_ID\":\"a1\",\"ACT_NAME\":\"第一讲\",\"CHAPTER_NAME\":\"一\",\"ACT_TYPE_NAME\":\"视频\","
                + "\"RESOURCES_DATA\":[{\"URL\":\"" + server.url("/v/a1.mp4") + "\"}]},"
                + "{\"ACT_ID\":\"a2\",\"ACT_NAME\":\"第二讲\",\"CHAPTER_NAME\":\"一\",\"ACT_TYPE_NAME\":\"视频\"}]}]}");
        // The served file is the 11 bytes of video-bytes, the size checked after the download.
        answer("/v/a1.mp4", "video-bytes");
        // the downloader's service, bound in this process
        Application app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName(app, FileDownloadService.SeparateProcessService.class);
        // bindService for the downloader's service now hands back the binder of a service built
        // here, so FileDownloader connects inside the test process.
        shadowOf(app).setComponentNameAndServiceForBindService(service, Robolectric.buildService(
                FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent().setComponent(service)));
        StudySectionActivity chapters = openSection("a1", "BACT004");
        // The download button of the chapter screen opens the offline cache screen, built from the
        // intent it starts.
        chapters.findViewById(R.id.btn_download).performClick();
        StudyOfflineCacheActivity cache = start(StudyOfflineCacheActivity.class, shadowOf(chapters).getNextStartedActivity());
        RecyclerView list = cache.findViewById(R.id.recyclerView);
        StudyOfflineCacheAdapter adapter = (StudyOfflineCacheAdapter) list.getAdapter();
        // Both acts of the task are listed, so the adapter waits for two items.
        waitFor(() -> adapter.getData().size() == 2);
        assertEquals("第一章", ((TextView) cache.findViewById(R.id.txt_module)).getText().toString());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Position 0, a1, has no cached state and offers a download. Position 1, a2, reads as
        // downloaded from its cache entry with state 1 and progress 100.
        assertEquals("下载", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_progress)).getText().toString());
        assertEquals("已下载", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_progress)).getText().toString());
        // the list stays shown: pausing the running downloads (FileDownloader, set up by the module) went through
        assertEquals(View.VISIBLE, list.getVisibility());

        // Tapping the right side of a1's row starts its download from the mock server.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_right).performClick();
        // the downloader's callbacks come delayed, on its own thread: the item is marked done and
        // saved there before the list is told to show it
        Supplier<String> shown = () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_progress)).getText().toString();
        };
        // Polls at most 400 rounds of 50 ms, about 20 seconds. The sleep gives the downloader
        // thread time, and idleFor advances the main looper clock so its delayed callbacks run.
        for (int i = 0; i < 400 && !"已下载".equals(shown.get()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("已下载", shown.get());
        // The file is saved under the save directory by course c1, task t1 and act a1, with the
        // act id as its name, and holds the 11 served bytes.
        assertEquals(11, new File(Constants.OFF_LINE_VIDEO_SAVE_DIR + "/c1/t1/a1/a1").length());
        // Unbinds so the downloader's service connection does not outlive the test.
        FileDownloader.getImpl().unBindService();

        ((CommonTitleBar) cache.findViewById(R.id.titleBar)).getRightTextView().performClick();
        // The manager screen is started through the application, so its intent is taken from there
        // and not from the cache screen.
        Intent manage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StudyOfflineCacheManagerActivity.class.getName(), manage.getComponent().getClassName());
        StudyOfflineCacheManagerActivity manager = start(StudyOfflineCacheManagerActivity.class, manage);
        ExpandableListView courses = manager.findViewById(R.id.offlineCacheList);
        // One course group, c1, holding two acts: a2 cached before the test and a1 just
        // downloaded.
        assertEquals(1, courses.getExpandableListAdapter().getGroupCount());
        assertEquals(2, courses.getExpandableListAdapter().getChildrenCount(0));
        assertTrue(((TextView) manager.findViewById(R.id.employSize)).getText().toString().startsWith("已下载课程"));
    }
}
