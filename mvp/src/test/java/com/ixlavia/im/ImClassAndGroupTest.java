/*
 * Covers the class and group screens under Robolectric. Fragments are got from ARouter and
 * committed into a bare FragmentActivity with commitNow, so their views exist at once; activities
 * are built from the Intent that a click records. Each test first queues the host's JSON reply and
 * sets on IMHelper the student or user id that the screen's request carries, then waits for the
 * reply to reach the views. The class switch test drives a popup RecyclerView by measuring and
 * laying it out by hand. The task test finds the pending page among the activity's fragments by
 * its haveFinish argument.
 */
package com.ixlavia.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.mvp.ui.activity.ChatActivity;
import com.ixlavia.im.mvp.ui.activity.IMAssignNameActivity;
import com.ixlavia.im.mvp.ui.activity.IMGroupDataActivity;
import com.ixlavia.im.mvp.ui.adapter.ImMyClassAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The student's class (route "/im/Im_MyClass", vocational's class tab) and its class switch, a
 * group's info opened from its chat, and the task tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class ImClassAndGroupTest extends ImTestSupport {

    @Test
    public void myClassShowsTheHeadTeacherAndClassmatesAndChatsWithTheTeacher() throws Exception {
        // In this reply role 1 marks the teacher and role 2 a classmate.
        answer("/api/community/studentMy", "{\"success\":true,\"data\":[{\"classId\":\"c1\",\"className\":\"会计一班\",\"data\":["
                + "{\"id\":\"88\",\"name\":\"王老师\",\"role\":\"1\"},{\"id\":\"9\",\"name\":\"张三\",\"role\":\"2\"}]}]}");
        IMHelper.getInstance().setStudentId("1001");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/im/Im_MyClass").navigation();
        // commitNow runs the transaction at once, so getView is ready on the next line and the
        // class request has been started.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TextView className = fragment.getView().findViewById(R.id.myClassName);
        waitFor(() -> "会计一班".contentEquals(className.getText()));
        RecordedRequest request = takeAnswered();
        // The student id set above goes out as the studentId query parameter.
        assertTrue(request.getPath(), request.getPath().endsWith("studentMy?studentId=1001"));
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        ImMyClassAdapter adapter = (ImMyClassAdapter) list.getAdapter();
        // Of the two people, role 1 becomes the adapter's single header and role 2 the data, so
        // the data holds one row.
        assertEquals(1, adapter.getHeaderLayoutCount());
        // the head teacher heads the list; the classmates are the rows
        assertEquals(1, adapter.getData().size());
        assertEquals("张三", adapter.getData().get(0).getName());
        View header = adapter.getHeaderLayout();
        assertEquals("王老师", ((TextView) header.findViewById(R.id.name)).getText().toString());

        header.findViewById(R.id.layoutTeacher).performClick();
        Intent chat = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The teacher's id 88 becomes the chat id T88, with a T prefixed.
        assertEquals("T88", chat.getStringExtra("userId"));
        host.destroy();
    }

    @Test
    public void theClassPickedInTheSwitchStaysCheckedWhenItsRowIsShownAgain() throws Exception {
        StringBuilder classes = new StringBuilder();
        // Twenty classes, c1 to c20, each with the same teacher, make the popup list far longer
        // than its 160-pixel height, so its rows are recycled when scrolled.
        for (int i = 1; i <= 20; i++) classes.append(i > 1 ? "," : "").append("{\"classId\":\"c").append(i).append("\",\"className\":\"会计")
                .append(i).append("班\",\"data\":[{\"id\":\"88\",\"name\":\"王老师\",\"role\":\"1\"}]}");
        answer("/api/community/studentMy", "{\"success\":true,\"data\":[" + classes + "]}");
        IMHelper.getInstance().setStudentId("1001");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/im/Im_MyClass").navigation();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView className = fragment.getView().findViewById(R.id.myClassName);
        // The first class in the reply is shown by default.
        waitFor(() -> "会计1班".contentEquals(className.getText()));

        fragment.getView().findViewById(R.id.layoutChangeClass).performClick();
        // The switch shows its classes in a popup, whose RecyclerView is reached through the
        // application's latest popup window.
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_pop_class);
        popRow(list, 1).performClick();
        // Picking position 1 switches the shown class to the second one at once.
        assertEquals("会计2班", className.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        fragment.getView().findViewById(R.id.layoutChangeClass).performClick();
        // Reopened, the switch must still show row 1 as picked.
        assertEquals("G", text(popRow(list, 1), R.id.itv_checkbox));
        // scrolled to the end of the classes and back, the picked row is bound again
        list.scrollBy(0, 10000);
        assertEquals("G", text(popRow(list, 1), R.id.itv_checkbox));
        host.destroy();
    }

    /** The class switch's row at this position, scrolled to and laid out in a popup's height. */
    private static View popRow(RecyclerView list, int position) {
        // After scrolling, the list is measured at exactly 480×160 and laid out by hand so the
        // scroll takes effect and the position has a bound holder; a position outside the viewport
        // would yield null here.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 160);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aGroupChatsTitleButtonOpensTheGroupInfoWithItsMembers() throws Exception {
        // The reply lists two members with a total of 2, which the info screen shows as its count
        // and as its rows.
        answer("/student/headPortrait/list", "{\"success\":true,\"content\":{\"total\":2,\"userPictureMessageList\":["
                + "{\"name\":\"张三\",\"letterId\":\"S1\"},{\"name\":\"王老师\",\"letterId\":\"T8\"}]}}");
        IMHelper.getInstance().setCurrentUserName("s1001");
        Bundle bundle = new Bundle();
        bundle.putString("userId", "g500");
        bundle.putInt("chatType", 2);
        bundle.putString("nickName", "会计一班");
        ARouter.getInstance().build("/im/ChatActivity").with(bundle).navigation(RuntimeEnvironment.getApplication());
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ((CommonTitleBar) chat.get().findViewById(R.id.titleBar)).getRightImageButton().performClick();
        Intent info = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IMGroupDataActivity.class.getName(), info.getComponent().getClassName());

        ActivityController<IMGroupDataActivity> group = Robolectric.buildActivity(IMGroupDataActivity.class, info).setup();
        TextView number = group.get().findViewById(R.id.txtGroupNumber);
        // The count arrives with the reply, so the test waits until the text holds a 2.
        waitFor(() -> number.getText().toString().contains("2"));
        assertEquals("共2人", number.getText().toString());
        RecyclerView members = group.get().findViewById(R.id.recyclerView);
        assertEquals(2, members.getAdapter().getItemCount());
        // a student sees no mute row
        assertEquals(View.GONE, group.get().findViewById(R.id.layoutMute).getVisibility());
        group.destroy();
        chat.destroy();
    }

    @Test
    public void theTaskTabsListThePendingTasks() throws Exception {
        answer("/message/form/task", "{\"success\":true,\"content\":[{\"id\":\"k1\",\"title\":\"填写就业意向\",\"createBy\":\"王老师\",\"endTime\":\"2026-12-20\"}]}");
        IMHelper.getInstance().setCurrentUserName("s1001");
        ActivityController<IMAssignNameActivity> tasks = Robolectric.buildActivity(IMAssignNameActivity.class).setup();
        // The screen's pages each send a request, so the test waits until at least two have
        // reached the server before looking.
        waitFor(() -> server.getRequestCount() >= 2);
        RecyclerView pending = null;
        for (Fragment page : tasks.get().getSupportFragmentManager().getFragments()) {
            RecyclerView list = page.getView().findViewById(R.id.recyclerView);
            // Each page carries haveFinish in its arguments and the one with false lists pending
            // tasks; a page without the argument counts as finished because of the true default.
            if (!page.getArguments().getBoolean("haveFinish", true)) pending = list;
        }
        assertNotNull(pending);
        RecyclerView list = pending;
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // measure(0, 0) passes unspecified specs so the list sizes to its content, and the layout
        // then binds the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("填写就业意向", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        // The end time is shown followed by the 截止 suffix.
        assertEquals("2026-12-20 截止", ((TextView) row.findViewById(R.id.txtTime)).getText().toString());
        tasks.destroy();
    }
}
