/*
 * Follows a teacher from a group chat message to the sender's info screen and mutes the sender in
 * that group. A received message is saved locally with userId and nickName attributes, and the
 * chat screen loads it. Tapping the avatar starts the info screen, which takes its title, its tag
 * lookup and its mute request from that message. The mute request is found by draining answered
 * requests until its path appears.
 */
package com.ixlavia.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.mvp.ui.activity.ChatActivity;
import com.ixlavia.im.mvp.ui.activity.IMPersonalInfoActivity;
import com.ixlavia.im.widget.ChatMessageList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * A teacher taps a student's avatar in a group chat: the student's info, titled with the student's
 * nickname, shows the tags, and the mute switch mutes the student in that group.
 */
@RunWith(RobolectricTestRunner.class)
public class ImPersonalInfoTest extends ImTestSupport {

    @Test
    public void aTeacherSeesAStudentsTagsAndMutesThemInTheGroup() throws Exception {
        // An empty teacher list; the tags and the mute switch are still expected to work for t8.
        answer("/teacher/findTeacher", "{\"success\":true,\"content\":[]}");
        answer("/teacher/tag/getAllStudentTag", "{\"success\":true,\"content\":[{\"TAG_NAME\":\"积极\"},{\"TAG_NAME\":\"班长\"}]}");
        answer("/easemob/selMute", "{\"success\":true,\"content\":{\"isMute\":false}}");
        answer("/easemob/group/addMute", "{\"success\":true}");
        IMHelper.getInstance().setCurrentUserName("t8");
        // The message is saved before the chat opens, so the chat list has exactly this one row to
        // show.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.addBody(new EMTextMessageBody("老师好"));
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setFrom("s5");
        message.setTo("g600");
        // The info screen should use these attributes: S5, not the sender s5, in the mute request,
        // and 李明 as the title.
        message.setAttribute("userId", "S5");
        message.setAttribute("nickName", "李明");
        EMClient.getInstance().chatManager().saveMessage(message);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userId", "g600").putExtra("chatType", 2).putExtra("nickName", "三班");
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, open).setup();
        ListView list = ((ChatMessageList) chat.get().findViewById(R.id.message_list)).getListView();
        // settle is used rather than waitFor because the chat list refreshes through a delayed
        // main-looper message.
        settle(() -> list.getAdapter().getCount() == 1);
        // The row is built directly from the adapter, so its avatar can be tapped without laying
        // out the list.
        list.getAdapter().getView(0, null, list).findViewById(R.id.imgHead).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IMPersonalInfoActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<IMPersonalInfoActivity> info = Robolectric.buildActivity(IMPersonalInfoActivity.class, started).setup();
        // The title comes from the nickName attribute, not from the group or sender name.
        assertEquals("李明", ((TextView) info.get().findViewById(R.id.txtName)).getText().toString());
        TextView tags = info.get().findViewById(R.id.txtTag);
        waitFor(() -> "积极、班长".contentEquals(tags.getText()));
        assertEquals("积极、班长", tags.getText().toString());

        ((CompoundButton) info.get().findViewById(R.id.switch_mute)).setChecked(true);
        RecordedRequest mute;
        // Earlier answered requests, such as findTeacher, the tags and selMute, are skipped until
        // the addMute request turns up.
        do {
            mute = takeAnswered();
        } while (mute != null && !mute.getPath().equals("/easemob/group/addMute"));
        String body = mute.getBody().readUtf8();
        // The body is passed as the message, so a failure shows what was actually sent.
        assertTrue(body, body.contains("\"userId\":\"S5\"") && body.contains("\"groupId\":\"g600\""));
        info.destroy();
        chat.destroy();
    }
}
