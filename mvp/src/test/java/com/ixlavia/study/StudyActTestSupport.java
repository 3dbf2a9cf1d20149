package com.ixlavia.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.commonservice.study.service.StudyService;
import com.ixlavia.learnservice.LearnTestSupport;
import com.ixlavia.study.mvp.ui.activity.StudySectionActivity;
import com.ixlavia.study.mvp.ui.adapter.StudySectionAdapter;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The study tests that enter a task as the program does: the StudyService opens task t1's
 * chapters (as the timetable's catalogue does), and a tapped act opens its screen.
 */
public abstract class StudyActTestSupport extends LearnTestSupport {
    private ActivityController<StudySectionActivity> section;

    @After
    public void closeSection() {
        if (section != null) section.pause().stop().destroy();
        section = null;
    }

    /** Opens task t1's chapters, with one act of this id and type, not done yet. */
    protected StudySectionActivity openSection(String actId, String actType) throws InterruptedException {
        answer("/app/stutask/getCourseTaskAct.do", "[{\"TASK_ID\":\"t1\",\"TASK_NAME\":\"第一讲\",\"STUDY_TARGET\":\"掌握记账\","
                + "\"CHAPTERLIST\":[{\"CHAPTER_NAME\":\"第一章\",\"ACTLIST\":[{\"ACT_ID\":\"" + actId + "\",\"ACT_NAME\":\"活动一\","
                + "\"ACT_TYPE_ID\":\"" + actType + "\",\"ACT_TYPE_NAME\":\"活动\"}]}]}]");
        answer("/app/student/taskdany/getTaskDynaActStuApp.do", "[{\"resultList\":[{\"act_id\":\"" + actId + "\",\"pro_over\":\"N\"}]}]");
        answer("/usercontrol/addUserActByAPP.do", "ok");
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().navigation(StudyService.class).gotoStudySection(app, "t1");
        section = Robolectric.buildActivity(StudySectionActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        RecyclerView list = section.get().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && ((StudySectionAdapter) list.getAdapter()).getActCompletion(actId) != null);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        takeAll("getCourseTaskAct.do", "getTaskDynaActStuApp.do", "REMARKS_ID=t1&"); // with the page's visit record
        return section.get();
    }

    /** Taps the act in task t1's chapters: the Intent of the screen that it opened. */
    protected Intent tapAct(String actId, String actType) throws InterruptedException {
        StudySectionActivity chapters = openSection(actId, actType);
        ((RecyclerView) chapters.findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.title).performClick();
        Intent act = shadowOf(chapters).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idle(); // StudyGotoActTool's record is sent from the main thread
        takeAll("ACT_CODE=C002", "ACT_CODE=C003"); // the act's visit records, the chapters' and StudyGotoActTool's
        closeSection();
        return act;
    }

    /** Takes the answered requests until each text has been in one's path or body. */
    private void takeAll(String... texts) throws InterruptedException {
        List<String> left = new ArrayList<>(Arrays.asList(texts));
        while (!left.isEmpty()) {
            RecordedRequest request = takeAnswered();
            if (request == null) throw new AssertionError("no request with " + left);
            String seen = request.getPath() + " " + request.getBody().readUtf8();
            left.removeIf(seen::contains);
        }
    }
}
