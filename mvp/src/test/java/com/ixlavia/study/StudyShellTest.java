package com.ixlavia.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.commonservice.study.service.StudyService;
import com.ixlavia.learnservice.LearnTestSupport;
import com.ixlavia.study.mvp.ui.activity.StudyDiscussionActivity;
import com.ixlavia.study.mvp.ui.activity.StudyMainActivity;
import com.ixlavia.study.mvp.ui.activity.StudySectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The course shell as the other modules reach it: its route, and the StudyService that opens a
 * task's chapters, whose acts StudyGotoActTool opens by their type.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyShellTest extends LearnTestSupport {

    @Test
    public void serviceOpensTheTasksChaptersWhoseActOpensItsScreen() throws Exception {
        answer("/app/stutask/getCourseTaskAct.do", "[{\"TASK_ID\":\"T1\",\"TASK_NAME\":\"第一讲\",\"CHAPTERLIST\":["
                + "{\"CHAPTER_NAME\":\"第一章\",\"ACTLIST\":[{\"ACT_ID\":\"A1\",\"ACT_NAME\":\"讨论一\","
                + "\"ACT_TYPE_ID\":\"BACT003\",\"ACT_TYPE_NAME\":\"讨论\"}]}]}]");
        answer("/app/student/taskdany/getTaskDynaActStuApp.do", "[{\"resultList\":[{\"act_id\":\"A1\",\"pro_over\":\"N\"}]}]");

        ARouter.getInstance().build("/study/StudyMainActivity").navigation(RuntimeEnvironment.getApplication());
        assertEquals(StudyMainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        ARouter.getInstance().navigation(StudyService.class).gotoStudySection(RuntimeEnvironment.getApplication(), "T1");
        Intent section = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StudySectionActivity.class.getName(), section.getComponent().getClassName());
        ActivityController<StudySectionActivity> controller = Robolectric.buildActivity(StudySectionActivity.class, section).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && takeProgress(list));
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);

        list.getChildAt(1).findViewById(R.id.title).performClick();
        Intent act = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(StudyDiscussionActivity.class.getName(), act.getComponent().getClassName());
        assertEquals("A1", act.getStringExtra("ActId"));
        assertEquals("T1", act.getStringExtra("TaskId"));
        controller.destroy();
    }

    /** The act's progress has come: only then does a tap open it. */
    private static boolean takeProgress(RecyclerView list) {
        return ((com.ixlavia.study.mvp.ui.adapter.StudySectionAdapter) list.getAdapter()).getActCompletion("A1") != null;
    }
}
