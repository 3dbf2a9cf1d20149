/*
 * Runs exam acts through Robolectric against the mock server. One path opens the exam from the act
 * list through its rules screen to answering. The others start the result screen directly and go
 * from there to the review, self-rating, redo or answer card. getQastoreListApp.do bodies are
 * marked doWork for answering and workResult for a result. Recorded requests are read in order to
 * check the form fields the screens send, and file and photo pickers are replaced by results
 * handed back with receiveResult.
 */
package com.ixlavia.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import com.ixlavia.study.mvp.ui.activity.StudyExamActivity;
import com.ixlavia.study.mvp.ui.activity.StudyExamAnswerCardActivity;
import com.ixlavia.study.mvp.ui.activity.StudyExamDoActivity;
import com.ixlavia.study.mvp.ui.activity.StudyExamExplainActivity;
import com.ixlavia.study.mvp.ui.activity.StudyExamFileWebActivity;
import com.ixlavia.study.mvp.ui.activity.StudyExamResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.vincent.filepicker.activity.NormalFilePickActivity;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.util.ArrayList;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * An exam opened from the act list: its rules, one single-choice question with a time limit, the
 * submit (refused while a question is unanswered) and the result with its score and redo.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyExamTest extends StudyQuizTestSupport {
    /**
     * One endpoint serves the exam, its result and the review; each test gives it the body it
     * needs.
     */
    private static final String EXAM_PATH = "/app/student/work/getQastoreListApp.do";
    /**
     * A JSON fragment without outer braces: CLASSIFIED names group k1, k1 lists question q1
     * (radio, 5 points), OPTION maps q1 to o1 (wrong) and o2 (correct), and workList holds the
     * settings. Callers wrap it with returnApp inside "[{...}]".
     */
    private static final String QUESTION = "\"CLASSIFIED\":[{\"map\":{\"CLASSIFIED_ID\":\"k1\"}}],"
            + "\"k1\":[{\"map\":{\"QASTORE_ID\":\"q1\",\"QASTORE_TYPE\":\"radio\",\"SUBJECT_POINT\":\"5\",\"QASTORE_CONTENT\":\"1+1=?\"}}],"
            + "\"OPTION\":{\"q1\":[{\"map\":{\"OPTION_ID\":\"o1\",\"IS_ANSWER\":\"N\",\"OPTION_CONTENT\":\"1\"}},"
            + "{\"map\":{\"OPTION_ID\":\"o2\",\"IS_ANSWER\":\"Y\",\"OPTION_CONTENT\":\"2\"}}]},"
            + "\"workList\":{\"map\":{\"FINSH_TIME\":\"30\",\"QUALIFIED\":\"60\",\"WORK_TYPE\":\"1\",\"WORK_POINT\":\"5\",\"ACT_MOLD\":\"father\"}}";

    @Test
    public void anExamFromTheActListIsAnsweredAndSubmitted() throws Exception {
        // Submitting succeeds when IS_SUCCEED is "Y".
        answer(EXAM_PATH, "[{\"returnApp\":\"doWork\"," + QUESTION + "}]");
        answer("/app/student/work/submitWorkCustomizeApp.do", "[{\"IS_SUCCEED\":\"Y\"}]");
        StudyExamDoActivity doing = openExam();
        // Current question over total: 1 of 1.
        assertEquals("1/1", ((TextView) doing.findViewById(R.id.topicNum)).getText().toString());
        // The time-limit row is shown for this exam, which sets FINSH_TIME.
        assertEquals(View.VISIBLE, doing.findViewById(R.id.inhourLayout).getVisibility());

        View page = doing.getSupportFragmentManager().getFragments().get(0).getView();
        // On the last and only question, next means submit; q1 has no answer yet.
        page.findViewById(R.id.nextBtn).performClick();
        assertTrue(dialogText(), dialogText().contains("你还有1道题未完成，不能提交测验"));
        tapDialog("确定");
        // takeRequest returns null when nothing arrives within 300 ms, which proves the refused
        // submit sent nothing.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));

        // Option index 1 is o2, the correct one.
        tapOption(page, R.id.recyclerView, 1);
        page.findViewById(R.id.nextBtn).performClick();
        // The confirm text is not asserted here; only its button is tapped.
        dialogText();
        tapDialog("确定");
        // the answers are URL-encoded by the model, then as a form field
        String body = URLDecoder.decode(URLDecoder.decode(takeAnswered().getBody().readUtf8(), "utf-8"), "utf-8");
        // WORK_POINT 5.0 is workList's "5" as a decimal, qaIdsStr lists q1, RESULT_CONTENT is the
        // chosen o2, and WORK_ID is the act id a1.
        assertTrue(body, body.contains("formMap.WORK_POINT=5.0") && body.contains("formMap.qaIdsStr=q1")
                && body.contains("\"RESULT_CONTENT\":\"o2\",\"WRONGFLG\":\"Y\"") && body.contains("formMap.WORK_ID=a1"));
        // isCallApi tells the result screen to load the result from the server.
        Intent result = nextStarted(doing, StudyExamResultActivity.class);
        assertTrue(result.getBooleanExtra("isCallApi", false));
    }

    @Test
    public void theResultOfAFailedExamShowsTheScoreAndOffersARedo() throws Exception {
        // A failed result with an empty CATCH_POINT for q1.
        answer(EXAM_PATH, "[{\"returnApp\":\"workResult\",\"WORK_STUD_STATUS\":\"unpass\",\"HELP_FLG\":\"N\"," + QUESTION
                + ",\"RESULT\":{\"q1\":{\"QASTORE_ID\":\"q1\",\"QASTORE_TYPE\":\"radio\",\"SUBJECT_POINT\":\"5\",\"CATCH_POINT\":\"\"}}}]");
        // A copy of the act intent with isCallApi set, so the screen sends its own request.
        Intent intent = new Intent(actIntent(StudyExamResultActivity.class, "BACT001")).putExtra("isCallApi", true);
        StudyExamResultActivity result = start(StudyExamResultActivity.class, intent);
        TextView score = result.findViewById(R.id.ansStation);
        waitFor(() -> score.getText().length() > 0);
        // The empty CATCH_POINT is shown as 0.0.
        assertTrue(score.getText().toString(), score.getText().toString().startsWith("本次测验得0.0分，您未达到本次测验要求"));
        // Consume the result request so the next takeAnswered returns the redo's request.
        takeAnswered();

        result.findViewById(R.id.doaginBtn).performClick();
        Intent again = nextStarted(result, StudyExamActivity.class);
        // Here DoAgain is the string "Y", not a boolean.
        assertEquals("Y", again.getStringExtra("DoAgain"));
        start(StudyExamActivity.class, again);
        RecordedRequest redo = takeAnswered();
        assertNotNull(redo);
        // Starting the exam with the redo intent sends DO_AGAIN=Y.
        assertTrue(redo.getBody().readUtf8().contains("formMap.DO_AGAIN=Y"));
    }

    @Test
    public void aWrongAnswerScoredZeroIsShownAsWrong() throws Exception {
        // q1 scored 0 with o1, the wrong option, chosen.
        answer(EXAM_PATH, "[{\"returnApp\":\"workResult\",\"WORK_STUD_STATUS\":\"unpass\",\"HELP_FLG\":\"N\"," + QUESTION
                + ",\"RESULT\":{\"q1\":{\"QASTORE_ID\":\"q1\",\"QASTORE_TYPE\":\"radio\",\"SUBJECT_POINT\":\"5\",\"CATCH_POINT\":\"0\",\"RESULT_CONTENT\":\"o1\"}}}]");
        Intent intent = new Intent(actIntent(StudyExamResultActivity.class, "BACT001")).putExtra("isCallApi", true);
        StudyExamResultActivity result = start(StudyExamResultActivity.class, intent);
        TextView score = result.findViewById(R.id.ansStation);
        waitFor(() -> score.getText().length() > 0);
        assertTrue(score.getText().toString(), score.getText().toString().contains("你答对了0题，得0.0分"));
        GridView card = result.findViewById(R.id.ansGridView);
        // getView builds the cell for q1 outside any layout pass.
        View dot = card.getAdapter().getView(0, null, card).findViewById(R.id.btn_answer_card);
        // A wrong answer's cell is filled with 0xFFF4511E, read from its GradientDrawable.
        assertEquals(0xFFF4511E, ((android.graphics.drawable.GradientDrawable) dot.getBackground()).getColor().getDefaultColor());
        // Consume the result request.
        takeAnswered();
        // Viewing the analysis opens the review in StudyExamDoActivity.
        result.findViewById(R.id.seeanlsBtn).performClick();
        StudyExamDoActivity review = start(StudyExamDoActivity.class, nextStarted(result, StudyExamDoActivity.class));
        // The review's single page is q1's fragment.
        TextView verdict = review.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.correctAns);
        assertTrue(verdict.getText().toString(), verdict.getText().toString().startsWith("你答错了"));
    }

    @Test
    public void theSelfRatingOfAFreeTextAnswerIsSubmitted() throws Exception {
        // An unchecked result with free-text question q2, worth 10. Its WORK_RESULT_ID wr2 becomes
        // a field name in the rating post, and WORK_USER_ID wu1 is sent back.
        answer(EXAM_PATH, "[{\"returnApp\":\"workResult\",\"WORK_STUD_STATUS\":\"unchecked\",\"HELP_FLG\":\"N\",\"OPTION\":{},\"WORK_USER_ID\":\"wu1\",\"WORK_POINT\":\"0\","
                + "\"CLASSIFIED\":[{\"map\":{\"CLASSIFIED_ID\":\"k1\"}}],"
                + "\"k1\":[{\"map\":{\"QASTORE_ID\":\"q2\",\"QASTORE_TYPE\":\"question\",\"SUBJECT_POINT\":\"10\",\"QASTORE_CONTENT\":\"简述\"}}],"
                + "\"workList\":{\"map\":{\"QUALIFIED\":\"60\",\"WORK_TYPE\":\"auto\"}},"
                + "\"RESULT\":{\"q2\":{\"QASTORE_ID\":\"q2\",\"QASTORE_TYPE\":\"question\",\"WORK_RESULT_ID\":\"wr2\",\"RESULT_CONTENT\":\"答案\"}}}]");
        // The self-rating post succeeds when IS_SUCCEED is "Y".
        answer("/app/student/work/doCheckStuWorkApp.do", "[{\"IS_SUCCEED\":\"Y\"}]");
        Intent intent = new Intent(actIntent(StudyExamResultActivity.class, "BACT001")).putExtra("isCallApi", true);
        StudyExamResultActivity result = start(StudyExamResultActivity.class, intent);
        TextView button = result.findViewById(R.id.doaginBtn);
        // Once loaded, an unchecked result turns the redo button into a self-rating button.
        waitFor(() -> "去自评".contentEquals(button.getText()));
        takeAnswered();
        button.performClick();
        StudyExamDoActivity rating = start(StudyExamDoActivity.class, nextStarted(result, StudyExamDoActivity.class));

        View page = rating.getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) page.findViewById(R.id.selfRatingMyScore)).setText("8");
        // myScoreSubmit records the score on the page before nextBtn submits the rating.
        page.findViewById(R.id.myScoreSubmit).performClick();
        page.findViewById(R.id.nextBtn).performClick();
        assertTrue(dialogText(), dialogText().contains("是否确定提交自评"));
        tapDialog("确定");
        // Decoded once here, unlike the answer post, which is encoded twice.
        String body = URLDecoder.decode(takeAnswered().getBody().readUtf8(), "utf-8");
        // RESULT_<id> carries each rated answer's score, WORK_RESULT_IDS lists the ids, and
        // WORK_USER_ID comes from the result body.
        assertTrue(body, body.contains("formMap.RESULT_wr2=8") && body.contains("formMap.WORK_RESULT_IDS=wr2")
                && body.contains("formMap.WORK_USER_ID=wu1"));
        // After the rating is submitted, the result screen opens again.
        nextStarted(rating, StudyExamResultActivity.class);
    }

    @Test
    public void everyQuestionTypeIsShownForReview() throws Exception {
        // Each type becomes one question, q_<type>, worth 1 point, so the review has one page per
        // type.
        String[] types = {"radio", "whether", "checkbox", "question", "fill", "pull", "file", "attachment", "integrated"};
        StringBuilder topics = new StringBuilder(), options = new StringBuilder(), results = new StringBuilder();
        for (String type : types) {
            String id = "q_" + type;
            // A comma goes before every entry but the first, building valid JSON arrays and
            // objects.
            topics.append(topics.length() > 0 ? "," : "").append("{\"map\":{\"QASTORE_ID\":\"").append(id)
                    .append("\",\"QASTORE_TYPE\":\"").append(type).append("\",\"SUBJECT_POINT\":\"1\",\"QASTORE_CONTENT\":\"题目\",\"QASTORE_ANS_TEMP\":\"k\"}}");
            // Every question gets the same single correct option, "o".
            options.append(options.length() > 0 ? "," : "").append("\"").append(id).append("\":[{\"map\":{\"OPTION_ID\":\"o\",\"IS_ANSWER\":\"Y\",\"OPTION_CONTENT\":\"甲\",\"QASTORE_ANS\":\"甲\"}}]");
            // Every answer chose "o" and scored CATCH_POINT 1.
            results.append(results.length() > 0 ? "," : "").append("\"").append(id).append("\":{\"QASTORE_ID\":\"").append(id)
                    .append("\",\"QASTORE_TYPE\":\"").append(type).append("\",\"WORK_RESULT_ID\":\"w\",\"CATCH_POINT\":\"1\",\"RESULT_CONTENT\":\"o\"}");
        }
        // q_integrated has a sub-question, q_sub, listed under its own id, with its option and
        // result added alongside.
        answer(EXAM_PATH, "[{\"returnApp\":\"workResult\",\"WORK_STUD_STATUS\":\"complete\",\"HELP_FLG\":\"N\",\"CLASSIFIED\":[{\"map\":{\"CLASSIFIED_ID\":\"k1\"}}],"
                + "\"k1\":[" + topics + "],\"q_integrated\":[{\"map\":{\"QASTORE_ID\":\"q_sub\",\"QASTORE_TYPE\":\"radio\",\"SUBJECT_POINT\":\"1\"}}],"
                + "\"OPTION\":{" + options + ",\"q_sub\":[{\"map\":{\"OPTION_ID\":\"o\",\"IS_ANSWER\":\"Y\"}}]},"
                + "\"workList\":{\"map\":{\"QUALIFIED\":\"60\",\"WORK_TYPE\":\"1\"}},"
                + "\"RESULT\":{" + results + ",\"q_sub\":{\"QASTORE_ID\":\"q_sub\",\"QASTORE_TYPE\":\"radio\",\"CATCH_POINT\":\"1\",\"RESULT_CONTENT\":\"o\"}}}]");
        Intent intent = new Intent(actIntent(StudyExamResultActivity.class, "BACT001")).putExtra("isCallApi", true);
        StudyExamResultActivity result = start(StudyExamResultActivity.class, intent);
        TextView score = result.findViewById(R.id.ansStation);
        waitFor(() -> score.getText().length() > 0);
        assertTrue(score.getText().toString(), score.getText().toString().startsWith("本次测验得8.0分，您己达到本次测验要求"));
        takeAnswered();
        result.findViewById(R.id.seeanlsBtn).performClick();
        StudyExamDoActivity review = start(StudyExamDoActivity.class, nextStarted(result, StudyExamDoActivity.class));

        ViewPager pager = review.findViewById(R.id.viewPager);
        // Nine pages, one for each top-level question; q_sub gets no page of its own.
        assertEquals(9, pager.getAdapter().getCount());
        for (int i = 0; i < 9; i++) {
            pager.setCurrentItem(i);
            // idle lets the pager build the selected page before its view is checked.
            idle();
            assertNotNull(((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(i).getView());
        }
    }

    @Test
    public void anAttachmentAnswerIsUploadedAndPreviewed() throws Exception {
        // A file-answer question, q3.
        answer(EXAM_PATH, "[{\"returnApp\":\"doWork\",\"CLASSIFIED\":[{\"map\":{\"CLASSIFIED_ID\":\"k1\"}}],"
                + "\"k1\":[{\"map\":{\"QASTORE_ID\":\"q3\",\"QASTORE_TYPE\":\"file\",\"SUBJECT_POINT\":\"10\",\"QASTORE_CONTENT\":\"上传报告\"}}],"
                + "\"OPTION\":{},\"workList\":{\"map\":{\"QUALIFIED\":\"60\",\"WORK_TYPE\":\"auto\"}}}]");
        // The upload answers with STATUS 1, a file name to show and a path to preview.
        answer("/ossupload/uploadInterface.do", "{\"resultList\":[{\"STATUS\":\"1\",\"FILENAME\":\"report.doc\",\"FILE_PATH\":\"/up/report.doc\"}]}");
        // Granted in advance so picking a file goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StudyExamDoActivity doing = openExam();

        View page = doing.getSupportFragmentManager().getFragments().get(0).getView();
        // With no file attached yet, tapping the row opens the chooser dialog. The same tap below
        // opens a preview once a file is attached.
        page.findViewById(R.id.rl_file).performClick();
        assertTrue(dialogText(), dialogText().contains("选择附件"));
        // The dialog's list is found by searching its view tree.
        ListView sheet = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Position 1 is the entry that starts NormalFilePickActivity, as asserted next.
        sheet.performItemClick(null, 1, 1);
        idle();
        Intent pick = shadowOf(doing).getNextStartedActivityForResult().intent;
        assertEquals(NormalFilePickActivity.class.getName(), pick.getComponent().getClassName());
        // A real temporary file, so the upload has a file to send; its name is checked in the
        // upload body.
        File doc = File.createTempFile("report", ".doc");
        ArrayList<NormalFile> picked = new ArrayList<>();
        picked.add(new NormalFile(doc.getPath()));
        // The result is handed back the way the picker would return it, under "ResultPickFILE".
        shadowOf(doing).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickFILE", picked));

        TextView file = page.findViewById(R.id.file);
        // The shown name is the upload response's FILENAME.
        waitFor(() -> "report.doc".contentEquals(file.getText()));
        assertTrue(takeAnswered().getBody().readUtf8().contains(doc.getName()));
        page.findViewById(R.id.rl_file).performClick();
        Intent preview = nextStarted(doing, StudyExamFileWebActivity.class);
        // The preview url ends with the uploaded FILE_PATH as furl.
        assertTrue(preview.getStringExtra("url").endsWith("furl=/up/report.doc"));
    }

    /**
     * Depth-first search that returns the first ListView in the view tree, or null if there is
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void theAnswerCardJumpsToAQuestion() throws Exception {
        // The replace puts a second question, q9 of type whether, after q1, by matching the end of
        // k1's list just before "OPTION".
        answer(EXAM_PATH, "[{\"returnApp\":\"doWork\"," + QUESTION.replace("}}],\"OPTION\"",
                "}},{\"map\":{\"QASTORE_ID\":\"q9\",\"QASTORE_TYPE\":\"whether\",\"SUBJECT_POINT\":\"5\"}}],\"OPTION\"") + "}]");
        StudyExamDoActivity doing = openExam();
        // Opens the answer card screen.
        doing.findViewById(R.id.ansCardLayout).performClick();
        StudyExamAnswerCardActivity card = start(StudyExamAnswerCardActivity.class, nextStarted(doing, StudyExamAnswerCardActivity.class));
        GridView grid = card.findViewById(R.id.ansGridView);
        // One cell per question: q1 and q9.
        assertEquals(2, grid.getAdapter().getCount());
        // Position 1 is q9.
        grid.performItemClick(null, 1, 1);
        idle();
        // Tapping the card's cell moves the answering screen's pager to q9 and updates the
        // counter.
        assertEquals(1, ((ViewPager) doing.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("2/2", ((TextView) doing.findViewById(R.id.topicNum)).getText().toString());
    }

    @Test
    public void aFreeTextAnswerTakesPhotosAlong() throws Exception {
        // A free-text question, q2, with no options.
        answer(EXAM_PATH, "[{\"returnApp\":\"doWork\",\"CLASSIFIED\":[{\"map\":{\"CLASSIFIED_ID\":\"k1\"}}],"
                + "\"k1\":[{\"map\":{\"QASTORE_ID\":\"q2\",\"QASTORE_TYPE\":\"question\",\"SUBJECT_POINT\":\"10\",\"QASTORE_CONTENT\":\"拍下实验结果\"}}],"
                + "\"OPTION\":{},\"workList\":{\"map\":{\"QUALIFIED\":\"60\",\"WORK_TYPE\":\"auto\"}}}]");
        answer("/ossupload/uploadInterface.do", "{\"resultList\":[{\"STATUS\":\"1\",\"FILE_PATH\":\"/up/p1.jpg\"}]}");
        // Both permissions are granted so the photo picker starts without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StudyExamDoActivity doing = openExam();
        View page = doing.getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) page.findViewById(R.id.questionEdit)).setText("见图");
        // Starts the photo picker for a result.
        page.findViewById(R.id.rl_add_photo).performClick();
        idle();
        Intent pick = shadowOf(doing).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".jpg");
        // Writes a real 8×8 JPEG, so the file holds image data rather than being empty.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<BaseMedia> medias = new ArrayList<>();
        medias.add(new BaseMedia(photo.getPath()));
        // The picked photo is handed back under Boxing's result extra.
        shadowOf(doing).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(Boxing.EXTRA_RESULT, medias));

        // Submitting on the only question uploads the photo before the confirmation appears.
        page.findViewById(R.id.nextBtn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogText().contains("是否确定提交测验？"));
        // A multipart body with filename= shows that the photo was sent to the upload endpoint.
        assertTrue(takeAnswered().getBody().readUtf8().contains("filename="));
        assertTrue(dialogText(), dialogText().contains("是否确定提交测验？"));
    }

    /** Opens the exam from the act list, through its rules, to the answering screen. */
    private StudyExamDoActivity openExam() throws Exception {
        // Act a1 of type BACT001 opens the exam, which starts its rules screen.
        StudyExamActivity exam = start(StudyExamActivity.class, tapAct("a1", "BACT001"));
        StudyExamExplainActivity explain = start(StudyExamExplainActivity.class, nextStarted(exam, StudyExamExplainActivity.class));
        // This request names the act and the task as adjacent form fields.
        assertTrue(URLDecoder.decode(takeAnswered().getBody().readUtf8(), "utf-8").contains("formMap.ACT_ID=a1&formMap.TASK_ID=t1"));
        explain.findViewById(R.id.startBtn).performClick();
        // Start tapped on the rules screen opens the answering screen, which is returned to the
        // caller.
        return start(StudyExamDoActivity.class, nextStarted(explain, StudyExamDoActivity.class));
    }
}
