/*
 * Opens the activity screens the way the app does. routed navigates by ARouter path from the
 * application context and returns the intent that Robolectric recorded, and the test then builds
 * the screen from that intent. LearnTestSupport supplies answer, which stubs a server path with a
 * JSON body, takeAnswered, which returns the next recorded request, and waitFor, which polls until
 * the screen has bound its data. ActiveConstants.Student_Id is a static that the calendar and
 * detail screens put into their requests. The tests that set it put it back to null at the end,
 * and every controller is destroyed before its test returns.
 */
package com.ixlavia.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.active.app.ActiveConstants;
import com.ixlavia.active.mvp.ui.activity.ActiveCalendarActivity;
import com.ixlavia.active.mvp.ui.activity.ActiveDetailsActivity;
import com.ixlavia.active.mvp.ui.activity.ActiveMainActivity;
import com.ixlavia.learnservice.LearnTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The activity screens as the program opens them: the home and the detail by their ARouter paths,
 * the calendar from the home's date button; the activities come from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveScreensTest extends LearnTestSupport {

    /**
     * Navigating from the application context needs no activity. Robolectric records the start
     * instead of launching it, and the returned intent is null if nothing was started.
     */
    private static Intent routed(String path, Bundle extras) {
        ARouter.getInstance().build(path).with(extras).navigation(RuntimeEnvironment.getApplication());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Builds a detail answer for message m1 with the given ACTIVITY_STATUS. more is spliced in
     * before the closing braces, so it must be empty or begin with a comma; detail(3, "") gives a
     * detail with no room or token.
     */
    private static String detail(int status, String more) {
        return "{\"success\":true,\"content\":{\"ID\":\"m1\",\"TITLE\":\"读书会\",\"SEND_USER\":\"王老师\","
                + "\"ACTIVITY_STATUS\":" + status + ",\"STUDY_TYPE\":\"1\"" + more + "}}";
    }

    @Test
    public void homeShowsMyActivitiesAndItsDateButtonOpensTheCalendar() throws Exception {
        // myActSize "2" is what the task heading shows, and myAct holds two entries. The heading
        // and the list count therefore agree, while the single recentAct entry is not counted in
        // the list.
        answer("/message/activity/newList", "{\"success\":true,\"content\":{\"myActSize\":\"2\","
                + "\"recentAct\":[{\"ID\":\"r1\",\"TYPE\":9,\"TITLE\":\"直播讲座\",\"ACTIVITY_STATUS\":1}],"
                + "\"myAct\":[{\"ID\":\"a1\",\"TYPE\":3,\"TITLE\":\"信息登记\",\"TIME\":\"2099-01-01 00:00:00\",\"ACTIVITY_STATUS\":1,\"IS_FINISH\":5},"
                + "{\"ID\":\"a2\",\"TYPE\":7,\"TITLE\":\"每日打卡\",\"TIME\":\"2099-01-01 00:00:00\",\"ACTIVITY_STATUS\":0}]}}");
        Bundle extras = new Bundle();
        extras.putString("ImId", "S7");
        extras.putString("StudentId", "7");
        // ImId and StudentId travel as route extras. The request below shows ImId sent on as
        // studentIMId.
        Intent started = routed("/active/ActiveMainActivity", extras);
        assertEquals(ActiveMainActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<ActiveMainActivity> controller = Robolectric.buildActivity(ActiveMainActivity.class, started).setup();
        ActiveMainActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Two items means the newList answer has been bound, so the request can be taken and the
        // views read.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        RecordedRequest request = takeAnswered();
        assertEquals("/message/activity/newList?studentIMId=S7", request.getPath());
        assertEquals("我的任务(2)", ((TextView) activity.findViewById(R.id.mTask)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bannerLayout).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());

        activity.findViewById(R.id.mDay).performClick();
        // lets ButterKnife's click debouncer re-enable itself for the next tests
        shadowOf(Looper.getMainLooper()).idle();
        // The date button's start is recorded on the application, just like the routed starts.
        assertEquals(ActiveCalendarActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
    }

    @Test
    public void calendarListsTheDaysActivitiesOfTheStudent() throws Exception {
        answer("/message/activity/list", "{\"success\":true,\"content\":[{\"ID\":\"c1\",\"TYPE\":8,"
                + "\"TITLE\":\"小组讨论\",\"STUDY_TYPE\":\"1\",\"IS_FINISH\":\"N\",\"status\":1}]}");
        // The calendar gets the student id from this static, not from its intent, so it must be
        // set before setup.
        ActiveConstants.Student_Id = "7";
        ActivityController<ActiveCalendarActivity> controller = Robolectric.buildActivity(ActiveCalendarActivity.class).setup();
        ActiveCalendarActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        RecordedRequest request = takeAnswered();
        // The date is matched by shape only, allowing one- or two-digit month and day, so the
        // check does not depend on the day it runs. Page size 99 and page number 1 are fixed.
        assertTrue(request.getPath(), request.getPath().matches(
                "/message/activity/list\\?studentId=7&date=\\d{4}-\\d{1,2}-\\d{1,2}&pageSize=99&pageNumber=1"));
        assertEquals(1, list.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out. A 480 by 1000
        // layout gives room for the one row, so getChildAt(0) exists.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1000);
        // IS_FINISH "N" is the case shown here with the label that is checked.
        assertEquals("待完成", ((TextView) list.getChildAt(0).findViewById(R.id.finishType)).getText().toString());
        controller.destroy();
        ActiveConstants.Student_Id = null;
    }

    @Test
    public void groupActivityInProgressAsksToJoinTheGroup() throws Exception {
        // Status 2 with a group id and name is the group case asked about. joinGroupOrNot is
        // stubbed so the later join request gets an answer.
        answer("/message/activity/detail", detail(2, ",\"GROUP_ID\":\"g1\",\"GROUP_NAME\":\"读书小组\""));
        answer("/message/joinGroupOrNot", "{\"success\":true}");
        Bundle extras = new Bundle();
        extras.putString("msgId", "m1");
        extras.putString("IMId", "S7");
        extras.putInt("type", 8);
        Intent started = routed("/active/ActiveDetailActivity", extras);
        assertEquals(ActiveDetailsActivity.class.getName(), started.getComponent().getClassName());

        // This must be set before setup, because the join request body carries the student id.
        ActiveConstants.Student_Id = "7";
        ActivityController<ActiveDetailsActivity> controller = Robolectric.buildActivity(ActiveDetailsActivity.class, started).setup();
        ActiveDetailsActivity activity = controller.get();
        TextView order = activity.findViewById(R.id.order);
        // The button's text is the sign that the detail answer has been applied, so the title and
        // teacher can be read after it.
        waitFor(() -> "进入小组".contentEquals(order.getText()));
        // The detail request forwards the three intent extras as query parameters, in this order.
        assertEquals("/message/activity/detail?msgId=m1&IMId=S7&type=8", takeAnswered().getPath());
        assertEquals("读书会", ((TextView) activity.findViewById(R.id.activeTitle)).getText().toString());
        assertEquals("导师：王老师", ((TextView) activity.findViewById(R.id.teacherActive)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.orderLayout).getVisibility());

        order.performClick();
        // Idling runs whatever the click posts to the main thread before the join request is
        // taken.
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest join = takeAnswered();
        assertEquals("/message/joinGroupOrNot", join.getPath());
        // The body is compared as exact JSON: the message id from the detail, then the static
        // student id.
        assertEquals("{\"messageId\":\"m1\",\"studentId\":\"7\"}", join.getBody().readUtf8());
        controller.destroy();
        ActiveConstants.Student_Id = null;
    }

    @Test
    public void endedLiveActivityOffersTheReplayOnlyWithRoomAndToken() throws Exception {
        // Status 3 with a room number and token is the case where the replay button shows and the
        // countdown is hidden.
        answer("/message/activity/detail", detail(3, ",\"ROOM_NO\":\"r9\",\"TOKEN\":\"t9\""));
        // A direct intent is used here, and the same intent is reused for the second launch.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiveDetailsActivity.class)
                .putExtra("msgId", "m1").putExtra("IMId", "S7").putExtra("type", 9);
        ActivityController<ActiveDetailsActivity> controller = Robolectric.buildActivity(ActiveDetailsActivity.class, intent).setup();
        TextView submit = controller.get().findViewById(R.id.submit);
        waitFor(() -> submit.getVisibility() == View.VISIBLE);
        assertEquals("回看", submit.getText().toString());
        assertEquals(View.GONE, controller.get().findViewById(R.id.countdownLayout).getVisibility());
        controller.destroy();

        // This new answer for the same path serves the second launch. Without a room and token,
        // the submit button must stay gone.
        answer("/message/activity/detail", detail(3, ""));
        controller = Robolectric.buildActivity(ActiveDetailsActivity.class, intent).setup();
        ActiveDetailsActivity activity = controller.get();
        // The wait is on the title, not the button, because a gone button would also hold before
        // the answer arrives.
        waitFor(() -> "读书会".contentEquals(((TextView) activity.findViewById(R.id.activeTitle)).getText()));
        assertEquals(View.GONE, activity.findViewById(R.id.submit).getVisibility());
        controller.destroy();
    }
}
