/*
 * Runs a questionnaire against canned vote data. The act-list intent opens the questionnaire, and
 * the pager gets one page per subject. Options are tapped page by page, and the next button on the
 * last page submits. The submission is checked for one result field per subject, with multiple
 * choices joined by commas, and the results screen is checked for the participant count. The
 * second test starts with no answer for the vote info, so the load fails and offers a retry, which
 * succeeds once the answer exists.
 */
package com.ixlavia.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixlavia.study.mvp.ui.activity.StudyQuestionNairesActivity;
import com.ixlavia.study.mvp.ui.activity.StudyQuestionNairesResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;

/**
 * A questionnaire opened from the act list: a single-choice and a multi-choice topic answered and
 * submitted, then the results with the number of people who took part; a failed load offers a retry.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyQuestionNairesTest extends StudyQuizTestSupport {
    /**
     * Subject s1 is single choice with r1 and r2, and s2 is multiple choice with r3 to r5;
     * dynaStuCount 12 is the number the results line shows.
     */
    private static final String VOTE = "[{\"dynaStuCount\":\"12\",\"voteSubList\":["
            + "{\"map\":{\"VOTE_SUBJECT_ID\":\"s1\",\"SUBJECT_TYPE\":\"radio\",\"SUBJECT_TITLE\":\"课程难度\"}},"
            + "{\"map\":{\"VOTE_SUBJECT_ID\":\"s2\",\"SUBJECT_TYPE\":\"checkbox\",\"SUBJECT_TITLE\":\"喜欢的部分\"}}],"
            + "\"voteOptList\":["
            + "{\"map\":{\"VOTE_SUBJECT_ID\":\"s1\",\"VOTE_RESULT_ID\":\"r1\",\"RESULT_CONTENT\":\"适中\",\"PERCENTAGE\":\"75\"}},"
            + "{\"map\":{\"VOTE_SUBJECT_ID\":\"s1\",\"VOTE_RESULT_ID\":\"r2\",\"RESULT_CONTENT\":\"偏难\",\"PERCENTAGE\":\"25\"}},"
            + "{\"map\":{\"VOTE_SUBJECT_ID\":\"s2\",\"VOTE_RESULT_ID\":\"r3\",\"RESULT_CONTENT\":\"视频\"}},"
            + "{\"map\":{\"VOTE_SUBJECT_ID\":\"s2\",\"VOTE_RESULT_ID\":\"r4\",\"RESULT_CONTENT\":\"练习\"}},"
            + "{\"map\":{\"VOTE_SUBJECT_ID\":\"s2\",\"VOTE_RESULT_ID\":\"r5\",\"RESULT_CONTENT\":\"讨论\"}}]}]";

    @Test
    public void aQuestionnaireIsAnsweredSubmittedAndItsResultsShown() throws Exception {
        answer("/app/vote/student/goVoteInfo.do", VOTE);
        answer("/app/vote/student/submitVote.do", "\"ok\"");
        StudyQuestionNairesActivity naires = start(StudyQuestionNairesActivity.class, tapAct("a1", "BACT005"));
        ViewPager pager = naires.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        // Takes the load request, so the later take returns the submission.
        takeAnswered();
        assertEquals(2, pager.getAdapter().getCount());

        tapOption(naires.getSupportFragmentManager().getFragments().get(0).getView(), R.id.recyclerView, 0);
        naires.findViewById(R.id.nextBtn).performClick();
        idle();
        View second = naires.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("多选题", ((TextView) second.findViewById(R.id.questionType)).getText().toString());
        tapOption(second, R.id.recyclerView, 0);
        tapOption(second, R.id.recyclerView, 1);
        // Next on the last page submits the answers.
        naires.findViewById(R.id.nextBtn).performClick();

        String body = URLDecoder.decode(takeAnswered().getBody().readUtf8(), "utf-8");
        // Row 0 of s1 is r1, and rows 0 and 1 of s2 are r3 and r4, joined as r3,r4 in one field.
        assertTrue(body, body.contains("formMap.RESULT_s1=r1") && body.contains("formMap.RESULT_s2=r3,r4")
                && body.contains("formMap.VOTE_ID=a1"));
        StudyQuestionNairesResultActivity result = start(StudyQuestionNairesResultActivity.class,
                nextStarted(naires, StudyQuestionNairesResultActivity.class));
        TextView people = result.findViewById(R.id.personNum);
        waitFor(() -> people.getText().length() > 0);
        assertEquals("共12人参与，结果如下(左右滑动查看)：", people.getText().toString());
        // One results page per subject, s1 and s2.
        assertEquals(2, ((ViewPager) result.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void aFailedLoadShowsTheErrorAndRetries() throws Exception {
        // No answer is registered for the vote info yet, so this load fails.
        StudyQuestionNairesActivity naires = start(StudyQuestionNairesActivity.class, actIntent(StudyQuestionNairesActivity.class, "BACT005"));
        View root = naires.findViewById(R.id.loading);
        StudyToolTest.waitFor(() -> withText(root, "重新加载") != null && withText(root, "重新加载").isShown());
        assertTrue(withText(root, naires.getString(R.string.api_error)).isShown());

        // Registered only now, so the retry tap is what loads the two pages.
        answer("/app/vote/student/goVoteInfo.do", VOTE);
        withText(root, "重新加载").performClick();
        ViewPager pager = naires.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(pager.isShown());
    }
}
