/*
 * Drives the FAQ screen under Robolectric, starting it from the Intent that ARouter's navigation
 * records on the application, so the route table is exercised rather than the class alone. openFaq
 * is shared by both tests and must run before any view lookup, and each test destroys the
 * controllers it builds. The consult test follows control from the FAQ screen into the chat
 * screen, answers the picture picker by hand, and then reads the chat list's adapter rows. The
 * second test calls the page's bridge object directly without signing anyone in.
 */
package com.ixlavia.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.customer.mvp.ui.activity.KfChatActivity;
import com.ixlavia.customer.mvp.ui.activity.KfFAQActivity;
import com.ixlavia.customer.mvp.ui.activity.KfImageViewLookActivity;
import com.ixlavia.learnservice.LearnTestSupport;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The FAQ page as the "me" tab opens it, by its ARouter path: its consult button opens the
 * customer-service chat with the app's account (the 7moor SDK on this device), where typed text
 * and pictures are sent; its page's "questions" bridge sends a signed-out user to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class KfFAQTest extends LearnTestSupport {

    /**
     * ARouter only records the start on the application's shadow, so the next started Intent is
     * taken from there and replayed into buildActivity; setup runs create, start and resume so the
     * views exist before the controller is returned.
     */
    private static ActivityController<KfFAQActivity> openFaq() {
        ARouter.getInstance().build("/customer/KfFAQActivity").navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KfFAQActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(KfFAQActivity.class, started).setup();
    }

    @Test
    public void consultOpensTheChatWhereTextAndPicturesAreSent() throws Exception {
        ActivityController<KfFAQActivity> faq = openFaq();
        faq.get().findViewById(R.id.ivService).performClick();
        // The click may start the chat on a later turn of the looper, so the test waits until a
        // start is recorded; peek leaves it in place for getNextStartedActivity to take.
        waitFor(() -> shadowOf(faq.get()).peekNextStartedActivity() != null);
        Intent started = shadowOf(faq.get()).getNextStartedActivity();
        assertEquals(KfChatActivity.class.getName(), started.getComponent().getClassName());
        // the one skill group of the account that the manifest's CUSTOMER_KEY names
        assertEquals("ixlavia", started.getStringExtra("PeerId"));

        // Building the chat from the very Intent the FAQ screen started carries its extras, PeerId
        // among them, into the chat screen.
        ActivityController<KfChatActivity> controller = Robolectric.buildActivity(KfChatActivity.class, started).setup();
        KfChatActivity chat = controller.get();
        ((EditText) chat.findViewById(R.id.chat_input)).setText("你好");
        chat.findViewById(R.id.chat_send).performClick();
        chat.findViewById(R.id.chat_picture).performClick();
        // The picture button starts a picker for a result; answering it with RESULT_OK and a file
        // Uri plays the user's choice, and idling the main looper lets the send finish before the
        // list is read.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.jpg")));
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = chat.findViewById(R.id.chat_list);
        // Two rows in the order sent: row 0 is the typed text and row 1 the picture.
        assertEquals(2, list.getCount());
        View text = list.getAdapter().getView(0, null, list);
        View picture = list.getAdapter().getView(1, null, list);
        // sent, so without "发送失败"; the time shows on the first message, not on one within three minutes
        assertEquals("你好", ((TextView) text.findViewById(R.id.chat_content)).getText().toString());
        assertEquals(View.VISIBLE, text.findViewById(R.id.chatting_time).getVisibility());
        assertEquals(View.GONE, picture.findViewById(R.id.chatting_time).getVisibility());
        // Tapping the picture row opens the full-size viewer, which gets the picked Uri's string
        // under imagePath.
        picture.findViewById(R.id.chat_image).performClick();
        Intent look = shadowOf(chat).getNextStartedActivity();
        assertEquals(KfImageViewLookActivity.class.getName(), look.getComponent().getClassName());
        assertEquals("file:///sdcard/a.jpg", look.getStringExtra("imagePath"));
        controller.destroy();
        faq.destroy();
    }

    @Test
    public void questionsAskASignedOutUserToLogIn() {
        ActivityController<KfFAQActivity> controller = openFaq();
        KfFAQActivity activity = controller.get();
        // FAQWebApp is an inner class, so it is made on the activity instance, and questions is
        // called on it directly.
        activity.new FAQWebApp().questions();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        controller.destroy();
    }
}
