/*
 * Opens the couple module's office screens by their ARouter paths under Robolectric, with the
 * server's JSON answers set per path before each screen starts and each recorded request then
 * taken to check its path, query and body. A user with auth code auth-7 is saved before every test
 * and logged out after, and the queries are asserted to carry that code. openRoute, listOf and
 * text are the shared steps: navigate and replay the started Intent, lay a RecyclerView out so its
 * rows bind, and read a TextView. Several tests feed 13- and 14-digit ids, beyond int range, and
 * check they show and pass on unchanged.
 */
package com.ixlavia.couple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.couple.mvp.ui.activity.CoupleAddScheduleActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleAgentActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleAgentDetailedActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleChoiceMemberActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleMapActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleScheduleActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleScheduleDetailedActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleScheduleRemindActivity;
import com.ixlavia.learnservice.LearnTestSupport;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The office screens that the IM tab and the push notices open by route: the day's schedules, a
 * schedule's detail, the task list and a task's detail, each filled from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CoupleOfficeTest extends LearnTestSupport {

    /**
     * Runs before each test so every request can carry auth-7; the participants test saves a
     * second user with a company id over this one.
     */
    @Before
    public void signIn() {
        UserBean user = new UserBean();
        user.setAuthCode("auth-7");
        User.getInstance().saveUserBean(user);
    }

    @After
    public void signOut() {
        // Clears the saved user so the next test starts from the @Before user only.
        User.getInstance().logout();
    }

    /**
     * Navigates with the extras, takes the Intent ARouter started on the application, fails unless
     * it targets the expected screen, and runs that screen's lifecycle through setup with the same
     * Intent so the extras reach it.
     */
    static <T extends Activity> ActivityController<T> openRoute(String path, Bundle extras, Class<T> screen) {
        ARouter.getInstance().build(path).with(extras).navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup();
    }

    /**
     * Measures with UNSPECIFIED specs and lays out 480 by 2000 so the adapter's rows are bound as
     * children; called again after each data change, since getChildAt only sees rows bound by the
     * latest layout.
     */
    static RecyclerView listOf(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    static String text(View parent, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if
        // parent has no view with that id.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void scheduleCalendarListsTheSelectedDaysSchedules() throws Exception {
        answer("/schedule/schedule/list", "{\"code\":200,\"data\":{\"pages\":1,\"current\":1,\"records\":["
                + "{\"id\":7,\"type\":0,\"title\":\"周会\",\"startTime\":1700000000,\"endTime\":1700003600}]}}");
        ActivityController<CoupleScheduleActivity> screen = openRoute("/couple/CoupleScheduleActivity", new Bundle(), CoupleScheduleActivity.class);
        RecordedRequest request = takeAnswered();
        // Only the prefix is fixed: page 1 of size 99, then a startTime that depends on the day
        // the test runs.
        assertTrue(request.getPath(), request.getPath().startsWith("/schedule/schedule/list?authCode=auth-7&current=1&size=99&startTime="));
        // header (the day), the schedule, the add-schedule footer
        waitFor(() -> listOf(screen.get(), R.id.recyclerView).getAdapter().getItemCount() == 3);
        RecyclerView list = listOf(screen.get(), R.id.recyclerView);
        // The header row for the current day starts with 今天.
        assertTrue(text(list.getChildAt(0), R.id.txtItem).startsWith("今天"));
        assertEquals("周会", text(list.getChildAt(1), R.id.txtTitle));
        screen.destroy();
    }

    @Test
    public void aScheduleWithTheServersThirteenDigitIdIsListed() throws Exception {
        answer("/schedule/schedule/list", "{\"code\":200,\"data\":{\"pages\":1,\"current\":1,\"records\":["
                + "{\"id\":1544771441559,\"type\":1,\"title\":\"交周报\",\"startTime\":1700000000,\"endTime\":1700003600}]}}");
        ActivityController<CoupleScheduleActivity> screen = openRoute("/couple/CoupleScheduleActivity", new Bundle(), CoupleScheduleActivity.class);
        // Taken only to consume the list request, whose query was checked in the previous test.
        takeAnswered();
        waitFor(() -> listOf(screen.get(), R.id.recyclerView).getAdapter().getItemCount() == 3);
        assertEquals("交周报", text(listOf(screen.get(), R.id.recyclerView).getChildAt(1), R.id.txtTitle));
        screen.destroy();
    }

    @Test
    public void scheduleDetailFromAPushNoticeShowsTheSchedule() throws Exception {
        answer("/schedule/info", "{\"code\":200,\"data\":{\"id\":12,\"title\":\"述职\",\"startTime\":\"1700000000\","
                + "\"endTime\":\"1700003600\",\"noticeType\":2,\"noticeTime\":\"0\",\"address\":\"三楼会议室\","
                + "\"joinUserList\":[{\"name\":\"李四\",\"ucid\":3},{\"name\":\"王五\",\"ucid\":4}]}}");
        Bundle extras = new Bundle();
        extras.putString("data", "12");
        ActivityController<CoupleScheduleDetailedActivity> screen = openRoute("/couple/CoupleScheduleDetailedActivity", extras, CoupleScheduleDetailedActivity.class);
        assertEquals("/schedule/info?authCode=auth-7&scheduleId=12", takeAnswered().getPath());
        waitFor(() -> "述职".equals(text(screen.get().getWindow().getDecorView(), R.id.txtTitle)));
        View root = screen.get().getWindow().getDecorView();
        // noticeType 2 with noticeTime "0" is shown as 截止前15分钟提醒.
        assertEquals("截止前15分钟提醒", text(root, R.id.txtRemind));
        // Two joined users plus the signed-in user make three: the text names the user as 我, then
        // the first joined person 李四, then the count.
        assertEquals("我，李四等3人参与", text(root, R.id.txtAddParticipants));
        assertEquals("三楼会议室", text(root, R.id.txtAddress));
        screen.destroy();
    }

    @Test
    public void taskListGroupsMyUnfinishedTasksAndOpensOne() throws Exception {
        answer("/schedule/task/unfinshList", "{\"code\":200,\"data\":[{\"name\":\"待我处理\",\"total\":1,"
                + "\"scheduleTaskList\":[{\"id\":21,\"title\":\"交周报\",\"endTime\":\"2000000000\"}]}]}");
        ActivityController<CoupleAgentActivity> screen = openRoute("/couple/CoupleAgentActivity", new Bundle(), CoupleAgentActivity.class);
        assertEquals("/schedule/task/unfinshList?authCode=auth-7", takeAnswered().getPath());
        // One item only: the group 待我处理, before any expansion.
        waitFor(() -> listOf(screen.get(), R.id.recyclerView).getAdapter().getItemCount() == 1);
        RecyclerView list = listOf(screen.get(), R.id.recyclerView);
        assertEquals("待我处理", text(list.getChildAt(0), R.id.txtStateName));
        list.getChildAt(0).performClick();
        // Laid out again because the expansion inserted the task row after the group.
        list = listOf(screen.get(), R.id.recyclerView);
        assertEquals("交周报", text(list.getChildAt(1), R.id.txtTitle));
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(CoupleAgentDetailedActivity.class.getName(), detail.getComponent().getClassName());
        // The task id travels to the detail as the string "21", the same "data" extra a push
        // notice uses.
        assertEquals("21", detail.getStringExtra("data"));
        screen.destroy();
    }

    @Test
    public void aTaskWithTheServersLongIdsShowsItsExecutorsAndOpens() throws Exception {
        answer("/schedule/task/unfinshList", "{\"code\":200,\"data\":[{\"name\":\"待我处理\",\"total\":1,"
                + "\"scheduleTaskList\":[{\"id\":1544771441559,\"title\":\"交周报\",\"endTime\":\"2000000000\",\"scheduleUserLists\":["
                + "{\"id\":56544153252353,\"scheduleId\":1544771441559,\"ucid\":\"3\",\"name\":\"张三\",\"type\":1},"
                + "{\"id\":56544153252354,\"scheduleId\":1544771441559,\"ucid\":\"4\",\"name\":\"李四\",\"type\":2}]}]}]}");
        ActivityController<CoupleAgentActivity> screen = openRoute("/couple/CoupleAgentActivity", new Bundle(), CoupleAgentActivity.class);
        takeAnswered();
        waitFor(() -> listOf(screen.get(), R.id.recyclerView).getAdapter().getItemCount() == 1);
        listOf(screen.get(), R.id.recyclerView).getChildAt(0).performClick();
        RecyclerView list = listOf(screen.get(), R.id.recyclerView);
        // The executor text joins the type 1 user's name, 指派给 and the type 2 user's name: 张三 then
        // 李四.
        assertEquals("张三指派给李四", text(list.getChildAt(1), R.id.txtExecutor));
        list.getChildAt(1).performClick();
        // The 13-digit id comes back as the same digits, with no rounding or exponent form.
        assertEquals("1544771441559", shadowOf(screen.get()).getNextStartedActivity().getStringExtra("data"));
        screen.destroy();
    }

    @Test
    public void aTaskWithNoAssignerNamesOnlyItsExecutorInARowThatShowedAnother() throws Exception {
        answer("/schedule/task/unfinshList", "{\"code\":200,\"data\":[{\"name\":\"待我处理\",\"total\":1,"
                + "\"scheduleTaskList\":[{\"id\":21,\"title\":\"交周报\",\"endTime\":\"2000000000\",\"scheduleUserLists\":["
                + "{\"ucid\":\"3\",\"name\":\"张三\",\"type\":1},{\"ucid\":\"4\",\"name\":\"李四\",\"type\":2}]}]}]}");
        // Answer for the filtered list, registered up front because the request only goes out
        // after the filter click below.
        answer("/schedule/task/list", "{\"code\":200,\"data\":{\"pages\":1,\"current\":1,\"records\":[{\"id\":22,\"title\":\"填表\","
                + "\"endTime\":\"2000000000\",\"scheduleUserLists\":[{\"ucid\":\"5\",\"name\":\"王五\",\"type\":2}]}]}}");
        ActivityController<CoupleAgentActivity> screen = openRoute("/couple/CoupleAgentActivity", new Bundle(), CoupleAgentActivity.class);
        takeAnswered();
        waitFor(() -> listOf(screen.get(), R.id.recyclerView).getAdapter().getItemCount() == 1);
        listOf(screen.get(), R.id.recyclerView).getChildAt(0).performClick();
        assertEquals("张三指派给李四", text(listOf(screen.get(), R.id.recyclerView).getChildAt(1), R.id.txtExecutor));
        // the filter "待我处理" lists its tasks in the rows that the first list used
        ((CommonTitleBar) screen.get().findViewById(R.id.titleBar)).getCenterCustomView().performClick();
        // The latest PopupWindow is the filter the title bar's centre view opened;
        // layoutProcessing is its 待我处理 entry.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layoutProcessing).performClick();
        waitFor(() -> "填表".equals(text(listOf(screen.get(), R.id.recyclerView).getChildAt(0), R.id.txtTitle)));
        assertEquals("王五", text(listOf(screen.get(), R.id.recyclerView).getChildAt(0), R.id.txtExecutor));
        screen.destroy();
    }

    @Test
    public void taskDetailFromAPushNoticeShowsTheTaskAndItsLog() throws Exception {
        answer("/schedule/info", "{\"code\":200,\"data\":{\"id\":21,\"title\":\"交周报\",\"description\":\"周五前\","
                + "\"endTime\":\"2000000000\",\"noticeType\":0,\"noticeTime\":\"0\",\"finshStatus\":0}}");
        answer("/schedule/log", "{\"code\":200,\"data\":{\"pages\":1,\"current\":1,\"records\":[{\"content\":\"张三 创建了待办\"}]}}");
        Bundle extras = new Bundle();
        extras.putString("data", "21");
        ActivityController<CoupleAgentDetailedActivity> screen = openRoute("/couple/CoupleAgentDetailedActivity", extras, CoupleAgentDetailedActivity.class);
        // The info and log requests may arrive in either order, so both paths go into a set before
        // checking.
        Set<String> paths = new HashSet<>();
        paths.add(takeAnswered().getPath());
        paths.add(takeAnswered().getPath());
        assertTrue(paths.toString(), paths.contains("/schedule/info?authCode=auth-7&scheduleId=21"));
        // The log is asked for page 1 with 20 entries per page.
        assertTrue(paths.toString(), paths.contains("/schedule/log?current=1&scheduleId=21&size=20"));
        waitFor(() -> "交周报".equals(((EditText) screen.get().findViewById(R.id.editTitle)).getText().toString()));
        assertEquals("周五前", ((EditText) screen.get().findViewById(R.id.editDescription)).getText().toString());
        waitFor(() -> listOf(screen.get(), R.id.recyclerInfoShow).getAdapter().getItemCount() >= 1);
        assertEquals("张三 创建了待办", text(listOf(screen.get(), R.id.recyclerInfoShow).getChildAt(0), R.id.txtInfo));
        screen.destroy();
    }

    @Test
    public void aTaskDetailWithTheServersThirteenDigitIdShowsTheTaskAndItsLog() throws Exception {
        answer("/schedule/info", "{\"code\":200,\"data\":{\"id\":1544771441559,\"title\":\"交周报\",\"description\":\"周五前\","
                + "\"endTime\":\"2000000000\",\"noticeType\":0,\"noticeTime\":\"0\",\"finshStatus\":0,"
                + "\"excuteUserList\":[{\"id\":56544153252353,\"scheduleId\":1544771441559,\"ucid\":3,\"name\":\"张三\",\"type\":2}],"
                + "\"joinUserList\":[{\"id\":56544153252354,\"scheduleId\":1544771441559,\"ucid\":4,\"name\":\"李四\"}],"
                + "\"file\":[{\"id\":56544153252355,\"scheduleId\":1544771441559,\"title\":\"周报.png\",\"url\":\"/f/1.png\"}]}}");
        answer("/schedule/log", "{\"code\":200,\"data\":{\"pages\":1,\"current\":1,\"records\":["
                + "{\"id\":56544153252356,\"scheduleId\":1544771441559,\"content\":\"张三 创建了待办\"}]}}");
        Bundle extras = new Bundle();
        extras.putString("data", "1544771441559");
        ActivityController<CoupleAgentDetailedActivity> screen = openRoute("/couple/CoupleAgentDetailedActivity", extras, CoupleAgentDetailedActivity.class);
        // Two takes consume the info and log requests in whichever order they came.
        takeAnswered();
        takeAnswered();
        waitFor(() -> "交周报".equals(((EditText) screen.get().findViewById(R.id.editTitle)).getText().toString()));
        assertEquals("交周报", ((EditText) screen.get().findViewById(R.id.editTitle)).getText().toString());
        waitFor(() -> listOf(screen.get(), R.id.recyclerInfoShow).getAdapter().getItemCount() >= 1);
        assertEquals("张三 创建了待办", text(listOf(screen.get(), R.id.recyclerInfoShow).getChildAt(0), R.id.txtInfo));
        screen.destroy();
    }

    @Test
    public void aRefusedAnswerShowsTheServersMessage() throws Exception {
        answer("/schedule/task/unfinshList", "{\"code\":500,\"msg\":\"登录已过期\"}");
        ActivityController<CoupleAgentActivity> screen = openRoute("/couple/CoupleAgentActivity", new Bundle(), CoupleAgentActivity.class);
        takeAnswered();
        // Polled because the answer is handled asynchronously after the request is taken.
        waitFor(() -> "登录已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        screen.destroy();
    }

    @Test
    public void addingAScheduleFromTheCalendarPostsItAndReloadsTheDay() throws Exception {
        answer("/schedule/schedule/list", "{\"code\":200,\"data\":{\"pages\":1,\"current\":1,\"records\":[]}}");
        answer("/schedule/add", "{\"code\":200,\"msg\":\"ok\"}");
        ActivityController<CoupleScheduleActivity> schedule = openRoute("/couple/CoupleScheduleActivity", new Bundle(), CoupleScheduleActivity.class);
        // Waits for the first list request to be recorded so takeAnswered consumes it before the
        // post, leaving the post and the reload to be taken in order.
        waitFor(() -> server.getRequestCount() >= 1);
        takeAnswered();
        schedule.get().findViewById(R.id.imgAdd).performClick();
        // The add screen is started through the application context, so its Intent is on the
        // application's shadow rather than the calendar's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CoupleAddScheduleActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<CoupleAddScheduleActivity> add = Robolectric.buildActivity(CoupleAddScheduleActivity.class, started).setup();

        ((EditText) add.get().findViewById(R.id.editTitle)).setText("周会");
        // Start and end time are each confirmed as their dialogs open them; the test sets no time
        // itself.
        pickTime(add.get(), R.id.layoutStartTime);
        pickTime(add.get(), R.id.layoutEndTime);
        // the place comes back from the map screen
        shadowOf(Looper.getMainLooper()).idle();
        add.get().findViewById(R.id.layoutAddress).performClick();
        Intent map = shadowOf(add.get()).getNextStartedActivity();
        assertEquals(CoupleMapActivity.class.getName(), map.getComponent().getClassName());
        // The map screen's "data" extra is the address, which the posted body then carries.
        shadowOf(add.get()).receiveResult(map, Activity.RESULT_OK,
                new Intent().putExtra("data", "三楼会议室"));
        shadowOf(Looper.getMainLooper()).idle();
        ((CommonTitleBar) add.get().findViewById(R.id.titleBar)).getRightTextView().performClick();
        // Saving from the title bar's right text posts the schedule and finishes the add screen
        // once the answer comes back.
        waitFor(() -> add.get().isFinishing());
        RecordedRequest post = takeAnswered();
        assertEquals("/schedule/add", post.getPath());
        String body = post.getBody().readUtf8();
        // The body is JSON with the typed title, the map's address and the auth code; "type":2 is
        // asserted as posted.
        assertTrue(body, body.contains("\"type\":2") && body.contains("\"title\":\"周会\"")
                && body.contains("\"address\":\"三楼会议室\"") && body.contains("\"authCode\":\"auth-7\""));
        // the calendar reloads its day on the "ADD_SCHEDULE" event
        waitFor(() -> server.getRequestCount() >= 3);
        // The third request is the reload of the calendar's day with the same auth code.
        assertTrue(takeAnswered().getPath().startsWith("/schedule/schedule/list?authCode=auth-7"));
        add.destroy();
        schedule.destroy();
    }

    @Test
    public void theReminderPickedForAScheduleIsShownOnIt() throws Exception {
        // Built directly rather than by route, since only the reminder row is exercised.
        ActivityController<CoupleAddScheduleActivity> add = Robolectric.buildActivity(CoupleAddScheduleActivity.class).setup();
        add.get().findViewById(R.id.layoutHiint).performClick();
        Intent started = shadowOf(add.get()).getNextStartedActivity();
        assertEquals(CoupleScheduleRemindActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<CoupleScheduleRemindActivity> remind = Robolectric.buildActivity(CoupleScheduleRemindActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The 60-minute row is chosen; it becomes notice_type 3 in the result and 截止前1小时提醒 on the
        // add screen.
        remind.get().findViewById(R.id.layout_deadline_remind_60).performClick();
        ((CommonTitleBar) remind.get().findViewById(R.id.titleBar)).getRightTextView().performClick();
        assertTrue(remind.get().isFinishing());
        assertEquals(3, shadowOf(remind.get()).getResultIntent().getIntExtra("notice_type", 0));
        // The two controllers are separate activities, so the remind screen's result code and
        // Intent are handed to the add screen by hand against the Intent that started it.
        shadowOf(add.get()).receiveResult(started, shadowOf(remind.get()).getResultCode(), shadowOf(remind.get()).getResultIntent());
        assertEquals("截止前1小时提醒", text(add.get().getWindow().getDecorView(), R.id.editHint));
        remind.destroy();
        add.destroy();
    }

    @Test
    public void participantsArePickedFromTheCompanysDepartments() throws Exception {
        // Saves a user with company co-1 over the @Before user, since both requests below query by
        // companyId.
        UserBean user = new UserBean();
        user.setAuthCode("auth-7");
        user.setCompany_id("co-1");
        User.getInstance().saveUserBean(user);
        answer("/company/department/list", "{\"code\":200,\"data\":[{\"id\":5,\"departmentName\":\"教务处\",\"userCount\":3}]}");
        answer("/company/user/list", "{\"code\":200,\"data\":{\"pages\":1,\"current\":1,\"list\":[{\"id\":8,\"name\":\"李四\"}]}}");
        ActivityController<CoupleAddScheduleActivity> add = Robolectric.buildActivity(CoupleAddScheduleActivity.class).setup();
        add.get().findViewById(R.id.txtAddParticipants).performClick();
        Intent started = shadowOf(add.get()).getNextStartedActivity();
        ActivityController<CoupleChoiceMemberActivity> choice = Robolectric.buildActivity(CoupleChoiceMemberActivity.class, started).setup();
        RecyclerView list = listOf(choice.get(), R.id.recyclerView);
        // the two answers may come in either order: the departments are put above the people
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= 2 && list.getChildCount() >= 2
                && "教务处（3）".equals(text(list.getChildAt(0), R.id.txtName)));
        // The department and people requests may be recorded in either order, so their paths go
        // into a set.
        Set<String> paths = new HashSet<>();
        paths.add(takeAnswered().getPath());
        paths.add(takeAnswered().getPath());
        assertTrue(paths.toString(), paths.contains("/company/department/list?companyId=co-1&pid=0"));
        // People of department 0, page 1 of 20, with netinStatus 1 and an empty name filter.
        assertTrue(paths.toString(), paths.contains("/company/user/list?companyId=co-1&departmentId=0&netinStatus=1&name=&current=1&pageSize=20"));
        // A department row shows its name and its userCount in full-width brackets: 教务处 with 3.
        assertEquals("教务处（3）", text(list.getChildAt(0), R.id.txtName));
        assertEquals("李四", text(list.getChildAt(1), R.id.txtName));

        // Ticking 李四's icon selects that person; the confirm below finishes the picker with the
        // selection as its result.
        list.getChildAt(1).findViewById(R.id.imgIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        choice.get().findViewById(R.id.txtConfirm).performClick();
        assertTrue(choice.get().isFinishing());
        shadowOf(add.get()).receiveResult(started, shadowOf(choice.get()).getResultCode(), shadowOf(choice.get()).getResultIntent());
        // The signed-in user plus the one picked person make 2.
        assertEquals("我，李四等2人参与", text(add.get().getWindow().getDecorView(), R.id.editAddParticipants));
        choice.destroy();
        add.destroy();
    }

    /** Opens a time picker by its row and confirms the time it shows. */
    private static void pickTime(Activity screen, int row) throws InterruptedException {
        // ButterKnife's click debouncer lets the next click through once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        // The click opens the time dialog; its positive button then confirms the time it opened
        // with.
        screen.findViewById(row).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
