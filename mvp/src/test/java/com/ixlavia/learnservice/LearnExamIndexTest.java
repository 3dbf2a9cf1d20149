/*
 * Drives the exam screens of the learning module end to end under Robolectric. Each test opens the
 * exam home through its ARouter path and feeds every screen from canned server answers, queued
 * with answer before the screen that requests them starts. The tests walk four student flows:
 * booking and paying; uploading an ID photo and picking exam points; viewing a booked course's
 * plan, detail, forecast and map and then cancelling it; and seeing registered scores. Each step
 * clicks a view and opens the activity the previous screen started. Assertions check both the text
 * shown and the requests sent, read back with takeAnswered or requestTo. The helpers keep the
 * current home controller in a field, so page() only works after openBatchPage has set it.
 */
package com.ixlavia.learnservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamCourseChooseActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamCoursePayActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamCourseSubmitActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamDetailActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamEnrollResultActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamIndexActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamInfoForecastActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamMapActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamPlanActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamSchoolChooseActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamSchoolModifyActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamUploadIDPhotoActivity;
import com.ixlavia.learnservice.mvp.ui.fragment.LearnExamIndexSubFragment;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The exam home as the other modules open it: by its ARouter path with the student's extras; the
 * batches come from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnExamIndexTest extends LearnTestSupport {

    @Test
    public void routeOpensTheExamHomeWithTheStudentsBatches() throws Exception {
        // Two batches are answered so that the wait loop below can stop once the list holds two
        // rows.
        answer("/api/2/exam/getExamBatchData", "{\"success\":true,\"data\":{\"infos\":["
                + "{\"name\":\"2024春季考试\",\"examBatchCode\":\"B1\",\"status\":\"0\"},"
                + "{\"name\":\"2024秋季考试\",\"examBatchCode\":\"B2\",\"status\":\"0\"}]}}");
        Bundle extras = new Bundle();
        extras.putString("USER_ID", "stu-7");
        extras.putString("STUDENT_NO", "2024001");
        extras.putString("IDCARD", "110101");
        extras.putInt("SCHOOL_ID", 2);
        // Navigating by route instead of building the activity directly checks that the path
        // resolves to this activity. Under Robolectric the start is only recorded, and the next
        // line reads it back.
        ARouter.getInstance().build("/learn/LearnExamIndexActivity").with(extras).navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LearnExamIndexActivity.class.getName(), started.getComponent().getClassName());

        // The recorded intent carries the route's extras, so the activity reads the student data
        // exactly as it would when another module opens it.
        LearnExamIndexActivity activity = Robolectric.buildActivity(LearnExamIndexActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter may be null or empty until the batch answer is delivered. The loop allows up
        // to 100 rounds of 50 ms, about five seconds, and idles the main looper each round so
        // posted results run. If the list is still short after that, the count assertion below
        // fails.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(0) below would be null. measure(0, 0) passes unspecified
        // specs, and layout gives the list a 300 by 1000 box.
        list.measure(0, 0);
        list.layout(0, 0, 300, 1000);

        RecordedRequest request = takeAnswered();
        // The USER_ID extra is sent as studentId. The next two asserts show that the extras were
        // also copied into the module-wide constants.
        assertEquals("/api/2/exam/getExamBatchData?studentId=stu-7", request.getPath());
        assertEquals("stu-7", LearnServiceConstants.LEARN_STUDENT_ID);
        assertEquals("2024001", LearnServiceConstants.LEARN_STUDENT_NO);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView first = list.getChildAt(0).findViewById(R.id.tv_title);
        assertNotNull(first);
        assertEquals("2024春季考试", first.getText().toString());
        assertTrue(activity.getSupportFragmentManager().getFragments().size() >= 1);
    }

    /**
     * BATCH stops right after "status": so that callers append the status as a quoted string and
     * close the object; status 1 yields ..."status":"1"}.
     */
    private static final String BATCH = "{\"name\":\"2024春季考试\",\"examBatchCode\":\"B1\",\"isAutoCancel\":\"0\",\"studyEnd\":\"2024-05-01\","
            + "\"bookSt\":\"2024-03-01 00:00:00\",\"bookEnd\":\"2024-03-20 00:00:00\",\"status\":";
    /**
     * COURSE also stops on a trailing comma, and each caller appends its own fields and the
     * closing brace.
     */
    private static final String COURSE = "{\"courseName\":\"基础会计\",\"recId\":\"R1\",\"examPlanId\":\"P1\",\"learningStyle\":\"0\","
            + "\"examSt\":\"2024-05-10\",\"examEnd\":\"2024-05-20\",";

    /**
     * Set by openBatchPage and read by page(); each test opens its own home through it.
     */
    private ActivityController<LearnExamIndexActivity> home;

    /** The exam home opened by its route with one batch in this status; answers the batch page's own requests. */
    private View openBatchPage(String status, String coursePath, String courses) throws Exception {
        // The course answer is queued under coursePath. Callers pair status "1" with
        // appointmentExam and status "4" with checkScore.
        answer("/api/2/exam/getExamBatchData", "{\"success\":true,\"data\":{\"infos\":[" + BATCH + "\"" + status + "\"}]}}");
        // MAX_COUNT, ALREADY_COUNT and CAN_COUNT are the three numbers the course choice screen
        // later shows in its top text.
        answer(coursePath, "{\"success\":true,\"data\":{\"examBatch\":{\"name\":\"2024春季考试\",\"endDay\":\"12\"},"
                + "\"CAN_COUNT\":2,\"MAX_COUNT\":3,\"ALREADY_COUNT\":1,\"examCourse\":[" + courses + "]}}");
        Bundle extras = new Bundle();
        extras.putString("USER_ID", "stu-7");
        extras.putString("STUDENT_NO", "2024001");
        extras.putInt("SCHOOL_ID", 2);
        ARouter.getInstance().build("/learn/LearnExamIndexActivity").with(extras).navigation(RuntimeEnvironment.getApplication());
        home = openStarted(LearnExamIndexActivity.class);
        // The page counts as ready only when the sub-fragment has a view and its course list has
        // at least one row, so both conditions are checked.
        waitFor(() -> page() != null && courseList(page()).getAdapter().getItemCount() > 0);
        return page();
    }

    /**
     * Returns null until a LearnExamIndexSubFragment has created its view, and the wait in
     * openBatchPage relies on that null.
     */
    private View page() {
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LearnExamIndexSubFragment && fragment.getView() != null) return fragment.getView();
        }
        return null;
    }

    private static RecyclerView courseList(View page) {
        return laidOut(page.findViewById(R.id.lv_courseListView));
    }

    /**
     * A 480 by 2000 box is tall enough to lay out every row these tests answer with.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /**
     * Casts without checking, so an id that is missing or is not a TextView fails the test with an
     * exception, not an assertion message.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** From the batch page's booking button to the course choice, with these courses to book. */
    private ActivityController<LearnExamCourseChooseActivity> chooseCourse(String photo, String course) throws Exception {
        // Callers pass photo "1" in the fee test, which goes straight on to the submit screen, and
        // "0" in the photo test, which goes to the ID photo screen first.
        answer("/api/2/exam/appointmentCourse", "{\"success\":true,\"data\":{\"identificationPhoto\":\"" + photo + "\","
                + "\"appointmentCourse\":[" + COURSE + course + "]}}");
        // The booking button is taken from a status 1 batch page whose one course is type 7.
        openBatchPage("1", "/api/2/exam/appointmentExam", COURSE + "\"type\":\"7\",\"examType\":\"1\",\"examDay\":\"5\"}").findViewById(R.id.btn_bk).performClick();
        ActivityController<LearnExamCourseChooseActivity> choose = openStarted(LearnExamCourseChooseActivity.class);
        RecyclerView list = choose.get().findViewById(R.id.recyclerView);
        // One row is expected: the single course in the appointmentCourse answer.
        waitFor(() -> laidOut(list).getChildCount() == 1);
        // The numbers 3, 1 and 2 come from MAX_COUNT, ALREADY_COUNT and CAN_COUNT in the answer
        // queued by openBatchPage.
        assertEquals("每学期最多报考3门，你已报考1门，可报考2门", text(choose.get(), R.id.tv_topText));
        // Tapping the row selects the course before next is pressed.
        list.getChildAt(0).performClick();
        choose.get().findViewById(R.id.bt_next).performClick();
        return choose;
    }

    @Test
    public void bookingAChosenCourseOpensItsFeePage() throws Exception {
        // Result "0" with a payUrl leads to the pay page here. The photo test answers result "1"
        // and reaches the enrolment result instead.
        answer("/api/2/exam/makeAppointment", "{\"success\":true,\"data\":{\"result\":\"0\",\"payUrl\":\"https://pays.example/exam/PAY1\"}}");
        chooseCourse("1", "\"type\":\"7\",\"price\":\"50\",\"payState\":\"0\"}");
        ActivityController<LearnExamCourseSubmitActivity> submit = openStarted(LearnExamCourseSubmitActivity.class);
        assertEquals("基础会计", text(submit.get(), R.id.examCourse_names));
        // The price "50" in the course data is shown as ￥50.0.
        assertEquals("￥50.0", text(submit.get(), R.id.examCourse_examFee));

        submit.get().findViewById(R.id.bt_next).performClick();
        // The next screen starts only after the makeAppointment answer has arrived, so the test
        // waits for the start to be recorded.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ActivityController<LearnExamCoursePayActivity> pay = openStarted(LearnExamCoursePayActivity.class);
        assertEquals("https://pays.example/exam/PAY1", ((CustomWebView) pay.get().findViewById(R.id.x5WebView)).getUrl());
        // The body is form-encoded in this field order. Only the prefix is compared, because
        // examTime follows it.
        assertTrue(requestTo("/api/2/exam/makeAppointment").getBody().readUtf8().startsWith("studentId=stu-7&examBatchCode=B1&recId=R1&examPlanId=P1&examTime="));
    }

    @Test
    public void anIdPhotoAndTheExamPointsLeadToTheEnrolmentResult() throws Exception {
        // The FILE_PATH returned by the upload is the URL that is later sent to updatePersonalZP.
        answer("/ossupload/uploadInterface.do", "{\"resultList\":[{\"FILE_PATH\":\"https://files.example/id/1.jpg\"}]}");
        answer("/api/exam/updatePersonalZP", "{\"success\":true}");
        answer("/api/2/exam/myExamPoint", "{\"success\":true,\"data\":{\"examPoint\":[{\"EXAM_TYPE\":\"8\",\"POINT_NAME\":\"西湖考点\",\"ADDRESS\":\"文三路1号\"}]}}");
        answer("/api/exam/queryPointList", "{\"success\":true,\"data\":{\"pageInfo\":{\"content\":["
                + "{\"EXAM_POINT_ID\":\"E11\",\"POINT_NAME\":\"滨江机考点\",\"ADDRESS\":\"江南大道2号\"}]}}}");
        answer("/api/exam/saveExamPointApp", "{\"success\":true}");
        answer("/api/2/exam/makeAppointment", "{\"success\":true,\"data\":{\"result\":\"1\"}}");
        // Photo "0" with a type 8, free course sends the chooser to the ID photo screen. toPhoto
        // is kept so that the photo screen's result can be handed back to the chooser below.
        ActivityController<LearnExamCourseChooseActivity> choose = chooseCourse("0", "\"type\":\"8\",\"price\":\"0\",\"payState\":\"2\"}");
        Intent toPhoto = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ActivityController<LearnExamUploadIDPhotoActivity> photo = openStarted(LearnExamUploadIDPhotoActivity.class);
        // Granting the permissions before the click keeps the select button from stopping at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photo.get().findViewById(R.id.selectPhotoBtn).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Taking the picker intent off the queue lets the test answer it with receiveResult.
        Intent toPicker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A three-byte file in the cache directory is the picture returned as picked.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<BaseMedia> media = new ArrayList<>();
        media.add(new BaseMedia(picked.getPath()));
        // The file is returned under Boxing.EXTRA_RESULT as a one-element media list, in the form
        // the picker returns.
        shadowOf(photo.get()).receiveResult(toPicker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(Boxing.EXTRA_RESULT, media));
        shadowOf(Looper.getMainLooper()).idle();
        // Waits until the latest dialog, which is shown while the upload is in flight, has closed
        // again.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        photo.get().findViewById(R.id.nextBtn).performClick();
        waitFor(photo.get()::isFinishing);
        // Robolectric does not pass a finishing activity's result back to its caller, so the photo
        // screen's result code and intent are delivered to the chooser by hand.
        shadowOf(choose.get()).receiveResult(toPhoto, shadowOf(photo.get()).getResultCode(), shadowOf(photo.get()).getResultIntent());

        ActivityController<LearnExamSchoolModifyActivity> points = openStarted(LearnExamSchoolModifyActivity.class);
        waitFor(() -> points.get().findViewById(R.id.jkChoose).isShown());
        points.get().findViewById(R.id.jkChoose).performClick();
        ActivityController<LearnExamSchoolChooseActivity> machinePoints = openStarted(LearnExamSchoolChooseActivity.class);
        RecyclerView found = machinePoints.get().findViewById(R.id.recyclerView);
        waitFor(() -> laidOut(found).getChildCount() == 1);
        assertEquals("机考考点", ((CommonTitleBar) machinePoints.get().findViewById(R.id.titleBar)).getCenterTextView().getText().toString());
        // Choosing the single found point sends it back to the modify screen, whose machine exam
        // list then shows it.
        found.getChildAt(0).findViewById(R.id.bt_examSchoolChoose).performClick();
        RecyclerView machine = points.get().findViewById(R.id.jkRecyclerView);
        waitFor(() -> laidOut(machine).getChildCount() == 1);
        assertEquals("滨江机考点", ((TextView) machine.getChildAt(0).findViewById(R.id.tv_examSchoolModifyDesc)).getText().toString());

        points.get().findViewById(R.id.bt_next).performClick();
        ActivityController<LearnExamCourseSubmitActivity> submit = openStarted(LearnExamCourseSubmitActivity.class);
        // A price of 0 shows the no-fee text instead of a ￥ amount.
        assertEquals("无需费用", text(submit.get(), R.id.examCourse_examFee));
        submit.get().findViewById(R.id.bt_next).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Requests are counted here so that the wait below can see the batch list being fetched
        // again after the browse button.
        int before = server.getRequestCount();
        openStarted(LearnExamEnrollResultActivity.class).get().findViewById(R.id.bt_browseCourse).performClick();
        // The browse button has finished the chooser, the points screen and the submit screen.
        assertTrue(choose.get().isFinishing() && points.get().isFinishing() && submit.get().isFinishing());
        waitFor(() -> server.getRequestCount() > before);
        // URL_ADDRESS is form-encoded in the query, so ":" becomes %3A and each "/" becomes %2F.
        String[] paths = {"/api/exam/updatePersonalZP?studentId=stu-7&URL_ADDRESS=https%3A%2F%2Ffiles.example%2Fid%2F1.jpg",
                "/api/exam/saveExamPointApp", "/api/2/exam/getExamBatchData?studentId=stu-7"};
        for (String path : paths) {
            RecordedRequest request = requestTo(path);
            // Only the exam point save is checked by its body; the other two requests are matched
            // by path alone.
            if (path.equals(paths[1])) assertEquals("studentId=stu-7&EXAM_BATCH_CODE=B1&EXAM_POINT_ID=E11", request.getBody().readUtf8());
        }
    }

    @Test
    public void aBookedCourseShowsItsPlanDetailForecastAndMapAndIsCancelled() throws Exception {
        answer("/api/2/exam/cancelAppointment", "{\"success\":true}");
        // Type 7 with examType 1 and examDay 5 drive the detail screen. pointAddress feeds the
        // map, and the two percents with examScore feed the forecast.
        View page = openBatchPage("1", "/api/2/exam/appointmentExam", COURSE + "\"type\":\"7\",\"examType\":\"1\",\"examDay\":\"5\","
                + "\"pointAddress\":\"文三路1号\",\"xkPercent\":\"50\",\"ksPercent\":\"50\",\"examScore\":\"80\"}");
        assertEquals("2024春季考试", ((TextView) page.findViewById(R.id.tv_examTitle)).getText().toString());
        page.findViewById(R.id.btn_examPlan).performClick();
        ActivityController<LearnExamPlanActivity> plan = openStarted(LearnExamPlanActivity.class);
        RecyclerView steps = laidOut(plan.get().findViewById(R.id.recyclerView));
        // The plan has 8 steps. The first step's time is bookSt ~ bookEnd taken from BATCH.
        assertEquals(8, steps.getAdapter().getItemCount());
        assertEquals("2024-03-01 00:00:00 ~ 2024-03-20 00:00:00", ((TextView) steps.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());

        courseList(page).getChildAt(0).findViewById(R.id.rlContent).performClick();
        ActivityController<LearnExamDetailActivity> detail = openStarted(LearnExamDetailActivity.class);
        assertEquals("距离开考", text(detail.get(), R.id.txtDistanceTip));
        // "5" is the course's examDay, and examType "1" is shown as 网考.
        assertEquals("5", text(detail.get(), R.id.txtDays1));
        assertEquals("网考", text(detail.get(), R.id.txtExamType1));
        detail.get().findViewById(R.id.txtScorePercentage3).performClick();
        // With both weights at 50 and an exam score of 80, the forecast shows 40.
        assertEquals("40分及以上", text(openStarted(LearnExamInfoForecastActivity.class).get(), R.id.txt_examScore1));
        shadowOf(Looper.getMainLooper()).idle();
        detail.get().findViewById(R.id.layoutAddress).performClick();
        ActivityController<LearnExamMapActivity> map = openStarted(LearnExamMapActivity.class);
        // The address reaches the map screen as the intent extra "Address".
        assertEquals("文三路1号", map.get().getIntent().getStringExtra("Address"));
        assertEquals("考试地点", ((CommonTitleBar) map.get().findViewById(R.id.titleBar)).getCenterTextView().getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        // The wait below needs at least two more requests: the cancel and the batch list that is
        // fetched again.
        int before = server.getRequestCount();
        detail.get().findViewById(R.id.btnCancelBk).performClick();
        tapDialogButton("确认");
        waitFor(() -> detail.get().isFinishing() && server.getRequestCount() > before + 1);
        assertEquals("studentId=stu-7&examBatchCode=B1&recId=R1&examPlanId=P1", requestTo("/api/2/exam/cancelAppointment").getBody().readUtf8());
        // Checks that the batch list was requested again after the cancel.
        requestTo("/api/2/exam/getExamBatchData");
    }

    @Test
    public void registeredScoresShowOnTheBatchAndInTheDetailWithTheCancelledCourses() throws Exception {
        answer("/api/2/exam/getCancelAppointmentList", "{\"success\":true,\"data\":[{\"EXAM_PLAN_NAME\":\"管理学\"}]}");
        // Status "4" is paired with checkScore. The row shows score 85, and the detail screen
        // shows examScore 80.
        View page = openBatchPage("4", "/api/2/exam/checkScore", COURSE + "\"type\":\"8\",\"examType\":\"1\",\"score\":\"85\",\"examScore\":\"80\"}");
        assertEquals("成绩已登记", ((TextView) page.findViewById(R.id.tv_examTitle)).getText().toString());
        View row = courseList(page).getChildAt(0);
        // A scored course shows its score with the unit 分 in the places a booked course uses for
        // days.
        assertEquals("85", ((TextView) row.findViewById(R.id.tv_days)).getText().toString());
        assertEquals("分", ((TextView) row.findViewById(R.id.tv_dayUnit)).getText().toString());
        // The reminder dialog's title is built from the EXAM_PLAN_NAME values in the cancel list
        // answer, here 管理学.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("管理学等网考科目平时成绩未达到60分提醒",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());

        row.findViewById(R.id.rlContent).performClick();
        ActivityController<LearnExamDetailActivity> detail = openStarted(LearnExamDetailActivity.class);
        assertEquals("已通过", text(detail.get(), R.id.txtBkState2));
        assertEquals("80", text(detail.get(), R.id.txtScore1));
    }
}
