/*
 * Drives one practice through its screens with canned server answers. The act-list intent starts
 * the practice screen, and each screen's next Intent is taken and started in turn. A single
 * true/false question w1 is answered, checked, looked up on the answer card and submitted. The
 * submission body is checked for the act id, the question id and the chosen option. The result
 * screen is then fed a second answer that marks w1 as scored, so its right and warn grids can be
 * checked.
 */
package com.ixlavia.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.ixlavia.study.mvp.ui.activity.StudyPracticeActivity;
import com.ixlavia.study.mvp.ui.activity.StudyPracticeAnswerCardActivity;
import com.ixlavia.study.mvp.ui.activity.StudyPracticeDoActivity;
import com.ixlavia.study.mvp.ui.activity.StudyPracticeExplainActivity;
import com.ixlavia.study.mvp.ui.activity.StudyPracticeResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URLDecoder;

/**
 * A practice opened from the act list: a true/false question answered and checked on its page,
 * shown answered on the answer card, then the practice submitted and its result shown.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyPracticeTest extends StudyQuizTestSupport {
    private static final String PRACTICE_PATH = "/app/student/test/getQastoreList.do";
    /**
     * One true/false question w1 whose first option y is the answer, so tapping row 0 is a correct
     * answer shown as A.
     */
    private static final String WHETHER = "\"whetherList\":[{\"map\":{\"QASTORE_ID\":\"w1\",\"QASTORE_TYPE\":\"whether\",\"QASTORE_CONTENT\":\"地球是圆的\"}}],"
            + "\"OPTION\":{\"w1\":[{\"map\":{\"OPTION_ID\":\"y\",\"IS_ANSWER\":\"Y\",\"OPTION_CONTENT\":\"对\"}},"
            + "{\"map\":{\"OPTION_ID\":\"n\",\"IS_ANSWER\":\"N\",\"OPTION_CONTENT\":\"错\"}}]}";

    @Test
    public void aPracticeIsCheckedAndSubmitted() throws Exception {
        answer(PRACTICE_PATH, "[{\"returnApp\":\"doTest\",\"testUserId\":\"tu1\"," + WHETHER + "}]");
        answer("/app/student/test/submitTestCustomizeApp.do", "{\"IS_SUCCEED\":\"Y\"}");
        StudyPracticeActivity practice = start(StudyPracticeActivity.class, tapAct("a1", "BACT002"));
        StudyPracticeExplainActivity explain = start(StudyPracticeExplainActivity.class, nextStarted(practice, StudyPracticeExplainActivity.class));
        // Takes the request the practice load made, so the take after submitting gets the
        // submission instead.
        takeAnswered();
        explain.findViewById(R.id.startBtn).performClick();
        StudyPracticeDoActivity doing = start(StudyPracticeDoActivity.class, nextStarted(explain, StudyPracticeDoActivity.class));

        View page = doing.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("是非题", ((TextView) page.findViewById(R.id.questionType)).getText().toString());
        tapOption(page, R.id.recyclerView, 0);
        Button check = page.findViewById(R.id.checkBtn);
        check.performClick();
        idle();
        // Row 0 is option y, marked IS_ANSWER Y, so the check reports a right answer with letter
        // A.
        assertEquals("你答对了，正确答案：A", ((TextView) page.findViewById(R.id.correctAns)).getText().toString());
        doing.findViewById(R.id.ansCardLayout).performClick();
        // Built here rather than through start, so the card can be closed before the next tap goes
        // back to the question page.
        ActivityController<StudyPracticeAnswerCardActivity> card = Robolectric.buildActivity(StudyPracticeAnswerCardActivity.class,
                nextStarted(doing, StudyPracticeAnswerCardActivity.class)).setup();
        GridView cells = card.get().findViewById(R.id.ansGridView);
        assertEquals(1, cells.getAdapter().getCount());
        // the answered question's cell is white on the done background
        assertEquals(Color.WHITE, ((Button) cells.getAdapter().getView(0, null, cells).findViewById(R.id.btn_answer_card)).getCurrentTextColor());
        card.pause().stop().destroy();
        idle();
        // Once w1 is answered and checked, the same button asks to submit the practice instead.
        check.performClick();
        assertTrue(dialogText(), dialogText().contains("是否确定提交练习?"));
        tapDialog("确定");

        // Decoded twice so the answer JSON inside the form field can be matched with its quotes
        // and braces.
        String body = URLDecoder.decode(URLDecoder.decode(takeAnswered().getBody().readUtf8(), "utf-8"), "utf-8");
        assertTrue(body, body.contains("formMap.TEST_ID=a1") && body.contains("formMap.QASTORE_IDS=w1")
                && body.contains("\"w1\":{") && body.contains("\"RESULT_CONTENT\":\"y\""));
        Intent result = nextStarted(doing, StudyPracticeResultActivity.class);
        // The submitted practice passes on Progress Y, marking the act done.
        assertEquals("Y", result.getStringExtra("Progress"));

        // The result screen loads the list again; this answer carries w1 with CATCH_POINT 1, so it
        // lands in the right grid and the warn grid stays empty.
        answer(PRACTICE_PATH, "[{\"returnApp\":\"testComplete\"," + WHETHER
                + ",\"RESULT\":{\"w1\":{\"QASTORE_ID\":\"w1\",\"CATCH_POINT\":\"1\",\"RESULT_CONTENT\":\"y\"}}}]");
        StudyPracticeResultActivity shown = start(StudyPracticeResultActivity.class, result);
        GridView right = shown.findViewById(R.id.rightGridView);
        // The result loads asynchronously, so the adapter may be unset until the looper has
        // delivered the answer.
        waitFor(() -> right.getAdapter() != null && right.getAdapter().getCount() == 1);
        assertEquals(0, ((GridView) shown.findViewById(R.id.warnGridView)).getAdapter().getCount());
    }
}
