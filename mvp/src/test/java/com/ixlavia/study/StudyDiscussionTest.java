/*
 * Drives a discussion act through Robolectric against the mock server. It opens the topic and
 * checks the header and the reply lists in the pager's tabs, posts a reply through the comment
 * dialog, then opens that reply's thread and posts an answer there. The test registers itself on
 * the default EventBus and counts "StudyDone" events to know when the reply post has finished.
 * Recorded requests are read back in the order the server took them, skipping other paths. The
 * static StudyConstants ids set before each test are cleared afterwards, and every activity
 * started is destroyed.
 */
package com.ixlavia.study;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixlavia.commonres.event.StudyDoneEvent;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.ui.activity.StudyDiscussionActivity;
import com.ixlavia.study.mvp.ui.activity.StudyDiscussionReplyDetailActivity;
import com.ixlavia.study.mvp.ui.adapter.StudyDiscussionReplyAdapter;
import com.ixlavia.study.mvp.ui.adapter.StudyDiscussionReplyDetailAdapter;
import com.ixlavia.study.mvp.ui.fragment.StudyDiscussionMyCommentFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyDiscussionMyReplyFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyDiscussionReplyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A discussion act (BACT003) tapped in the task's chapters: the topic and its replies, a
 * reply posted through the comment dialog, and a reply thread answered in its own dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyDiscussionTest extends StudyActTestSupport {
    /**
     * One controller per start() call, kept so tearDown can pause, stop and destroy each activity
     * once the test ends.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Number of "StudyDone" events received; the reply post counts as finished when this reaches
     * 1.
     */
    private int done;

    @Before
    public void setUp() {
        // The screens read these static ids; "u1" is the id the my-replies request must carry.
        StudyConstants.termCourseId = "tc1";
        StudyConstants.classId = "cls1";
        StudyConstants.userId = "u1";
        StudyConstants.courseId = "c1";
        // Registering lets onDone receive tagged events. The bus is the shared default instance,
        // so tearDown must unregister.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregister before destroying the activities so nothing they post reaches a finished
        // test.
        EventBus.getDefault().unregister(this);
        // setup() took each activity through create, start and resume, so it is undone in the
        // reverse lifecycle order.
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        // The chained assignment sets all four statics to null.
        StudyConstants.termCourseId = StudyConstants.classId = StudyConstants.userId = StudyConstants.courseId = null;
    }

    /**
     * Only events posted with the "StudyDone" tag arrive here.
     */
    @Subscriber(tag = "StudyDone")
    private void onDone(StudyDoneEvent event) {
        done++;
    }

    /**
     * Builds the activity with the given intent, runs setup(), records the controller for
     * tearDown, and returns the live activity.
     */
    private <T extends FragmentActivity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Types the texts into the comment dialog shown in this fragment manager and submits. */
    private static void submit(androidx.fragment.app.FragmentManager manager, String title, String content) {
        // The caller passes in the manager that holds the dialog: the reply fragment's child
        // manager for a reply, or the activity's manager inside a thread.
        DialogFragment dialog = (DialogFragment) manager.findFragmentByTag("StudyCommentDialogFragment");
        assertNotNull(dialog);
        // This reads the dialog's content view, so the dialog must already be created; each caller
        // waits for the tag before calling.
        View view = dialog.getView();
        ((EditText) view.findViewById(R.id.writeCommentTitle)).setText(title);
        ((EditText) view.findViewById(R.id.writeCommentContent)).setText(content);
        // Submitting by a click runs the dialog's own checks, such as the minimum length, as on a
        // device.
        view.findViewById(R.id.submit_dialog).performClick();
    }

    @Test
    public void discussionWithRepliesThenAReplyAndAnAnswerInItsThread() throws Exception {
        // The topic body: FORUM_COUNT feeds commentNum, ACT_REQUIRE_MESSAGE feeds the requirement
        // line, and MAIN_WORD_COUNT 5 is the minimum reply length tested below.
        answer("/app/forum/student/index.do", "{\"forumInfo\":{\"FORUM_COUNT\":\"12\",\"MY_REPLAY_COUNT\":\"0\","
                + "\"FORUMINFO\":{\"FORUM_ID\":\"f1\",\"FORUM_TITLE\":\"如何学好会计\",\"FORUM_CONTENT\":\"<p>谈谈看法</p>\","
                + "\"ACT_REQUIRE_MESSAGE\":\"回复一次\",\"MAIN_WORD_COUNT\":5,\"MAIN_COUNT\":\"1\",\"LAYER_COUNT\":\"0\"}}}");
        // One reply, r1, with one nested answer in REPLY_LIST. r1 is the thread opened later.
        answer("/app/forum/student/ajaxForumMain.do", "{\"dataList\":[{\"FORUM_REPLY_ID\":\"r1\",\"REPLY_TITLE\":\"多做题\","
                + "\"FORUM_CONTENT\":\"每天练习\",\"USER_NAME\":\"李四\",\"CREATED_DT\":\"2020-05-01\","
                + "\"REPLY_LIST\":[{\"map\":{\"FORUM_CONTENT\":\"同意\",\"USER_NAME\":\"王五\"}}]}]}");
        // Body for the my-comments tab, on the third page.
        answer("/app/forum/student/ajaxMyForumReply.do", "{\"dataList\":[{\"REPLY_TITLE\":\"我评论过的\",\"FORUM_CONTENT\":\"赞\"}]}");
        // Both post endpoints answer with an empty object; the test checks only their request
        // bodies.
        answer("/app/forum/student/addReply.do", "{}");
        answer("/app/forum/student/addFourmReply.do", "{}");
        // Opens the discussion as act a1 of type BACT003; the reply post later carries a1 as
        // ACT_ID and t1 as TASK_ID.
        StudyDiscussionActivity discussion = start(StudyDiscussionActivity.class, tapAct("a1", "BACT003"));
        // The title arrives asynchronously, so wait for it before reading the other header views.
        waitFor(() -> "如何学好会计".equals(((TextView) discussion.findViewById(R.id.discussionTitle)).getText().toString()));
        assertEquals("12", ((TextView) discussion.findViewById(R.id.commentNum)).getText().toString());
        // The requirement text is shown with the "要求：" prefix.
        assertEquals("要求：回复一次", ((TextView) discussion.findViewById(R.id.commentReq)).getText().toString());
        // The first request taken is the topic load, and it names the act type.
        assertTrue(takeAnswered().getBody().readUtf8().contains("formMap.ACT_TYPE_ID=BACT003"));

        // fragment() returns only a fragment whose view exists, so this fails if the reply tab has
        // not been built.
        StudyDiscussionReplyFragment replies = fragment(discussion, StudyDiscussionReplyFragment.class);
        RecyclerView list = replies.getView().findViewById(R.id.recyclerView);
        StudyDiscussionReplyAdapter adapter = (StudyDiscussionReplyAdapter) list.getAdapter();
        // Wait until the adapter holds the single reply from ajaxForumMain.do.
        waitFor(() -> adapter.getData().size() == 1);
        assertEquals("多做题", adapter.getData().get(0).getREPLY_TITLE());
        // my replies are asked for with the user's id, all replies without one
        List<String> asked = new ArrayList<>();
        // Read requests until two ajaxForumMain.do bodies are collected or none is left, skipping
        // other paths. The test does not assume which tab sent which, so each expected body is
        // only checked for presence.
        for (RecordedRequest request; asked.size() < 2 && (request = takeAnswered()) != null; ) {
            if (request.getPath().endsWith("ajaxForumMain.do")) asked.add(request.getBody().readUtf8());
        }
        assertTrue(asked.toString(), asked.stream().anyMatch(body -> body.contains("formMap.USER_ID=u1")));
        // "USER_ID=&" means the field is sent empty, with another field after it.
        assertTrue(asked.toString(), asked.stream().anyMatch(body -> body.contains("formMap.USER_ID=&")));
        assertNotNull(fragment(discussion, StudyDiscussionMyReplyFragment.class));
        // the third tab, once paged to, lists my comments
        ((ViewPager) discussion.findViewById(R.id.viewpager)).setCurrentItem(2);
        // fragment() would throw before the fragment has a view, so wait for one first.
        waitFor(() -> discussion.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof StudyDiscussionMyCommentFragment && f.getView() != null));
        StudyDiscussionReplyAdapter mine = (StudyDiscussionReplyAdapter) ((RecyclerView) fragment(discussion,
                StudyDiscussionMyCommentFragment.class).getView().findViewById(R.id.recyclerView)).getAdapter();
        waitFor(() -> mine.getData().size() == 1);
        assertEquals("我评论过的", mine.getData().get(0).getREPLY_TITLE());
        ((ViewPager) discussion.findViewById(R.id.viewpager)).setCurrentItem(0);

        // a reply shorter than the topic's word count is refused, a long enough one is posted
        replies.getView().findViewById(R.id.addEdit).performClick();
        // The fragment manager adds the dialog asynchronously; submit() needs it to be present.
        waitFor(() -> replies.getChildFragmentManager().findFragmentByTag("StudyCommentDialogFragment") != null);
        // "太短" has 2 characters, fewer than the 5 from MAIN_WORD_COUNT, so the dialog refuses it
        // with a toast.
        submit(replies.getChildFragmentManager(), "我的看法", "太短");
        assertEquals("评论内容要5个字以上", ShadowToast.getTextOfLatestToast());
        // 8 characters meet the minimum of 5, so this one is posted.
        submit(replies.getChildFragmentManager(), "我的看法", "先打好基础再做题");
        // The StudyDone event is the signal that the post completed.
        waitFor(() -> done == 1);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        RecordedRequest posted;
        // Skip list reloads and other requests until the addReply.do request appears; null means
        // the queue ran out without one.
        do {
            posted = takeAnswered();
        } while (posted != null && !posted.getPath().endsWith("addReply.do"));
        assertNotNull(posted);
        String body = posted.getBody().readUtf8();
        // FORUM_ID comes from the topic body, ACT_ID from the tapped act, and TASK_ID is t1.
        assertTrue(body, body.contains("formMap.FORUM_ID=f1") && body.contains("formMap.ACT_ID=a1") && body.contains("formMap.TASK_ID=t1"));

        // the reply opens as a thread, and an answer in it goes to the reply and shows on top
        list.measure(0, 0);
        // A RecyclerView creates no view holders until it has been measured and laid out; without
        // this, findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Under Robolectric the started activity is only recorded, so its intent is taken here and
        // started by hand.
        Intent open = shadowOf(discussion).getNextStartedActivity();
        StudyDiscussionReplyDetailActivity thread = start(StudyDiscussionReplyDetailActivity.class, open);
        // The thread header shows r1's title.
        assertEquals("多做题", ((TextView) thread.findViewById(R.id.detailTitle)).getText().toString());
        StudyDiscussionReplyDetailAdapter answers = (StudyDiscussionReplyDetailAdapter)
                ((RecyclerView) thread.findViewById(R.id.recyclerView)).getAdapter();
        // The single answer from r1's REPLY_LIST.
        assertEquals(1, answers.getData().size());
        thread.findViewById(R.id.addEdit).performClick();
        waitFor(() -> thread.getSupportFragmentManager().findFragmentByTag("StudyCommentDialogFragment") != null);
        // Thread answers are submitted with an empty title.
        submit(thread.getSupportFragmentManager(), "", "说得很对呀");
        // The new answer is added without a reload and appears at index 0, above the existing one.
        waitFor(() -> answers.getData().size() == 2);
        assertEquals("说得很对呀", answers.getData().get(0).getMap().getFORUM_CONTENT());
        // Skip requests until the addFourmReply.do request appears.
        do {
            posted = takeAnswered();
        } while (posted != null && !posted.getPath().endsWith("addFourmReply.do"));
        body = posted.getBody().readUtf8();
        // PARENT_ID is the reply being answered, r1.
        assertTrue(body, body.contains("formMap.PARENT_ID=r1") && body.contains("formMap.FORUM_ID=f1"));
    }

    /**
     * Returns the first top-level fragment of the activity that is of the given type and has a
     * view, and throws AssertionError if there is none. The cast is covered by the isInstance
     * check.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) return (T) fragment;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
