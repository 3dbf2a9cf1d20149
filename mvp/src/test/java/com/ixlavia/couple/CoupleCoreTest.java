package com.ixlavia.couple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.commonres.event.ImLoginEvent;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.database.CoupleFriendRepository;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.mvp.ui.activity.CoupleFriendChatActivity;
import com.ixlavia.learnservice.LearnTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The couple service that the platform's screens call (sign-in, notices, unread count) and the
 * recent conversations that the IM tab shows, with the IM server's answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LearnTestSupport.ArmsApp.class)
public class CoupleCoreTest extends LearnTestSupport {

    private boolean imLoginPosted;

    @Before
    public void attachModule() {
        // what couple's ConfigModule does when the application starts
        new CoupleAppLifecycleImpl().onCreate(RuntimeEnvironment.getApplication());
    }

    @Subscriber(tag = "ImLogin")
    public void onImLogin(ImLoginEvent event) {
        imLoginPosted = true;
    }

    /** Signs in as u1 through the service, which loads u2 (李四) as a contact. */
    private CoupleInfoService signIn() throws Exception {
        // every field of the user is given: the test platform's AccountManager takes no null user data
        answer("/api/user/login", "{\"code\":\"200\",\"token\":\"tok-1\",\"data\":{\"account\":\"u1\",\"name\":\"王五\","
                + "\"gender\":\"1\",\"motto\":\"\",\"email\":\"\",\"telephone\":\"\",\"code\":\"d1\",\"version\":\"1\"}}");
        answer("/api/base/user/db2/", "{\"code\":\"200\",\"dataList\":[{\"account\":\"u2\",\"name\":\"李四\"}]}");
        CoupleInfoService service = ARouter.getInstance().navigation(CoupleInfoService.class);

        service.login("open-1");
        waitFor(() -> "u1".equals(service.getImAccount()) && CoupleFriendRepository.count() == 1);

        RecordedRequest login = takeAnswered();
        assertEquals("/api/user/login", login.getPath());
        assertTrue(login.getBody().readUtf8().contains("openId=open-1"));
        assertEquals("u1", service.getImAccount());
        assertEquals("tok-1", service.getImToken());
        return service;
    }

    @Test
    public void signInLoadsTheContactsAndANoticeShowsInTheConversations() throws Exception {
        CoupleInfoService service = signIn();

        service.noticeMessage("{\"id\":5,\"action\":\"0\",\"format\":\"0\",\"sender\":\"u2\",\"receiver\":\"u1\",\"content\":\"你好\",\"timestamp\":1700000000000}");
        assertEquals(1, service.unReadNum());

        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Fragment conversations = (Fragment) ARouter.getInstance().build("/couple/Couple_Conversation").navigation();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, conversations).commitNow();
        RecyclerView list = conversations.getView().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("李四", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        host.destroy();
    }

    @Test
    public void theChatRouteShowsTheRecordsAndSendsWhatIsTyped() throws Exception {
        CoupleInfoService service = signIn();
        service.noticeMessage("{\"id\":6,\"action\":\"0\",\"format\":\"0\",\"sender\":\"u2\",\"receiver\":\"u1\",\"content\":\"在吗\",\"timestamp\":1700000000000}");

        ARouter.getInstance().build("/couple/CoupleFriendChatActivity").withString("SOURCE_ID", "u2").navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<CoupleFriendChatActivity> chat = Robolectric.buildActivity(CoupleFriendChatActivity.class, started).setup();
        RecyclerView records = chat.get().findViewById(R.id.chat_list);
        assertEquals("李四", ((TextView) chat.get().findViewById(R.id.chattingName)).getText().toString());
        assertEquals(1, records.getAdapter().getItemCount());

        ((EditText) chat.get().findViewById(R.id.messageEditText)).setText("在的");
        chat.get().findViewById(R.id.sendMessageButton).performClick();

        assertEquals(2, records.getAdapter().getItemCount());
        CoupleMessage sent = CoupleMessageRepository.queryUserMessageSection("u2", 0, 1).get(0);
        assertEquals("在的", sent.content);
        assertEquals("u1", sent.sender);
        chat.destroy();
    }

    @Test
    public void aRefusedSignInOnlyTellsTheListeners() throws Exception {
        EventBus.getDefault().register(this);
        CoupleInfoService service = ARouter.getInstance().navigation(CoupleInfoService.class);
        service.logout();

        service.login("open-2");
        waitFor(() -> imLoginPosted);

        EventBus.getDefault().unregister(this);
        assertTrue(imLoginPosted);
        assertNull(service.getImAccount());
        assertNotNull(service.getImToken());
    }
}
