package com.ixlavia.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlavia.customer.app.KfConstants;
import com.ixlavia.customer.mvp.ui.activity.KfChatActivity;
import com.ixlavia.learnservice.LearnTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The chat list's rules (KfChatAdapter): a message's time shows only when it is the first or three
 * minutes after the one before; a sent message the service did not take is marked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LearnTestSupport.ArmsApp.class)
public class KfChatTest {

    @Test
    public void timeShowsOnlyOnTheFirstOfCloseMessages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KfChatActivity.class)
                .putExtra("type", KfConstants.TYPE_PEER).putExtra("PeerId", "peer-1");
        ActivityController<KfChatActivity> controller = Robolectric.buildActivity(KfChatActivity.class, intent).setup();
        KfChatActivity activity = controller.get();
        EditText input = activity.findViewById(R.id.chat_input);
        for (String text : new String[]{"你好", "在吗"}) {
            input.setText(text);
            activity.findViewById(R.id.chat_send).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.chat_list);
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        assertEquals(View.VISIBLE, first.findViewById(R.id.chatting_time).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.chatting_time).getVisibility());
        assertEquals("在吗  发送失败", ((TextView) second.findViewById(R.id.chat_content)).getText().toString());
        controller.destroy();
    }
}
