/*
 * Tests a group's page and a post's page with canned answers. Both build the activity from the
 * Intent its caller builds, then wait for bound rows. The group test clicks a post row and checks
 * the Intent it starts. The post test types a reply, idles the main looper so the send runs, and
 * inspects the recorded form body.
 */
package com.ixlavia.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.community.mvp.ui.activity.SnsPostDetailActivity;
import com.ixlavia.community.mvp.ui.activity.SnsWeibaDetailActivity;
import com.ixlavia.community.widget.keyboard.EmoticonsKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * A group's page (its header, members and posts) as the groups tab opens it, and a post's page
 * with its comments and a reply.
 */
@RunWith(RobolectricTestRunner.class)
public class SnsGroupPostTest extends SnsTestSupport {

    @Test
    public void groupPageShowsItsHeaderMembersAndPostsAndOpensAPost() throws Exception {
        signIn();
        // The group's header and one post come from getWeibaOne; the member count comes separately
        // from getWeibaUser.
        answer("/api/v1.new_weiba/getWeibaOne", "{\"success\":true,\"data\":{\"total\":1,\"weiba\":{\"weiba_id\":\"9\",\"name\":\"会计学习小组\"},"
                + "\"list\":[{\"post_id\":\"p1\",\"title\":\"第一章答疑\",\"name\":\"李四\",\"read_count\":3,\"reply_count\":1}]}}");
        answer("/api/v1.new_weiba/getWeibaUser", "{\"success\":true,\"data\":{\"total\":2,\"list\":[{\"uid\":\"u3\",\"name\":\"王五\"},{\"uid\":\"u4\",\"name\":\"赵六\"}]}}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SnsWeibaDetailActivity.class)
                .putExtra(SnsWeibaDetailActivity.EXTRA_WEIBA_ID, "9").putExtra(SnsWeibaDetailActivity.EXTRA_CLASS_ID, "c1");
        ActivityController<SnsWeibaDetailActivity> group = Robolectric.buildActivity(SnsWeibaDetailActivity.class, open).setup();
        RecyclerView posts = group.get().findViewById(R.id.recyclerView);
        // The header's "2人" comes from the member response's total of 2, and the two requests can
        // finish in either order, so the wait covers both.
        waitFor(() -> shows(row(posts, 1), "第一章答疑") && shows(row(posts, 0), "2人"));
        assertTrue(shows(row(posts, 0), "会计学习小组"));
        assertTrue(shows(row(posts, 1), "李四"));

        row(posts, 1).performClick();
        // A post is opened from the group activity itself, so its shadow holds the started Intent,
        // which must carry the post id p1.
        Intent post = shadowOf(group.get()).getNextStartedActivity();
        assertEquals(SnsPostDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("p1", post.getStringExtra(SnsPostDetailActivity.EXTRA_POST_ID));
        group.destroy();
    }

    @Test
    public void postPageShowsTheCommentsAndSendsAReply() throws Exception {
        signIn();
        // Row 0 shows the post's info, and the comment list begins at row 1.
        answer("/api/v1.new_weiba/getWeibaComment", "{\"success\":true,\"data\":{\"total\":1,\"info\":{\"post_id\":\"p1\",\"title\":\"第一章答疑\",\"name\":\"李四\"},"
                + "\"commentList\":[{\"name\":\"王五\",\"comment\":\"已解决\"}]}}");
        answer("/api/v1.new_weiba/addPostWeibaFollow", "{\"success\":true}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnsPostDetailActivity.class).putExtra(SnsPostDetailActivity.EXTRA_POST_ID, "p1");
        ActivityController<SnsPostDetailActivity> page = Robolectric.buildActivity(SnsPostDetailActivity.class, intent).setup();
        RecyclerView comments = page.get().findViewById(R.id.recyclerView);
        waitFor(() -> shows(row(comments, 1), "已解决"));
        assertTrue(shows(row(comments, 0), "第一章答疑"));

        EmoticonsKeyboard keyboard = page.get().findViewById(R.id.keyboard);
        keyboard.getEditor().setText("谢谢老师");
        keyboard.getBtnSend().performClick();
        // The send's network work is posted to the main looper, so it is run before looking for
        // the request.
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest reply = takeAnswered();
        while (reply != null && !reply.getPath().startsWith("/api/v1.new_weiba/addPostWeibaFollow")) reply = takeAnswered();
        // The body is URL-decoded so the Chinese reply can be compared as plain text.
        String body = java.net.URLDecoder.decode(reply.getBody().readUtf8(), "UTF-8");
        // Only the start of the phone value, 138, is checked, alongside the post id and the typed
        // content.
        assertTrue(body, body.contains("postId=p1") && body.contains("content=谢谢老师") && body.contains("phone=138"));
        // A successful send clears the editor.
        assertEquals("", keyboard.getEditor().getText().toString());
        page.destroy();
    }
}
