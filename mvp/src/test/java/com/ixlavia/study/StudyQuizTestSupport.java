package com.ixlavia.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.study.app.StudyConstants;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The exam, practice and questionnaire tests: screens started as StudyGotoActTool starts them
 * (or by the Intent the screen before them starts), destroyed after each test.
 */
public abstract class StudyQuizTestSupport extends StudyActTestSupport {
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setConstants() {
        StudyConstants.termCourseId = "tc1";
        StudyConstants.classId = "cls1";
        StudyConstants.userId = "u1";
        StudyConstants.courseId = "c1";
    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
    }

    /** The extras StudyGotoActTool puts for an act of this type (progress not done). */
    protected static Intent actIntent(Class<?> screen, String actType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("ActId", "a1");
        intent.putExtra("ActType", actType);
        intent.putExtra("TaskId", "t1");
        intent.putExtra("OpenType", 1);
        intent.putExtra("Title", "第一章");
        intent.putExtra("Progress", "N");
        intent.putExtra("DoAgain", "");
        return intent;
    }

    protected <T extends FragmentActivity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Waits for the screen to start another one and returns that Intent. */
    protected static Intent nextStarted(Activity activity, Class<?> expected) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        if (next[0] == null || !expected.getName().equals(next[0].getComponent().getClassName()))
            throw new AssertionError("started " + next[0]);
        return next[0];
    }

    /** Taps the option at this row of the page's list. */
    protected static void tapOption(View page, int listId, int row) {
        RecyclerView list = page.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** Lets the main looper run (ButterKnife takes the next click only after that). */
    protected static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The text of the showing dialog. */
    protected static String dialogText() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new StringBuilder()).toString();
    }

    /** Taps the showing dialog's button with this text. */
    protected static void tapDialog(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static StringBuilder texts(View view, StringBuilder sb) {
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), sb);
        return sb;
    }

    /** The first TextView (or Button) under this view showing this text, or null. */
    protected static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
