/*
 * Covers the community's other screens, each built from the Intent its callers create, with
 * requests answered in advance and read back afterwards. The shared take helper first runs pending
 * main-thread work, then skips recorded requests until one starts with the wanted path. Where one
 * path serves several methods, the tests loop on take until the method matches. Publishing tests
 * check the upload's query or multipart body, the closing of the screen and the toast. The topic
 * and photo tests also pass a picker's result back to its caller, or replace the viewer's list.
 */
package com.ixlavia.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.ixlavia.community.mvp.model.bean.SnsImageBean;
import com.ixlavia.community.mvp.ui.activity.SnsCourseGroupActivity;
import com.ixlavia.community.mvp.ui.activity.SnsCourseGroupDetailActivity;
import com.ixlavia.community.mvp.ui.activity.SnsImageViewPagerActivity;
import com.ixlavia.community.mvp.ui.activity.SnsMemberActivity;
import com.ixlavia.community.mvp.ui.activity.SnsPublishActivity;
import com.ixlavia.community.mvp.ui.activity.SnsRecommendTopicActivity;
import com.ixlavia.community.mvp.ui.activity.SnsUserDetailActivity;
import com.ixlavia.community.mvp.ui.activity.SnsWeiboDetailActivity;
import com.ixlavia.community.mvp.ui.activity.SnsWeiboTopicActivity;
import com.ixlavia.community.mvp.ui.fragment.SnsImagePagerFragment;
import com.ixlavia.community.widget.keyboard.EmoticonsKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The community's other screens, each opened by the Intent its callers build: a post's detail
 * with a comment, publishing, a user's page, the follow list, the course groups, a topic feed and
 * the photo viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class SnsScreensTest extends SnsTestSupport {

    /**
     * One post, f7 by u2 with 4 likes and 1 comment, reused as the detail, the user's post and the
     * topic's post.
     */
    private static final String POST = "{\"feed_id\":\"f7\",\"uid\":\"u2\",\"name\":\"张三\",\"feed_content\":\"第一条分享\",\"digg_count\":4,\"comment_count\":1}";

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Clicks post their network work to the main looper, so it is run first; the result is null if
     * takeAnswered yields null before a match.
     */
    private RecordedRequest take(String path) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest request = takeAnswered();
        while (request != null && !request.getPath().startsWith(path)) request = takeAnswered();
        return request;
    }

    @Test
    public void weiboDetailShowsThePostAndItsCommentsAndSendsAComment() throws Exception {
        signIn();
        // The detail screen loads the post, its comments and its likes; all three are answered so
        // none of them fails.
        answer("/v1/weibo/getoneshare", "{\"success\":true,\"data\":" + POST + "}");
        answer("/v1/weibo/comment", "{\"success\":true,\"data\":{\"total\":1,\"list\":[{\"comment_id\":\"c1\",\"uid\":\"u3\",\"uname\":\"王五\",\"content\":\"说得好\"}]}}");
        answer("/v1/weibo/digg", "{\"success\":true,\"data\":{\"total\":0,\"list\":[]}}");
        ActivityController<SnsWeiboDetailActivity> detail = Robolectric.buildActivity(SnsWeiboDetailActivity.class,
                intent(SnsWeiboDetailActivity.class).putExtra(SnsWeiboDetailActivity.EXTRA_FEED_ID, "f7")).setup();
        View content = detail.get().findViewById(android.R.id.content);
        // The page shows the post's text, and the comments list, not the page, holds the first
        // comment.
        waitFor(() -> shows(content, "第一条分享") && shows(row(content.findViewById(R.id.recyclerViewDiggComment), 0), "说得好"));
        assertTrue(shows(content, "张三"));

        EmoticonsKeyboard keyboard = detail.get().findViewById(R.id.keyboard);
        keyboard.getEditor().setText("同意");
        keyboard.getBtnSend().performClick();
        RecordedRequest comment = take("/v1/weibo/comment");
        while (comment != null && !"POST".equals(comment.getMethod())) comment = take("/v1/weibo/comment");
        // The comment is form-encoded: 同意 becomes its UTF-8 bytes in percent form after the feed
        // id f7.
        assertEquals("feed_id=f7&comment=%E5%90%8C%E6%84%8F", comment.getBody().readUtf8());
        detail.destroy();
    }

    @Test
    public void aCommentIsSentWhenThePostItselfFailedToLoad() throws Exception {
        signIn();
        // The post fails with success false, yet the comment must still go out with f7, which can
        // only come from the Intent extra.
        answer("/v1/weibo/getoneshare", "{\"success\":false}");
        answer("/v1/weibo/comment", "{\"success\":true,\"data\":{\"total\":1,\"list\":[{\"comment_id\":\"c1\",\"uid\":\"u3\",\"uname\":\"王五\",\"content\":\"说得好\"}]}}");
        answer("/v1/weibo/digg", "{\"success\":true,\"data\":{\"total\":0,\"list\":[]}}");
        ActivityController<SnsWeiboDetailActivity> detail = Robolectric.buildActivity(SnsWeiboDetailActivity.class,
                intent(SnsWeiboDetailActivity.class).putExtra(SnsWeiboDetailActivity.EXTRA_FEED_ID, "f7")).setup();
        waitFor(() -> shows(row(detail.get().findViewById(R.id.recyclerViewDiggComment), 0), "说得好"));

        EmoticonsKeyboard keyboard = detail.get().findViewById(R.id.keyboard);
        keyboard.getEditor().setText("同意");
        keyboard.getBtnSend().performClick();
        RecordedRequest comment = take("/v1/weibo/comment");
        while (comment != null && !"POST".equals(comment.getMethod())) comment = take("/v1/weibo/comment");
        assertEquals("feed_id=f7&comment=%E5%90%8C%E6%84%8F", comment.getBody().readUtf8());
        detail.destroy();
    }

    @Test
    public void anOwnCommentIsDeletedFromItsMenu() throws Exception {
        signIn();
        answer("/v1/weibo/getoneshare", "{\"success\":true,\"data\":" + POST + "}");
        // uid u1 and is_del 1 make this comment deletable, so its menu offers 删除 as the third
        // item.
        answer("/v1/weibo/comment", "{\"success\":true,\"data\":{\"total\":1,\"list\":[{\"comment_id\":\"c1\",\"uid\":\"u1\",\"content\":\"我的评论\",\"is_del\":1}]}}");
        answer("/v1/weibo/digg", "{\"success\":true,\"data\":{\"total\":0,\"list\":[]}}");
        ActivityController<SnsWeiboDetailActivity> detail = Robolectric.buildActivity(SnsWeiboDetailActivity.class,
                intent(SnsWeiboDetailActivity.class).putExtra(SnsWeiboDetailActivity.EXTRA_FEED_ID, "f7")).setup();
        RecyclerView comments = detail.get().findViewById(R.id.recyclerViewDiggComment);
        waitFor(() -> shows(row(comments, 0), "我的评论"));
        row(comments, 0).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView items = menu.findViewById(R.id.menu_list);
        // The menu's items bind after the dialog shows, so the wait covers them before item 2 is
        // clicked.
        waitFor(() -> shows(row(items, 2), "删除"));
        row(items, 2).performClick();
        RecordedRequest delete = take("/v1/weibo/comment");
        while (delete != null && !"DELETE".equals(delete.getMethod())) delete = take("/v1/weibo/comment");
        // Deleting is a DELETE with the comment, user and feed ids in the query string, not in a
        // body.
        assertEquals("/v1/weibo/comment?comment_id=c1&uid=u1&feed_id=f7", delete.getPath());
        detail.destroy();
    }

    @Test
    public void groupPostIsSentWithItsTitleAndTheScreenCloses() throws Exception {
        signIn();
        answer("/api/v1.new_weiba/addWeibaPost", "{\"success\":true}");
        // A group post, of type TYPE_WEIBA for group 9, goes to addWeibaPost rather than to
        // /api.php.
        ActivityController<SnsPublishActivity> publish = Robolectric.buildActivity(SnsPublishActivity.class, intent(SnsPublishActivity.class)
                .putExtra(SnsPublishActivity.EXTRA_TYPE, SnsPublishActivity.TYPE_WEIBA).putExtra(SnsPublishActivity.EXTRA_WEIBA_ID, "9")).setup();
        ((EditText) publish.get().findViewById(R.id.weibo_title)).setText("第二章答疑");
        ((EditText) publish.get().findViewById(R.id.weibo_content)).setText("第二章第三节的例题怎么解，请老师讲一讲");
        publish.get().findViewById(R.id.publish).performClick();
        RecordedRequest post = take("/api/v1.new_weiba/addWeibaPost");
        String body = post.getBody().readUtf8();
        // The body has a part named weiba_id, so the group post is a multipart upload carrying the
        // title and content.
        assertTrue(body, body.contains("第二章答疑") && body.contains("第二章第三节的例题怎么解") && body.contains("name=\"weiba_id\""));
        // The screen finishes only after the server's success arrives, so this waits before
        // checking the toast.
        waitFor(() -> publish.get().isFinishing());
        assertTrue(publish.get().isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        publish.destroy();
    }

    @Test
    public void aTextPostAndAPicturePostReachTheServerWithTheAppSign() throws Exception {
        signIn();
        // Text and picture posts of type TYPE_WEIBO both go to /api.php, told apart by the act
        // query parameter.
        answer("/api.php", "{\"success\":true}");
        ActivityController<SnsPublishActivity> text = Robolectric.buildActivity(SnsPublishActivity.class,
                intent(SnsPublishActivity.class).putExtra(SnsPublishActivity.EXTRA_TYPE, SnsPublishActivity.TYPE_WEIBO)).setup();
        ((EditText) text.get().findViewById(R.id.weibo_content)).setText("今天复习了第二章的全部例题和习题");
        text.get().findViewById(R.id.publish).performClick();
        RecordedRequest post = take("/api.php");
        assertEquals("post_weibo", post.getRequestUrl().queryParameter("act"));
        assertEquals("今天复习了第二章的全部例题和习题", post.getRequestUrl().queryParameter("content"));
        // The sign rides in the query string on each /api.php call.
        assertEquals("sns-app-sign", post.getRequestUrl().queryParameter("sign"));
        waitFor(() -> text.get().isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        text.destroy();

        // With both permissions granted, the attach button goes straight to the picker instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<SnsPublishActivity> picture = Robolectric.buildActivity(SnsPublishActivity.class,
                intent(SnsPublishActivity.class).putExtra(SnsPublishActivity.EXTRA_TYPE, SnsPublishActivity.TYPE_WEIBO)).setup();
        picture.get().findViewById(R.id.attach_image).performClick();
        waitFor(() -> shadowOf(picture.get()).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(picture.get()).getNextStartedActivityForResult().intent;
        // A real 40×40 JPEG in the cache, so the upload has a readable file behind the picked
        // path.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<BaseMedia> medias = new ArrayList<>();
        medias.add(new BaseMedia(photo.getPath()));
        // Hands the picker's result back under Boxing.EXTRA_RESULT, the way the picker returns
        // chosen media.
        shadowOf(picture.get()).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(Boxing.EXTRA_RESULT, medias));
        ((EditText) picture.get().findViewById(R.id.weibo_content)).setText("第二章的笔记整理好了，请大家看图");
        picture.get().findViewById(R.id.publish).performClick();
        RecordedRequest upload = take("/api.php");
        assertEquals("POST", upload.getMethod());
        assertEquals("upload_photo", upload.getRequestUrl().queryParameter("act"));
        assertEquals("sns-app-sign", upload.getRequestUrl().queryParameter("sign"));
        String body = upload.getBody().readUtf8();
        // The first picture is sent as the multipart part pic0 with a filename, in the same
        // request as the 16-character text.
        assertTrue(body, body.contains("name=\"pic0\";filename=\"") && body.contains("第二章的笔记整理好了"));
        waitFor(() -> picture.get().isFinishing());
        assertTrue(picture.get().isFinishing());
        picture.destroy();
    }

    @Test
    public void aTextUnderFifteenCharactersIsNotPublished() throws Exception {
        signIn();
        ActivityController<SnsPublishActivity> publish = Robolectric.buildActivity(SnsPublishActivity.class,
                intent(SnsPublishActivity.class).putExtra(SnsPublishActivity.EXTRA_TYPE, SnsPublishActivity.TYPE_WEIBO)).setup();
        ((EditText) publish.get().findViewById(R.id.weibo_content)).setText("太短了");
        publish.get().findViewById(R.id.publish).performClick();
        assertEquals("请尽量丰富你所发布的内容，不能少于15字", ShadowToast.getTextOfLatestToast());
        // A refused post keeps the screen open so the text can be edited.
        assertTrue(!publish.get().isFinishing());
        publish.destroy();
    }

    @Test
    public void aPickedTopicIsInsertedIntoTheText() throws Exception {
        signIn();
        answer("/api.php", "{\"success\":true,\"data\":[{\"topic_id\":3,\"topic_name\":\"备考\",\"count\":8}]}");
        ActivityController<SnsPublishActivity> publish = Robolectric.buildActivity(SnsPublishActivity.class,
                intent(SnsPublishActivity.class).putExtra(SnsPublishActivity.EXTRA_TYPE, SnsPublishActivity.TYPE_WEIBO)).setup();
        // The topic button starts the picker for a result, and that Intent is used to build the
        // picker screen.
        publish.get().findViewById(R.id.attach_topic).performClick();
        Intent pick = shadowOf(publish.get()).getNextStartedActivityForResult().intent;
        ActivityController<SnsRecommendTopicActivity> topics = Robolectric.buildActivity(SnsRecommendTopicActivity.class, pick).setup();
        RecyclerView list = topics.get().findViewById(R.id.recyclerView);
        waitFor(() -> shows(row(list, 0), "#备考#"));
        // Picking a row sets the picker's result; passing that code and Intent back to the publish
        // screen inserts the topic wrapped in #.
        row(list, 0).performClick();
        // The first /api.php request is the picker's initial topic load, not the pick itself.
        RecordedRequest first = take("/api.php");
        assertEquals("search_topic", first.getRequestUrl().queryParameter("act"));
        // a page of ten topics from the start, as the list's end rule expects
        assertEquals("10", first.getRequestUrl().queryParameter("count"));
        shadowOf(publish.get()).receiveResult(pick, shadowOf(topics.get()).getResultCode(), shadowOf(topics.get()).getResultIntent());
        assertEquals("#备考#", ((EditText) publish.get().findViewById(R.id.weibo_content)).getText().toString());
        topics.destroy();
        publish.destroy();
    }

    @Test
    public void aSearchedTopicListLoadsItsNextPageByTheKeyword() throws Exception {
        signIn();
        answer("/api.php", "{\"success\":true,\"data\":[{\"topic_id\":3,\"topic_name\":\"备考\",\"count\":8}]}");
        ActivityController<SnsPublishActivity> publish = Robolectric.buildActivity(SnsPublishActivity.class,
                intent(SnsPublishActivity.class).putExtra(SnsPublishActivity.EXTRA_TYPE, SnsPublishActivity.TYPE_WEIBO)).setup();
        publish.get().findViewById(R.id.attach_topic).performClick();
        Intent pick = shadowOf(publish.get()).getNextStartedActivityForResult().intent;
        ActivityController<SnsRecommendTopicActivity> topics = Robolectric.buildActivity(SnsRecommendTopicActivity.class, pick).setup();
        RecyclerView list = topics.get().findViewById(R.id.recyclerView);
        waitFor(() -> shows(row(list, 0), "#备考#"));
        // The initial load has no key; only typed text adds one.
        assertEquals(null, take("/api.php").getRequestUrl().queryParameter("key"));

        // a full page of ten topics for the keyword, so the list's end asks for the next page
        StringBuilder page = new StringBuilder();
        // Topics 21 to 30, named 会计1 to 会计10, which fill a page of ten.
        for (int i = 1; i <= 10; i++) page.append(i > 1 ? "," : "").append("{\"topic_id\":").append(20 + i).append(",\"topic_name\":\"会计").append(i).append("\"}");
        // This answer is set before the wrapper below captures the dispatcher, so every keyword
        // request except the next page gets it.
        answer("/api.php", "{\"success\":true,\"data\":[" + page + "]}");
        // the page after the last of them (topic 30) is answered so whenever the list asks for it
        // (the layout pass that shows the first page may bind the list's end and ask at once)
        Dispatcher answers = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // The next page is asked for with max_id set to the last topic id shown, 30 here,
                // and gets topic 31, 会计11.
                return "30".equals(request.getRequestUrl().queryParameter("max_id"))
                        ? new MockResponse().setBody("{\"success\":true,\"data\":[{\"topic_id\":31,\"topic_name\":\"会计11\"}]}")
                        : answers.dispatch(request);
            }
        });
        ((EditText) topics.get().findViewById(R.id.input_search_query)).setText("会计");
        waitFor(() -> shows(row(list, 0), "#会计1#"));
        assertEquals("会计", take("/api.php").getRequestUrl().queryParameter("key"));

        // Binding position 10, one past the ten topics, reaches the list's end and asks for the
        // next page with the same key.
        row(list, 10);
        RecordedRequest more = take("/api.php");
        assertEquals("会计", more.getRequestUrl().queryParameter("key"));
        assertEquals("30", more.getRequestUrl().queryParameter("max_id"));
        waitFor(() -> shows(row(list, 10), "#会计11#"));
        assertTrue(shows(row(list, 10), "#会计11#"));
        topics.destroy();
        publish.destroy();
    }

    @Test
    public void userPageShowsTheProfileAndThePosts() throws Exception {
        signIn();
        answer("/v1/weibo/share", "{\"success\":true,\"data\":{\"total\":1,\"list\":[" + POST + "]}}");
        answer("/v1/userinfo/photo", "{\"success\":true,\"data\":{\"total\":0,\"list\":[]}}");
        ActivityController<SnsUserDetailActivity> user = Robolectric.buildActivity(SnsUserDetailActivity.class,
                intent(SnsUserDetailActivity.class).putExtra(SnsUserDetailActivity.EXTRA_USER_ID, "u2")).setup();
        // on a device the screen is laid out long before the profile arrives (its tabs' pages are
        // created at the pager's first layout); the first request is refused and retried 2 s later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Answered only now, so the first attempt finds no answer and the retry gets this one.
        answer("/v1/userinfo/userinfo", "{\"success\":true,\"data\":{\"uid\":\"u2\",\"name\":\"张三\",\"follow_count\":2,\"follower_count\":3}}");
        View content = user.get().findViewById(android.R.id.content);
        // 粉丝 3 and 关注 2 come from follower_count 3 and follow_count 2.
        waitFor(() -> shows(content, "粉丝 3"));
        assertTrue(shows(content, "张三"));
        assertTrue(shows(content, "关注 2"));
        // The second fragment on this screen holds the user's posts, loaded from /v1/weibo/share.
        View posts = user.get().getSupportFragmentManager().getFragments().get(1).getView();
        waitFor(() -> shows(row(posts.findViewById(R.id.recyclerView), 0), "第一条分享"));
        assertTrue(shows(row(posts.findViewById(R.id.recyclerView), 0), "第一条分享"));
        user.destroy();
    }

    @Test
    public void followListUnfollowsAUser() throws Exception {
        signIn();
        // is_follow 1 shows the row as 已关注, so tapping its button unfollows.
        answer("/v1/follow/follow", "{\"success\":true,\"data\":{\"total\":1,\"list\":[{\"uid\":\"u2\",\"uname\":\"张三\",\"is_follow\":1}]}}");
        ActivityController<SnsMemberActivity> follows = Robolectric.buildActivity(SnsMemberActivity.class, intent(SnsMemberActivity.class)
                .putExtra(SnsMemberActivity.EXTRA_TYPE, SnsMemberActivity.EXTRA_FOLLOW)).setup();
        RecyclerView list = follows.get().findViewById(R.id.recyclerView);
        waitFor(() -> shows(row(list, 0), "已关注"));
        row(list, 0).findViewById(R.id.image_add).performClick();
        RecordedRequest unfollow = take("/v1/follow/follow");
        while (unfollow != null && !"DELETE".equals(unfollow.getMethod())) unfollow = take("/v1/follow/follow");
        assertEquals("/v1/follow/follow?uid=u2", unfollow.getPath());
        // After the unfollow, the row's button switches to the follow label.
        waitFor(() -> shows(row(list, 0), "+ 关注TA"));
        assertTrue(shows(row(list, 0), "+ 关注TA"));
        follows.destroy();
    }

    @Test
    public void courseGroupsListOpensACourseGroup() throws Exception {
        signIn();
        // The course name comes from course and the id from weiba_id, which is passed on as
        // EXTRA_WEIBA_ID.
        answer("/api/v1.new_weiba/getCourseList", "{\"success\":true,\"data\":[{\"weiba_id\":\"12\",\"course\":\"基础会计\",\"intro\":\"王老师\"}]}");
        ActivityController<SnsCourseGroupActivity> groups = Robolectric.buildActivity(SnsCourseGroupActivity.class, intent(SnsCourseGroupActivity.class)).setup();
        RecyclerView list = groups.get().findViewById(R.id.recyclerView);
        waitFor(() -> shows(row(list, 0), "基础会计"));
        row(list, 0).performClick();
        Intent open = shadowOf(groups.get()).getNextStartedActivity();
        assertEquals(SnsCourseGroupDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("12", open.getStringExtra(SnsCourseGroupDetailActivity.EXTRA_WEIBA_ID));
        groups.destroy();
    }

    @Test
    public void topicFeedShowsTheTopicsPosts() throws Exception {
        // No sign-in here; the topic's header shows the count from feeds.total, 1, at row 0, and
        // the post follows at row 1.
        answer("/v1/dongtai/ht", "{\"success\":true,\"data\":{\"detail\":{\"topic_name\":\"备考\"},\"feeds\":{\"total\":1,\"list\":[" + POST + "]}}}");
        ActivityController<SnsWeiboTopicActivity> topic = Robolectric.buildActivity(SnsWeiboTopicActivity.class,
                intent(SnsWeiboTopicActivity.class).putExtra(SnsWeiboTopicActivity.EXTRA_TOPIC_NAME, "备考")).setup();
        View content = topic.get().findViewById(android.R.id.content);
        waitFor(() -> shows(row(content.findViewById(R.id.recyclerView), 1), "第一条分享"));
        assertTrue(shows(row(content.findViewById(R.id.recyclerView), 0), "该话题共有1条相关分享"));
        RecordedRequest request = take("/v1/dongtai/ht");
        // The topic name goes in the query string, percent-encoded as UTF-8.
        assertTrue(request.getPath(), request.getPath().contains("topic_name=%E5%A4%87%E8%80%83"));
        topic.destroy();
    }

    @Test
    public void thePhotoViewerTakesANewListOfAnotherSize() throws Exception {
        ArrayList<SnsImageBean> photos = new ArrayList<>();
        for (String name : new String[]{"a", "b"}) {
            SnsImageBean photo = new SnsImageBean();
            // Image URLs point at the local test server, so any load stays on this machine.
            photo.setOriUrl(server.url("/" + name + ".jpg").toString());
            photos.add(photo);
        }
        ActivityController<SnsImageViewPagerActivity> viewer = Robolectric.buildActivity(SnsImageViewPagerActivity.class,
                intent(SnsImageViewPagerActivity.class).putExtra("index", 1).putParcelableArrayListExtra("photolist", photos)).setup();
        // Runs pending main-thread work so the pager fragment is attached and set to index 1.
        shadowOf(Looper.getMainLooper()).idle();
        SnsImagePagerFragment pager = (SnsImagePagerFragment) viewer.get().getSupportFragmentManager().findFragmentById(R.id.photoPagerFragment);
        assertEquals(1, pager.getCurrentItem());

        // Replacing a list of 2 with a list of 1 at index 0 must rebuild the adapter and move to
        // the new index.
        pager.setPhotos(Collections.singletonList(server.url("/c.jpg").toString()), 0);
        assertEquals(1, pager.getViewPager().getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        viewer.destroy();
    }
}
