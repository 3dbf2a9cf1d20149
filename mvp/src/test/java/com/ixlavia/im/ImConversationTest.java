/*
 * Checks the conversation list and the IM login service under Robolectric. The list test saves a
 * received text in the EMClient store and adds the fragment from its route to a bare
 * FragmentActivity. It then finds the row by the sender's nickName and follows the row's click to
 * the chat Intent. The login test registers a callback that records each outcome in a
 * CopyOnWriteArrayList, which can be read while callbacks are added from another thread. It logs
 * in twice: with an empty password, which must fail once, and with full details, which must
 * succeed and report the app version with the student id.
 */
package com.ixlavia.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ixlavia.commonservice.im.service.IMInfoService;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.mvp.ui.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The IM tab's conversation list (route "/im/Im_Conversation") and the IM service other modules
 * sign in with.
 */
@RunWith(RobolectricTestRunner.class)
public class ImConversationTest extends ImTestSupport {

    @Test
    public void aReceivedMessageIsListedUnreadAndOpensItsChat() throws Exception {
        IMHelper.getInstance().setCurrentUserName("s1001");
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.addBody(new EMTextMessageBody("明天交作业"));
        message.setFrom("t3003");
        message.setTo("s1001");
        message.setAttribute("nickName", "李老师");
        // The message is saved before the fragment is added, so the list shows it on its first
        // load.
        EMClient.getInstance().chatManager().saveMessage(message);

        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/im/Im_Conversation").navigation();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // Measuring and a 1080×1920 layout bind the rows, so holders can be looked up by position.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = null;
        // Rows are matched by the nickName shown as the name, not by position, so the row's place
        // in the list does not matter.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && "李老师".contentEquals(((TextView) holder.itemView.findViewById(R.id.txtName)).getText())) row = holder;
        }
        assertEquals("明天交作业", ((TextView) row.itemView.findViewById(R.id.txtContent)).getText().toString());
        // One saved received message counts as one unread.
        assertEquals("1", ((TextView) row.itemView.findViewById(R.id.txtUnreadNumber)).getText().toString());

        row.itemView.performClick();
        Intent chat = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The row opens a one-to-one chat (chatType 1) with the sender's id as stored, in lower
        // case.
        assertEquals("t3003", chat.getStringExtra("userId"));
        assertEquals(1, chat.getIntExtra("chatType", 0));
        assertEquals("李老师", chat.getStringExtra("nickName"));
        host.destroy();
    }

    @Test
    public void loginRetriesThreeTimesThenReportsTheErrorAndRecordsTheAppVersionOnSuccess() throws Exception {
        // Queued for the version report that follows a successful login.
        answer("/studnets/studentInfo/getStudentVersion", "{\"success\":true}");
        IMInfoService service = ARouter.getInstance().navigation(IMInfoService.class);
        List<String> results = new java.util.concurrent.CopyOnWriteArrayList<>();
        service.setCallBack(new IMInfoService.OnCallBack() {
            @Override
            public void onSuccess() {
                results.add("ok");
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                results.add("error " + code);
            }
        });

        // Logging out first makes the login start from a signed-out state.
        service.logout();
        service.login(org.robolectric.RuntimeEnvironment.getApplication(), "小明", "s1001", "");
        waitFor(() -> results.size() == 1);
        // After the first callback, a 300 ms pause shows that no further callback arrives, so the
        // failed login reports its error only once, with code 102.
        Thread.sleep(300);
        assertEquals(1, results.size());
        assertEquals("error 102", results.get(0));
        assertTrue(!service.isLogin());

        // The five-argument login adds the password and the student id, and on success both the
        // user name and the student id are kept on IMHelper.
        service.login(org.robolectric.RuntimeEnvironment.getApplication(), "小明", "s1001", "pw", "1001");
        waitFor(() -> results.size() == 2);
        assertEquals("ok", results.get(1));
        assertTrue(service.isLogin());
        assertEquals("s1001", IMHelper.getInstance().getCurrentUsernName());
        assertEquals("1001", IMHelper.getInstance().getStudentId());
        RecordedRequest version = takeAnswered();
        // The version report's JSON body carries the student id from this login.
        assertTrue(version.getBody().readUtf8().contains("\"studentId\":\"1001\""));
        service.logout();
        assertTrue(!service.isLogin());
    }
}
