/*
 * Drives the couple module through its routed service and screens under Robolectric, with the IM
 * server's HTTP answers set per path beforehand and the requests it received checked afterwards.
 * Most tests sign in first, then feed in a notice, a typed message, a picked file or a pushed
 * broadcast. They assert what lands in CoupleMessageRepository, in the request bodies and in the
 * rows the RecyclerViews bind. Pushes arrive as platform broadcasts, which run only once the main
 * looper is idled. The refused sign-in test instead calls login itself and registers the test
 * instance on the default EventBus to catch the ImLogin event.
 */
package com.ixlavia.couple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.commonres.event.ImLoginEvent;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.mvp.model.bean.CoupleChatFile;
import com.ixlavia.couple.mvp.ui.activity.CoupleFileChoiceActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleFriendChatActivity;
import com.farsunset.cim.sdk.android.CIMEventBroadcastReceiver;
import com.farsunset.cim.sdk.android.CIMEventListener;
import com.farsunset.cim.sdk.android.CIMListenerManager;
import com.farsunset.cim.sdk.android.model.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;


/**
 * The couple service that the platform's screens call (sign-in, notices, unread count) and the
 * recent conversations that the IM tab shows, with the IM server's answers.
 */
@RunWith(RobolectricTestRunner.class)
public class CoupleCoreTest extends CoupleTestSupport {

    /**
     * Set only by onImLogin and polled by aRefusedSignInOnlyTellsTheListeners; JUnit builds a new
     * instance per test, so it starts false in each.
     */
    private boolean imLoginPosted;

    /**
     * Delivered only while this instance is registered on the default EventBus, and only for
     * events posted under the "ImLogin" tag.
     */
    @Subscriber(tag = "ImLogin")
    public void onImLogin(ImLoginEvent event) {
        imLoginPosted = true;
    }

