/*
 * Drives the group info screen and the pages it opens, each against stubbed server answers. The
 * shared groupInfo helper stubs a three-member list (two students, one teacher) and opens the
 * screen for a given user, so the later stubs only add what a single page needs. Tests go from
 * screen to screen through the started Intents, using ImTestSupport's next and shown helpers. They
 * assert on the requests that reach the server as well as on what is shown. The form test also
 * registers this instance on EventBus, and the onTask subscriber stores the posted event in the
 * sent field.
 */
package com.ixlavia.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CalendarView;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.mvp.model.bean.ImMemberBean;
import com.ixlavia.im.mvp.ui.activity.ChatActivity;
import com.ixlavia.im.mvp.ui.activity.IMChatRecordActivity;
import com.ixlavia.im.mvp.ui.activity.IMChatRecordFilterActivity;
import com.ixlavia.im.mvp.ui.activity.IMChatRecordSelectDataActivity;
import com.ixlavia.im.mvp.ui.activity.IMChatRecordSelectTeacherActivity;
import com.ixlavia.im.mvp.ui.activity.IMCommonWebActivity;
import com.ixlavia.im.mvp.ui.activity.IMGroupDataActivity;
import com.ixlavia.im.mvp.ui.activity.IMGroupMembersActivity;
import com.ixlavia.im.mvp.ui.activity.IMNoticeListActivity;
import com.ixlavia.im.mvp.ui.activity.IMTableListActivity;
import com.ixlavia.im.mvp.ui.adapter.IMGroupMembersAdapter;
import com.ixlavia.im.mvp.ui.event.TableEvent;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * A group's info: the mute switch, and the pages it opens: the members, the chat-record filter (by teacher, by date) and its history,
 * the notices and the forms, whose web page tells the task list when a form is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ImGroupPagesTest extends ImTestSupport {
    /**
     * Stays null until onTask receives the event that the form page's bridge posts; the form test
     * waits on it.
     */
    private TableEvent sent;

    /**
     * Each test opens the screen through this method, so the member stub is in place before the
     * members page and the teacher picker load. A test can replace it afterwards, as the
     * unnamed-member test does.
     */
    private IMGroupDataActivity groupInfo(String user) {
        answer("/student/headPortrait/list", "{\"success\":true,\"content\":{\"total\":3,\"userPictureMessageList\":[{\"name\":\"张三\","
                + "\"letterId\":\"S1\",\"groupOwner\":2},{\"name\":\"李四\",\"letterId\":\"S2\",\"groupOwner\":2},{\"name\":\"王老师\",\"letterId\":\"T8\"}]}}");
        IMHelper.getInstance().setCurrentUserName(user);
        // as the group chat's title button opens it
        return open(IMGroupDataActivity.class, new Intent(RuntimeEnvironment.getApplication(), IMGroupDataActivity.class)
                .putExtra(IMGroupDataActivity.EXTRA_IM_GROUP_NAME, "会计一班").putExtra(IMGroupDataActivity.EXTRA_IM_GROUP_ID, "g500"));
    }

    @Test
    public void aTeacherFindsTheGroupMutedAndLiftsIt() throws Exception {
        // Both delMute and addMute are answered, so a wrongly sent addMute would reach the server
        // and show up in the list checked below rather than fail silently.
        answer("/easemob/selMute", "{\"success\":true,\"content\":{\"isMute\":true}}");
        answer("/easemob/group/delMute", "{\"success\":true}");
        answer("/easemob/group/addMute", "{\"success\":true}");
        IMGroupDataActivity info = groupInfo("t8");
        CompoundButton mute = info.findViewById(R.id.switch_mute);
        // The switch turns on only when the selMute answer arrives, so waiting here ensures the
        // later uncheck is a user change from the server's muted state.
        waitFor(mute::isChecked);
        mute.setChecked(false);
        // Lets the main looper run, so the request that the uncheck triggers is sent before the
        // server is drained.
        shadowOf(Looper.getMainLooper()).idle();
        // showing the server's state sent nothing back; lifting it sends the group
        List<String> sent = new ArrayList<>();
        // Drains every recorded request until none arrives within a second, keeping only the group
        // mute calls. This local list hides the sent field.
        for (RecordedRequest r; (r = server.takeRequest(1, TimeUnit.SECONDS)) != null; ) {
            if (r.getPath().startsWith("/easemob/group/")) sent.add(r.getPath() + " " + r.getBody().readUtf8());
        }
        // Exactly one call is expected: setting the switch from the server's state posts nothing,
        // and lifting the mute posts only delMute with the group id.
        assertEquals("[/easemob/group/delMute {\"groupId\":\"g500\"}]", sent.toString());
    }

    @Test
    public void theMemberListPutsTheAdministratorFirstThenByPinyinAndOpensATeachersChat() throws Exception {
        groupInfo("s1001").findViewById(R.id.txtGroupNumber).performClick();
        RecyclerView list = shown(next(IMGroupMembersActivity.class));
        List<ImMemberBean> members = ((IMGroupMembersAdapter) list.getAdapter()).getData();
        // The teacher has no groupOwner and comes first. The two students follow by the pinyin of
        // their names: 李四 (Li) before 张三 (Zhang), although the server sent 张三 first.
        assertEquals("王老师 李四 张三", members.get(0).getName() + " " + members.get(1).getName() + " " + members.get(2).getName());
        // Position 2 is the student 张三; for the student s1001 this tap starts nothing.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // a student chats with teachers only
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chat = started();
        // Position 0 is the teacher, whose letterId T8 becomes the chat's userId.
        assertEquals(ChatActivity.class.getName() + " T8", chat.getComponent().getClassName() + " " + chat.getStringExtra("userId"));
    }

    @Test
    public void aGroupWithoutAClassTeacherListsItsMembersNamedOrNot() throws Exception {
        IMGroupDataActivity info = groupInfo("s1001");
        // Replaces the stub after the info screen has opened, so only the members page sees this
        // list, in which S3 has no name and T9 has groupOwner 1.
        answer("/student/headPortrait/list", "{\"success\":true,\"content\":{\"total\":3,\"userPictureMessageList\":[{\"name\":\"张三\","
                + "\"letterId\":\"S1\",\"groupOwner\":2},{\"letterId\":\"S3\",\"groupOwner\":2},{\"name\":\"李老师\",\"letterId\":\"T9\",\"groupOwner\":1}]}}");
        info.findViewById(R.id.txtGroupNumber).performClick();
        RecyclerView list = shown(next(IMGroupMembersActivity.class));
        List<ImMemberBean> members = ((IMGroupMembersAdapter) list.getAdapter()).getData();
        assertEquals(3, members.size());
        // T9 leads the list, and the unnamed S3 comes before 张三, so a member without a name is
        // still listed.
        assertEquals("T9 S3 S1", members.get(0).getLetterId() + " " + members.get(1).getLetterId() + " " + members.get(2).getLetterId());
    }

    @Test
    public void theRecordFilterFindsATeachersMessagesAndADaysMessages() throws Exception {
        // The sender's display name comes from the nickName inside the MESSAGE_EXTEND JSON string,
        // not from SEND_USER.
        answer("/easemob/history/find", "{\"success\":true,\"content\":{\"total\":1,\"content\":[{\"MESSAGE_TYPE\":\"0\","
                + "\"SEND_USER\":\"T8\",\"TIME\":\"2026-12-01 09:00:00\",\"MESSAGE_CONTENT\":\"明天交作业\",\"MESSAGE_EXTEND\":\"{\\\"nickName\\\":\\\"王老师\\\"}\"}]}}");
        groupInfo("s1001").findViewById(R.id.layoutChatRecord).performClick();
        IMChatRecordFilterActivity filter = next(IMChatRecordFilterActivity.class);

        filter.findViewById(R.id.layoutJustTeacher).performClick();
        IMChatRecordSelectTeacherActivity teachers = next(IMChatRecordSelectTeacherActivity.class);
        RecyclerView list = shown(teachers);
        // only the teachers of the group are offered
        assertEquals("班主任、管理员（1人）", text(teachers.getWindow().getDecorView(), R.id.txtHint));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView records = shown(next(IMChatRecordActivity.class));
        RecordedRequest request = takeAnswered("/easemob/history/find");
        // The query carries the current user as sendUser, the group as received and the picked
        // teacher as userId, with no keyword or date, starting at page 0 with 10 rows.
        assertEquals("getType=1&sendUser=s1001&received=g500&userId=T8&keywords=&date=&pageNo=0&pageSize=10", request.getRequestUrl().query());
        View row = records.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("王老师: 明天交作业", text(row, R.id.txtName) + ": " + text(row, R.id.txtContent));

        // The filter screen is still open, so the second search starts from the same screen.
        filter.findViewById(R.id.layoutDate).performClick();
        IMChatRecordSelectDataActivity days = next(IMChatRecordSelectDataActivity.class);
        // The calendar widget is the first child of this container. Its day listener is private to
        // the CalendarView delegate, so it is fetched by reflection and called as a tap would call
        // it.
        CalendarView calendar = (CalendarView) ((android.view.ViewGroup) days.findViewById(R.id.mnCalendarVertical)).getChildAt(0);
        Object delegate = ReflectionHelpers.getField(calendar, "mDelegate");
        CalendarView.OnDateChangeListener tap = ReflectionHelpers.getField(delegate, "mOnDateChangeListener");
        // CalendarView months start at 0, so (2026, 11, 1) is the first of December, which the
        // query below sends as date=2026-12-01.
        tap.onSelectedDayChange(calendar, 2026, 11, 1);
        shown(next(IMChatRecordActivity.class));
        request = takeAnswered("/easemob/history/find");
        // A search by date sends an empty userId, so the teacher picked earlier does not carry
        // over.
        assertEquals("getType=1&sendUser=s1001&received=g500&userId=&keywords=&date=2026-12-01&pageNo=0&pageSize=10", request.getRequestUrl().query());
    }

    /** Taps the group info's row, then the first entry of the list that opens; the web page it opens. */
    private ShadowWebView page(int row, Class<? extends Activity> listType) throws InterruptedException {
        // Both list pages are opened from the group info screen for the student s1001, whose id
        // appears in the loaded URLs.
        groupInfo("s1001").findViewById(row).performClick();
        shown(next(listType)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // IMCommonWebActivity uses the x5 WebView, whose getView() returns the platform WebView
        // that Robolectric shadows, so the loaded URL and bridges can be read.
        return shadowOf((android.webkit.WebView) ((WebView) next(IMCommonWebActivity.class).findViewById(R.id.x5WebView)).getView());
    }

    @Test
    public void aNoticeOpensItsPage() throws Exception {
        answer("/message/notice/list", "{\"success\":true,\"content\":[{\"ID\":\"n1\",\"TITLE\":\"放假通知\",\"CREATE_DT\":\"2026-12-01 09:00:00\"}]}");
        // The notice URL is built from the entry's ID as messageId, the current user and status=0.
        assertEquals("http://app.example/message/notice/detail?messageId=n1&userId=s1001&status=0",
                page(R.id.txtNotice, IMNoticeListActivity.class).getLastLoadedUrl());
    }

    /**
     * EventBus finds this handler by its annotation and tag once the test calls register(this), so
     * this private method receives the form page's event.
     */
    @Subscriber(tag = "imService/task")
    private void onTask(TableEvent event) {
        sent = event;
    }

    @Test
    public void aSentFormClosesItsPageAndTellsTheTaskList() throws Exception {
        answer("/message/form/list", "{\"success\":true,\"content\":[{\"ID\":\"f9\",\"TITLE\":\"就业意向表\",\"CREATE_DT\":\"2026-12-01 09:00:00\"}]}");
        ShadowWebView form = page(R.id.txtTable, IMTableListActivity.class);
        // A form goes to a different host and path than a notice, but carries the same query
        // fields.
        assertEquals("http://study.example/message/form/write?messageId=f9&userId=s1001&status=0", form.getLastLoadedUrl());

        // Registering only after the page has loaded means the only event caught is the one that
        // the bridge call below sends.
        EventBus.getDefault().register(this);
        // the page calls window.Phone.FillFormComplete() once the form is sent
        Object bridge = form.getJavascriptInterface("Phone");
        // The JavaScript bridge object is looked up by the name the page uses and called by
        // reflection, as the page script would.
        bridge.getClass().getMethod("FillFormComplete").invoke(bridge);
        waitFor(() -> sent != null);
        // Unregistering keeps this test instance from receiving events in later tests.
        EventBus.getDefault().unregister(this);
        assertNotNull(sent);
        // The web screen was added last to opened by next, so its finishing shows that the sent
        // form closed the page.
        assertTrue(opened.get(opened.size() - 1).get().isFinishing());
    }
}
