package com.ixlavia.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.mvp.ui.activity.IMChatRecordActivity;
import com.ixlavia.im.mvp.ui.activity.IMChatRecordFilterActivity;
import com.ixlavia.im.mvp.ui.activity.IMChatRecordSelectDataActivity;
import com.ixlavia.im.mvp.ui.activity.IMChatRecordSelectTeacherActivity;
import com.ixlavia.im.mvp.ui.activity.IMCommonWebActivity;
import com.ixlavia.im.mvp.ui.activity.IMGroupDataActivity;
import com.ixlavia.im.mvp.ui.activity.IMNoticeListActivity;
import com.ixlavia.im.mvp.ui.activity.IMTableListActivity;
import com.ixlavia.im.mvp.ui.event.TableEvent;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The pages a group's info opens: the chat-record filter (by teacher, by date) and its history,
 * the notices and the forms, whose web page tells the task list when a form is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ImTestSupport.ArmsApp.class)
public class ImGroupPagesTest extends ImTestSupport {
    private TableEvent sent;

    private IMGroupDataActivity groupInfo() {
        answer("/student/headPortrait/list", "{\"success\":true,\"content\":{\"total\":2,\"userPictureMessageList\":["
                + "{\"name\":\"张三\",\"letterId\":\"S1\"},{\"name\":\"王老师\",\"letterId\":\"T8\"}]}}");
        IMHelper.getInstance().setCurrentUserName("s1001");
        // as the group chat's title button opens it
        return open(IMGroupDataActivity.class, new Intent(RuntimeEnvironment.getApplication(), IMGroupDataActivity.class)
                .putExtra(IMGroupDataActivity.EXTRA_IM_GROUP_NAME, "会计一班").putExtra(IMGroupDataActivity.EXTRA_IM_GROUP_ID, "g500"));
    }

    @Test
    public void theRecordFilterFindsATeachersMessagesAndADaysMessages() throws Exception {
        answer("/easemob/history/find", "{\"success\":true,\"content\":{\"total\":1,\"content\":[{\"MESSAGE_TYPE\":\"0\","
                + "\"SEND_USER\":\"T8\",\"TIME\":\"2026-12-01 09:00:00\",\"MESSAGE_CONTENT\":\"明天交作业\",\"MESSAGE_EXTEND\":\"{\\\"nickName\\\":\\\"王老师\\\"}\"}]}}");
        groupInfo().findViewById(R.id.layoutChatRecord).performClick();
        IMChatRecordFilterActivity filter = next(IMChatRecordFilterActivity.class);

        filter.findViewById(R.id.layoutJustTeacher).performClick();
        IMChatRecordSelectTeacherActivity teachers = next(IMChatRecordSelectTeacherActivity.class);
        RecyclerView list = shown(teachers);
        // only the teachers of the group are offered
        assertEquals("班主任、管理员（1人）", ((TextView) teachers.findViewById(R.id.txtHint)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView records = shown(next(IMChatRecordActivity.class));
        RecordedRequest request = takeAnswered("/easemob/history/find");
        assertEquals("1", request.getRequestUrl().queryParameter("getType"));
        assertEquals("s1001", request.getRequestUrl().queryParameter("sendUser"));
        assertEquals("g500", request.getRequestUrl().queryParameter("received"));
        assertEquals("T8", request.getRequestUrl().queryParameter("userId"));
        View row = records.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("明天交作业", ((TextView) row.findViewById(R.id.txtContent)).getText().toString());
        assertEquals("王老师", ((TextView) row.findViewById(R.id.txtName)).getText().toString());

        filter.findViewById(R.id.layoutDate).performClick();
        IMChatRecordSelectDataActivity days = next(IMChatRecordSelectDataActivity.class);
        CalendarView calendar = (CalendarView) ((android.view.ViewGroup) days.findViewById(R.id.mnCalendarVertical)).getChildAt(0);
        Object delegate = ReflectionHelpers.getField(calendar, "mDelegate");
        CalendarView.OnDateChangeListener tap = ReflectionHelpers.getField(delegate, "mOnDateChangeListener");
        tap.onSelectedDayChange(calendar, 2026, 11, 1);
        Intent day = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals("2026-12-01", day.getStringExtra(IMChatRecordActivity.EXTRA_IM_DATE));
        shown(next(IMChatRecordActivity.class));
        request = takeAnswered("/easemob/history/find");
        assertEquals("2026-12-01", request.getRequestUrl().queryParameter("date"));
        assertEquals("", request.getRequestUrl().queryParameter("userId"));
    }

    @Test
    public void aNoticeOpensItsPage() throws Exception {
        answer("/message/notice/list", "{\"success\":true,\"content\":[{\"ID\":\"n1\",\"TITLE\":\"放假通知\",\"CREATE_DT\":\"2026-12-01 09:00:00\"}]}");
        groupInfo().findViewById(R.id.txtNotice).performClick();
        RecyclerView list = shown(next(IMNoticeListActivity.class));
        assertEquals("放假通知", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtTitle)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        WebView web = next(IMCommonWebActivity.class).findViewById(R.id.x5WebView);
        assertEquals("http://app.example/message/notice/detail?messageId=n1&userId=s1001&status=0",
                shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
    }

    @Subscriber(tag = "imService/task")
    private void onTask(TableEvent event) {
        sent = event;
    }

    @Test
    public void aSentFormClosesItsPageAndTellsTheTaskList() throws Exception {
        answer("/message/form/list", "{\"success\":true,\"content\":[{\"ID\":\"f9\",\"TITLE\":\"就业意向表\",\"CREATE_DT\":\"2026-12-01 09:00:00\"}]}");
        groupInfo().findViewById(R.id.txtTable).performClick();
        RecyclerView list = shown(next(IMTableListActivity.class));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        IMCommonWebActivity page = next(IMCommonWebActivity.class);
        WebView web = page.findViewById(R.id.x5WebView);
        android.webkit.WebView system = (android.webkit.WebView) web.getView();
        assertEquals("http://study.example/message/form/write?messageId=f9&userId=s1001&status=0", shadowOf(system).getLastLoadedUrl());

        EventBus.getDefault().register(this);
        try {
            // the page calls window.Phone.FillFormComplete() once the form is sent
            Object bridge = shadowOf(system).getJavascriptInterface("Phone");
            assertNotNull(bridge);
            bridge.getClass().getMethod("FillFormComplete").invoke(bridge);
            waitFor(() -> sent != null);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertNotNull(sent);
        assertTrue(page.isFinishing());
    }
}
