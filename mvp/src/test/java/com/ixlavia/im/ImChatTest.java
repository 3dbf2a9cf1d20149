/*
 * Exercises the chat screen under Robolectric, with the EMClient chat manager holding the
 * messages. Each test sets the current user on IMHelper, then seeds messages with saveMessage or
 * queues the mock host's replies with answer. It opens the screen through the route with userId,
 * chatType and nickName: the tests pass 1 with a user id and 2 with a group id. Rows are read by
 * building views from the ChatMessageList's adapter rather than from laid-out children. Sending a
 * text or a file also posts to the history save path, and the test reads that request back with
 * takeAnswered.
 */
package com.ixlavia.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.mvp.ui.activity.ChatActivity;
import com.ixlavia.im.widget.ChatMessageList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The chat screen as other modules open it (route "/im/ChatActivity"): sending a text, picked files
 * (each its own copy, though they show one name) and a picture, a received voice message, a group's
 * notice and mute, and the group's "teachers only" filter.
 */
@RunWith(RobolectricTestRunner.class)
public class ImChatTest extends ImTestSupport {

    /**
     * The screen reads these three keys from the Bundle passed to ARouter; the Intent the
     * navigation recorded on the application is then built into an activity and set up to the
     * resumed state.
     */
    private ActivityController<ChatActivity> open(String userId, int chatType, String nickName) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("chatType", chatType);
        bundle.putString("nickName", nickName);
        ARouter.getInstance().build("/im/ChatActivity").with(bundle).navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ChatActivity.class, started).setup();
    }

    /**
     * getView with no convertView inflates a fresh row on each call, so any row can be read
     * without layout; txtContent holds the row's text or its type label.
     */
    private static String rowText(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.txtContent)).getText().toString();
    }

    @Test
    public void sendingATextShowsItAndSavesItOnTheHost() throws Exception {
        // The save reply is queued before sending, since the send posts to the history save path.
        answer("/easemob/history/save", "{\"success\":true}");
        IMHelper.getInstance().setCurrentUserName("s1001");
        // NoCallBack ignores the outcome; the test does not wait on the login before opening the
        // chat.
        EMClient.getInstance().login("s1001", "pw", new NoCallBack());
        ActivityController<ChatActivity> chat = open("t2002", 1, "王老师");

        EditText input = chat.get().findViewById(R.id.et_sendmessage);
        input.setText("老师好");
        chat.get().findViewById(R.id.btn_send).performClick();
        ListView list = ((ChatMessageList) chat.get().findViewById(R.id.message_list)).getListView();
        // settle waits until the sent message is the only row.
        settle(() -> list.getAdapter().getCount() == 1);
        assertEquals("老师好", rowText(list, 0));
        assertEquals("", input.getText().toString());

        RecordedRequest save = takeAnswered();
        String body = save.getBody().readUtf8();
        // The save body carries both ids upper-cased, so s1001 becomes S1001 and t2002 becomes
        // T2002, while the content is sent as typed.
        assertTrue(body, body.contains("\"sendUser\":\"S1001\"") && body.contains("\"received\":\"T2002\"") && body.contains("\"content\":\"老师好\""));
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("t2002").getLastMessage();
        // The nickName given to the screen is stored on the outgoing message as its
        // receiveNickName attribute.
        assertEquals("王老师", sent.getStringAttribute("receiveNickName", ""));
        chat.destroy();
    }

    @Test
    public void aReceivedVoiceMessageShowsAsARowOfItsKind() throws Exception {
        IMHelper.getInstance().setCurrentUserName("s1001");
        // A voice message with no body added is saved straight into the client's store before the
        // screen opens, so the list loads it on start and shows the voice label in place of
        // content.
        EMMessage voice = EMMessage.createReceiveMessage(EMMessage.Type.VOICE);
        voice.setFrom("t2005");
        voice.setTo("s1001");
        EMClient.getInstance().chatManager().saveMessage(voice);
        ActivityController<ChatActivity> chat = open("t2005", 1, "赵老师");

        ListView list = ((ChatMessageList) chat.get().findViewById(R.id.message_list)).getListView();
        settle(() -> list.getAdapter().getCount() == 1);
        assertEquals("[语音]", rowText(list, 0));
        chat.destroy();
    }

    @Test
    public void pickedFilesOfOneShownNameKeepTheirOwnContentsAndAPictureOpensLarge() throws Exception {
        answer("/easemob/history/save", "{\"success\":true}");
        IMHelper.getInstance().setCurrentUserName("s1001");
        EMClient.getInstance().login("s1001", "pw", new NoCallBack());
        ActivityController<ChatActivity> chat = open("t2003", 1, "李老师");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40×40 PNG is encoded in memory so the picture pick has real image bytes to decode.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The two file documents lie in different folders but end in the same file name, so both
        // rows show one name while their contents differ, which shows that each send keeps its own
        // copy.
        pick(chat, R.id.btn_file, "primary%3ADownload%2F%E7%AC%94%E8%AE%B0.txt", "第一章笔记".getBytes(StandardCharsets.UTF_8));
        pick(chat, R.id.btn_picture, "primary%3ADCIM%2Fboard.png", png.toByteArray());
        pick(chat, R.id.btn_file, "primary%3ADocuments%2F%E7%AC%94%E8%AE%B0.txt", "第二章笔记".getBytes(StandardCharsets.UTF_8));

        ListView list = ((ChatMessageList) chat.get().findViewById(R.id.message_list)).getListView();
        settle(() -> list.getAdapter().getCount() == 3);
        assertTrue(rowText(list, 0), rowText(list, 0).startsWith("[文件] 笔记.txt"));
        assertTrue(rowText(list, 2), rowText(list, 2).startsWith("[文件] 笔记.txt"));
        // content reads the local file each message points to, so matching texts prove the second
        // pick did not overwrite the first.
        assertEquals("第一章笔记", content(list, 0));
        assertEquals("第二章笔记", content(list, 2));
        ImageView picture = list.getAdapter().getView(1, null, list).findViewById(R.id.image);
        // The picture loads asynchronously, so settle waits for a drawable, and that drawable must
        // not come from the default placeholder resource.
        settle(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());
        assertNotEquals(R.mipmap.default_image, shadowOf(picture.getDrawable()).getCreatedFromResId());

        picture.performClick();
        // The viewer is started on the application, not on the activity, so the application's
        // shadow is read; it gets ACTION_VIEW with the PNG type on a Uri ending in the picked
        // name.
        Intent large = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, large.getAction());
        assertEquals("image/png", large.getType());
        assertEquals("board.png", large.getData().getLastPathSegment());
        chat.destroy();
    }

    private static String content(ListView list, int row) throws java.io.IOException {
        // Each file row's item is an EMMessage whose normal-file body gives the local path the
        // screen copied to; the bytes are decoded as UTF-8 to match how they were written.
        EMMessage file = (EMMessage) list.getAdapter().getItem(row);
        return new String(Files.readAllBytes(Paths.get(((EMNormalFileMessageBody) file.getBody()).getLocalUrl())), StandardCharsets.UTF_8);
    }

    /** Taps the button and answers its picker with a document of the external storage provider. */
    private static void pick(ActivityController<ChatActivity> chat, int button, String document, byte[] content) {
        // The Uri is a document of the external storage provider, and the resolver shadow returns
        // the given bytes when it is opened; it must be registered before the result is delivered,
        // since the screen reads it then.
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/" + document);
        shadowOf(chat.get().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(content));
        chat.get().findViewById(button).performClick();
        Intent picker = shadowOf(chat.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Answering the picker with RESULT_OK and the Uri drives the screen's result handling as a
        // real pick would.
        shadowOf(chat.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void aMutedGroupShowsItsNoticeAndClosesTheInputForStudents() throws Exception {
        // Both replies are queued before opening, since the group screen asks for its latest
        // notice and its mute state when it starts.
        answer("/message/notice/new", "{\"success\":true,\"content\":{\"ID\":\"n7\",\"TITLE\":\"周五考试\"}}");
        answer("/easemob/selMute", "{\"success\":true,\"content\":{\"isMute\":true}}");
        IMHelper.getInstance().setCurrentUserName("s1001");
        ActivityController<ChatActivity> chat = open("g300", 2, "一班");

        TextView notice = chat.get().findViewById(R.id.txtNotice);
        EditText input = chat.get().findViewById(R.id.et_sendmessage);
        // The two effects come from separate replies, so settle waits for the notice title and the
        // disabled input together.
        settle(() -> "周五考试".contentEquals(notice.getText()) && !input.isEnabled());
        assertEquals("周五考试", notice.getText().toString());
        assertFalse(input.isEnabled());
        // With isMute true and a student signed in, the input is disabled and its hint shows the
        // mute text.
        assertEquals("全员禁言中", input.getHint().toString());
        chat.destroy();
    }

    @Test
    public void teachersOnlyHidesTheStudentsMessagesOfAGroup() throws Exception {
        IMHelper.getInstance().setCurrentUserName("s1001");
        // Group messages are saved with the sender in lower case and the upper-cased id in the
        // userId attribute; the filter tells T9 and S5 apart by it.
        received("g400", "T9", "作业在群文件");
        received("g400", "S5", "收到");
        // The filter is a preference keyed by the current user and the group id, and the key must
        // match character for character, space included; it is set before opening so the list
        // filters on its first load.
        SPUtils.getInstance().put("Just the teacher_s1001 _g400", true);
        ActivityController<ChatActivity> chat = open("g400", 2, "二班");

        ListView list = ((ChatMessageList) chat.get().findViewById(R.id.message_list)).getListView();
        settle(() -> list.getAdapter().getCount() > 0);
        // Of the two saved messages only T9's remains.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("作业在群文件", rowText(list, 0));
        // Put back to false so the flag does not stay on for this user and group.
        SPUtils.getInstance().put("Just the teacher_s1001 _g400", false);
        chat.destroy();
    }

    private static void received(String groupId, String userId, String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.addBody(new com.hyphenate.chat.EMTextMessageBody(text));
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setFrom(userId.toLowerCase());
        message.setTo(groupId);
        message.setAttribute("userId", userId);
        EMClient.getInstance().chatManager().saveMessage(message);
    }

    /**
     * Empty EMCallBack for logins whose outcome the tests do not check.
     */
    static class NoCallBack implements com.hyphenate.EMCallBack {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String error) {
        }

        @Override
        public void onProgress(int progress, String status) {
        }
    }
}
