/*
 * Drives the study main screen in Robolectric. It launches the screen through its ARouter route
 * with term course, class and user extras. The screen then fetches the periods and the tasks of a
 * period from canned answers. The test checks the rendered task row, the chapter screen a tapped
 * row starts, and the title, tab index and fragment each tab button brings up. Requests are taken
 * back in the order they were sent, so the period fetch is checked before the task fetch.
 */
package com.ixlavia.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.learnservice.LearnTestSupport;
import com.ixlavia.study.mvp.ui.activity.StudyMainActivity;
import com.ixlavia.study.mvp.ui.activity.StudySectionActivity;
import com.ixlavia.study.mvp.ui.fragment.StudySituationFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyToolFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The study main screen, opened by its route as the term courses open it: its course tab lists the
 * tasks of the course's period, a tapped task opens its chapters; the tool and study-status tabs
 * switch with the title.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyMainCourseTest extends LearnTestSupport {

    @Test
    public void courseTabListsThePeriodsTasksAndOpensATask() throws Exception {
        // The answer holds one period, P1, and the second request taken below shows that its id is
        // carried into the task fetch.
        answer("/app/stuindex/getCoursePeriod.do", "{\"RESULT\":\"1\",\"RESULT_LIST\":[{\"PERIOD_ID\":\"P1\",\"PERIOD_NAME\":\"第一阶段\",\"PERIOD_FLG\":\"1\"}]}");
        answer("/app/stuindex/getCourseTask.do", "{\"RESULT\":\"1\",\"RESULT_LIST\":[{\"AREA_NAME\":\"必修区\",\"TASKLIST\":["
                + "{\"TASK_ID\":\"T1\",\"TASK_NAME\":\"第一讲\",\"DO_FINISH\":\"Y\",\"TASK_MUST_ACT_COUNT\":\"2\",\"TASK_ALL_POINT\":\"20\",\"PRO_OVER\":\"Y\"}]}]}");
        Bundle extras = new Bundle();
        extras.putString("TERMCOURSE_ID", "TC1");
        extras.putString("CLASS_ID", "C1");
        extras.putString("USER_ID", "U1");
        // Navigation only records the intent on the application. The screen is then built from
        // that recorded intent, so the extras arrive as the route delivers them.
        ARouter.getInstance().build("/study/StudyMainActivity").with(extras).navigation(RuntimeEnvironment.getApplication());
        ActivityController<StudyMainActivity> controller = Robolectric.buildActivity(StudyMainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        StudyMainActivity activity = controller.get();

        // One area holding one task gives two rows. The list is looked up again on each poll
        // because the view or its adapter may not exist yet when polling starts.
        waitFor(() -> list(activity) != null && list(activity).getAdapter() != null && list(activity).getAdapter().getItemCount() == 2);
        RecyclerView list = list(activity);
        // Requests come back in send order: first the period fetch with the term course id, then
        // the task fetch carrying P1 from the period answer.
        assertTrue(takeAnswered().getBody().readUtf8().contains("formMap.TERMCOURSE_ID=TC1"));
        assertTrue(takeAnswered().getBody().readUtf8().contains("formMap.PERIOD_ID=P1"));
        // Robolectric runs no layout pass here, and RecyclerView creates child views only when
        // laid out, so getChildAt would find nothing without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // Child 1 is the task row; child 0 is the row ahead of it, for the area.
        assertEquals("第一讲", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());

        list.getChildAt(1).findViewById(R.id.rl_course_item).performClick();
        Intent section = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudySectionActivity.class.getName(), section.getComponent().getClassName());
        // The task id of the tapped row is what the chapter screen receives.
        assertEquals("T1", section.getStringExtra("TaskId"));

        TextView title = activity.findViewById(R.id.title);
        TabHost tabs = activity.findViewById(android.R.id.tabhost);
        // Each tab button sets the title text and the TabHost index together: tool is index 1, the
        // status tab index 2.
        activity.findViewById(R.id.tab_rb_tool).performClick();
        assertEquals("工具", title.getText().toString());
        assertEquals(1, tabs.getCurrentTab());
        // The fragment for the tab is added by a transaction that runs on the main looper. It is
        // idled so the fragment exists before it is looked up by its tab-index tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("1") instanceof StudyToolFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("1").isVisible());
        activity.findViewById(R.id.tab_rb_condition).performClick();
        assertEquals("学情", title.getText().toString());
        assertEquals(2, tabs.getCurrentTab());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("2") instanceof StudySituationFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("2").isVisible());
        // Destroys the screen so it does not outlive the test.
        controller.destroy();
    }

    private static RecyclerView list(StudyMainActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }
}