    /**
     * The notice from u2 counts as one unread message, and the conversations fragment lists it as
     * one row titled 李四 rather than the sender id u2, which is how the test sees that sign-in
     * loaded the contacts.
     */
    @Test
    public void signInLoadsTheContactsAndANoticeShowsInTheConversations() throws Exception {
        CoupleInfoService service = signIn();

        service.noticeMessage("{\"id\":5,\"action\":\"0\",\"format\":\"0\",\"sender\":\"u2\",\"receiver\":\"u1\",\"content\":\"你好\",\"timestamp\":1700000000000}");
        assertEquals(1, service.unReadNum());

        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The fragment is reached by its ARouter path and committed with commitNow so its view
        // exists before findViewById is called on it.
        Fragment conversations = (Fragment) ARouter.getInstance().build("/couple/Couple_Conversation").navigation();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, conversations).commitNow();
        RecyclerView list = conversations.getView().findViewById(R.id.recyclerView);
        // measure(0, 0) passes UNSPECIFIED specs (all mode bits zero), and the 480 by 800 layout
        // makes the RecyclerView bind its rows so getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("李四", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        host.destroy();
    }

    @Test
    public void theChatRouteSendsATypedTextAndAPickedFileAndTheirRowsTurnSent() throws Exception {
        CoupleInfoService service = signIn();
        service.noticeMessage("{\"id\":6,\"action\":\"0\",\"format\":\"0\",\"sender\":\"u2\",\"receiver\":\"u1\",\"content\":\"在吗\",\"timestamp\":1700000000000}");
        // Registered before the screen opens because the send runs asynchronously; the server's id
        // 900 is what the test later polls the repository for.
        answer("/api/message/send", "{\"code\":\"200\",\"id\":900,\"timestamp\":1700000100000}");

        ARouter.getInstance().build("/couple/CoupleFriendChatActivity").withString("SOURCE_ID", "u2").navigation(RuntimeEnvironment.getApplication());
        // ARouter starts the screen from the application context, so the Intent is read from the
        // application's shadow and replayed into a controller that runs the activity's lifecycle.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<CoupleFriendChatActivity> chat = Robolectric.buildActivity(CoupleFriendChatActivity.class, started).setup();
        RecyclerView records = chat.get().findViewById(R.id.chat_list);
        assertEquals("李四", ((TextView) chat.get().findViewById(R.id.chattingName)).getText().toString());
        // The single record is the notice 在吗 stored by noticeMessage above.
        assertEquals(1, records.getAdapter().getItemCount());

        ((EditText) chat.get().findViewById(R.id.messageEditText)).setText("在的");
        chat.get().findViewById(R.id.sendMessageButton).performClick();
        // the row sends its message when the list shows it
        waitFor(() -> "1".equals(stateOf(900)));
        // The body is form-encoded, so the typed 在的 appears as its UTF-8 bytes percent-encoded,
        // three per character.
        assertEquals("sender=u1&receiver=u2&action=0&format=0&content=%E5%9C%A8%E7%9A%84", takePath("/api/message/send").getBody().readUtf8());
        assertEquals("在的", CoupleMessageRepository.queryById(900).content);
        // The send-state indicator of the newest row is hidden once its message reached state "1".
        assertEquals(View.GONE, sendStateOfLastRow(records));

        // a file picked from the device is uploaded under its key, then sent
        answer("/api/message/send", "{\"code\":\"200\",\"id\":901,\"timestamp\":1700000200000}");
        chat.get().findViewById(R.id.tool_file).performClick();
        // The file tool starts the picker from the chat activity; this Intent is kept as choice so
        // the picker's result can later be handed back against the same request.
        Intent choice = shadowOf(chat.get()).getNextStartedActivity();
        ActivityController<CoupleFileChoiceActivity> picker = Robolectric.buildActivity(CoupleFileChoiceActivity.class, choice).setup();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plan.txt");
        Files.write(picked.toPath(), "方案".getBytes(StandardCharsets.UTF_8));
        // The picker starts a chooser of its own; answering it with a file Uri for the cache file
        // makes the picker set its result, a CoupleChatFile stored under its class name.
        shadowOf(picker.get()).receiveResult(shadowOf(picker.get()).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent result = shadowOf(picker.get()).getResultIntent();
        String key = ((CoupleChatFile) result.getSerializableExtra(CoupleChatFile.class.getName())).file;
        // The upload path embeds the key the picker assigned, so its answer can only be registered
        // after the result has been read.
        answer("/api/file/chat-space/" + key, "");
        // Handing the picker's result to the chat uploads the file's bytes and then sends a format
        // 3 message whose content names the key and the file.
        shadowOf(chat.get()).receiveResult(choice, Activity.RESULT_OK, result);
        waitFor(() -> "1".equals(stateOf(901)));
        assertEquals("方案", takePath("/api/file/chat-space/" + key).getBody().readUtf8());
        // Decoded first because the JSON content inside the form body is percent-encoded, which
        // the contains checks below could not match.
        String sent = URLDecoder.decode(takePath("/api/message/send").getBody().readUtf8(), "UTF-8");
        assertTrue(sent, sent.startsWith("sender=u1&receiver=u2&action=0&format=3&content=") && sent.contains("\"file\":\"" + key + "\"") && sent.contains("\"name\":\"plan.txt\""));
        // Three rows: the notice, the typed text and the file.
        assertEquals(3, records.getAdapter().getItemCount());
        assertEquals(View.GONE, sendStateOfLastRow(records));
        picker.destroy();
        chat.destroy();
    }

    /**
     * Null until a message with this id is stored, so a waitFor on it keeps polling instead of
     * throwing.
     */
    private static String stateOf(long id) {
        CoupleMessage message = CoupleMessageRepository.queryById(id);
        return message == null ? null : message.state;
    }

    /**
     * Lays the list out 2000 tall so the newest row is bound, then reads that row's sendState
     * visibility.
     */
    private static int sendStateOfLastRow(RecyclerView records) {
        records.measure(0, 0);
        records.layout(0, 0, 480, 2000);
        return records.getChildAt(records.getChildCount() - 1).findViewById(R.id.sendState).getVisibility();
    }

    @Test
    public void aPushedMessageIsReceiptedStoredAndHandedToTheOpenScreens() throws Exception {
        signIn();
        // The module confirms receipt of message 7 to the server; the test only checks that this
        // request arrived.
        answer("/api/message/received/7", "{\"code\":\"200\"}");
        Message pushed = new Message();
        pushed.setId(7);
        pushed.setAction("0");
        pushed.setFormat("0");
        pushed.setSender("u2");
        pushed.setReceiver("u1");
        pushed.setContent("开会了");
        pushed.setTimestamp(1700000000000L);

        // Collects each message the proxy listener receives through onMessageReceived.
        List<Message> heard = new ArrayList<>();
        // a screen that listens to the push, as the chat screens do
        CIMEventListener listener = (CIMEventListener) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CIMEventListener.class}, (proxy, method, args) -> {
                    // Only onMessageReceived is recorded; equals answers by identity so
                    // removeMessageListener can find this proxy, and int methods such as hashCode
                    // return 0 because null cannot unbox to int.
                    if (method.getName().equals("onMessageReceived")) heard.add((Message) args[0]);
                    if (method.getName().equals("equals")) return proxy == args[0];
                    return method.getReturnType() == int.class ? 0 : null;
                });
        // Removed again at the end of the test once the asserts pass.
        CIMListenerManager.registerMessageListener(listener);

        Intent broadcast = new Intent(CIMEventBroadcastReceiver.ACTION_MESSAGE_RECEIVED);
        broadcast.putExtra(CIMEventBroadcastReceiver.KEY_DATA, pushed);
        // sendBroadcast only queues delivery; idling the main looper runs the receiver before the
        // asserts below.
        RuntimeEnvironment.getApplication().sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(takePath("/api/message/received/7"));
        // Exactly one stored message from u2 is counted, the one just pushed.
        assertEquals(1, CoupleMessageRepository.countNewBySender("u2", "0"));
        assertEquals("开会了", heard.get(0).getContent());
        CIMListenerManager.removeMessageListener(listener);
    }

    @Test
    public void aChangeNoticeOfAServiceAccountNotStoredHereIsDropped() throws Exception {
        signIn();
        answer("/api/message/received/9", "{\"code\":\"200\"}");
        Message pushed = new Message();
        pushed.setId(9);
        pushed.setAction("205");
        pushed.setFormat("0");
        pushed.setSender("svc-3");
        pushed.setReceiver("u1");
        pushed.setContent("");
        pushed.setTimestamp(1700000000000L);

        Intent broadcast = new Intent(CIMEventBroadcastReceiver.ACTION_MESSAGE_RECEIVED);
        broadcast.putExtra(CIMEventBroadcastReceiver.KEY_DATA, pushed);
        RuntimeEnvironment.getApplication().sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(CoupleMessageRepository.queryById(9));
    }

    @Test
    public void aRefusedSignInOnlyTellsTheListeners() throws Exception {
        // Registered before login so the event posted during it is not missed; unregistered before
        // the asserts.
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
