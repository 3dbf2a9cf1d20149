/*
 * Covers three people flows: a class teacher editing a student's tags, a student's class tab
 * leading to a teacher's page, and a headmaster picking a term and class to reach a student's
 * teachers. Screens are reached by performing the same taps a user would. Each new screen is then
 * opened from the Intent the previous one started. The two fragments are hosted by inHost in a
 * bare activity that is registered in opened, so the @After hook destroys it. Loaded data is
 * waited on through views or, where no view shows it, through private fields read by reflection.
 */
package com.ixlavia.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.mvp.ui.activity.ChatActivity;
import com.ixlavia.im.mvp.ui.activity.IMPersonalInfoActivity;
import com.ixlavia.im.mvp.ui.activity.IMTagActivity;
import com.ixlavia.im.mvp.ui.activity.ImHmTeacherActivity;
import com.ixlavia.im.mvp.ui.activity.ImMyTeacherActivity;
import com.ixlavia.im.mvp.ui.fragment.HeadMasterClassFragmentFragment;
import com.ixlavia.timetable.mvp.ui.activity.StudyTeacherActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * People: a teacher edits a student's tags from the student's info, a student's class tab opens
 * the teachers' list, and a headmaster picks a class and opens a student's teachers.
 */
@RunWith(RobolectricTestRunner.class)
public class ImPeopleTest extends ImTestSupport {

    /**
     * commitNow adds the fragment at once, so its view exists when this returns and the caller can
     * find views in it right away.
     */
    private Fragment inHost(Fragment fragment) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        opened.add(host);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void theClassTeacherSetsAStudentsTags() throws Exception {
        // The only teacher returned is t8 and is marked as group owner. The screen is expected to
        // allow tag editing for the current user t8 on this answer.
        answer("/teacher/findTeacher", "{\"success\":true,\"content\":[{\"isGroupOwner\":true,\"TEACHERHXID\":\"t8\"}]}");
        answer("/teacher/tag/getAllStudentTag", "{\"success\":true,\"content\":[{\"TAG_NAME\":\"积极\"}]}");
        // Two teacher tags, so the tag editor shows two views, and child 1 is 班长.
        answer("/teacher/tag/queryAllTeacherTag", "{\"success\":true,\"content\":[{\"TAG_NAME\":\"积极\"},{\"TAG_NAME\":\"班长\"}]}");
        answer("/teacher/tag/addStudentTag", "{\"success\":true}");
        IMHelper.getInstance().setCurrentUserName("t8");
        // as a student's avatar in a chat opens it
        IMPersonalInfoActivity info = open(IMPersonalInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), IMPersonalInfoActivity.class)
                .putExtra(IMPersonalInfoActivity.EXTRA_IM_NAME, "张三").putExtra(IMPersonalInfoActivity.EXTRA_IM_ID, "S5").putExtra(IMPersonalInfoActivity.EXTRA_IM_CHATTYPE, 1));
        TextView tags = info.findViewById(R.id.txtTag);
        // Editing is only tapped once the current tags are shown and the private isCanChangeTag
        // flag, read by reflection, is true.
        waitFor(() -> "积极".contentEquals(tags.getText()) && ReflectionHelpers.<Boolean>getField(info, "isCanChangeTag"));
        info.findViewById(R.id.layoutTag).performClick();
        IMTagActivity edit = next(IMTagActivity.class);
        ViewGroup teacherTags = edit.findViewById(R.id.layoutTagFlow);
        waitFor(() -> teacherTags.getChildCount() == 2);
        // Selecting 班长 in addition to the already held 积极.
        teacherTags.getChildAt(1).performClick();
        // Restubbed before saving, so the reload that follows the save returns both tags.
        answer("/teacher/tag/getAllStudentTag", "{\"success\":true,\"content\":[{\"TAG_NAME\":\"积极\"},{\"TAG_NAME\":\"班长\"}]}");
        ((CommonTitleBar) edit.findViewById(R.id.titleBar)).getRightCustomView().performClick();

        RecordedRequest save = takeAnswered("/teacher/tag/addStudentTag");
        // The save sends every selected tag joined by commas, the number 8 from the user t8 as
        // teacherId, and the student's id S5.
        assertEquals("{\"tagNames\":\"积极,班长\",\"teacherId\":\"8\",\"studentHxId\":\"S5\"}", save.getBody().readUtf8());
        // the info screen reloads the tags once they are saved
        waitFor(() -> "积极、班长".contentEquals(tags.getText()));
        assertEquals("积极、班长", tags.getText().toString());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void theClassTabOpensMyTeachersAndATeachersPage() throws Exception {
        answer("/api/community/studentMy", "{\"success\":true,\"data\":[{\"classId\":\"c1\",\"className\":\"会计一班\",\"data\":["
                + "{\"id\":\"88\",\"name\":\"王老师\",\"role\":\"1\"}]}]}");
        // The team has two teachers; only the second has a classname, and its id 90 is the one
        // checked later.
        answer("/api/community/teacherTeam", "{\"success\":true,\"data\":[{\"data\":[{\"id\":\"88\",\"name\":\"王老师\",\"role\":\"1\"},"
                + "{\"id\":\"90\",\"name\":\"李老师\",\"role\":\"3\",\"classname\":\"会计一班\"}]}]}");
        IMHelper.getInstance().setStudentId("1001");
        // The class tab is resolved through its ARouter path, not constructed directly.
        Fragment tab = inHost((Fragment) ARouter.getInstance().build("/im/Im_MyClass").navigation());
        BaseQuickAdapter<?, ?> classmates = (BaseQuickAdapter<?, ?>) ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).getAdapter();
        // The teacher-team entry sits in the adapter's header, which is added once the studentMy
        // answer is shown, so the test waits for it.
        waitFor(() -> classmates.getHeaderLayoutCount() == 1);
        classmates.getHeaderLayout().findViewById(R.id.layoutTeacherTeam).performClick();

        ImMyTeacherActivity teachers = next(ImMyTeacherActivity.class);
        RecyclerView list = shown(teachers);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is 李老师, as in the teacherTeam answer.
        assertEquals("李老师", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.name));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = started();
        assertEquals(StudyTeacherActivity.class.getName(), page.getComponent().getClassName());
        // The teacher's id from the team list, not their name, is passed on as TeacherId.
        assertEquals("90", page.getStringExtra("TeacherId"));
    }

    @Test
    public void aHeadmasterPicksAClassAndOpensAStudentsTeachers() throws Exception {
        answer("/api/maliList/list", "{\"success\":true,\"data\":{\"termId\":\"t1\",\"gradeList\":[{\"GRADE_NAME\":\"2026春\",\"GRADE_ID\":\"g26\"}],"
                + "\"classList\":[{\"BJMC\":\"会计一班\",\"CLASS_ID\":\"c1\"}]}}");
        answer("/api/maliList/studentList", "{\"success\":true,\"data\":[{\"XM\":\"张三\",\"HX_ACCOUNT\":\"S5\",\"STUDENT_ID\":\"5\",\"ROLE\":\"1\",\"BJMC\":\"会计一班\"}]}");
        answer("/api/maliList/teacherList", "{\"success\":true,\"data\":[{\"name\":\"王老师\",\"role\":\"1\",\"hxAccount\":\"T8\"}]}");
        IMHelper.getInstance().setCurrentUserName("t77");
        Fragment students = inHost(new HeadMasterClassFragmentFragment());
        // The term picker is only tapped after the private grade list has loaded, read by
        // reflection.
        waitFor(() -> ReflectionHelpers.getField(students, "mGradeList") != null);
        students.getView().findViewById(R.id.selectTerm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ReflectionHelpers.getField(students, "mClassList") != null);
        students.getView().findViewById(R.id.selectClass).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        RecyclerView list = shown(students.getView());
        RecordedRequest request = takeAnswered("/api/maliList/studentList");
        // bzrId is 77 from the user t77, and termId is the grade's GRADE_ID g26, not the answer's
        // termId t1; pageSize 10000 asks for every student on one page.
        assertEquals("pageNumber=1&pageSize=10000&bzrId=77&termId=g26&xjzt=2&classId=c1", request.getRequestUrl().query());
        assertEquals("会计一班", text(students.getView(), R.id.myClassName));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a student opens a dialog of actions, and txtTeacher is the one that leads to the
        // student's teachers.
        Dialog actions = ShadowDialog.getLatestDialog();
        actions.findViewById(R.id.txtTeacher).performClick();

        ImHmTeacherActivity teachers = next(ImHmTeacherActivity.class);
        RecyclerView teacherList = shown(teachers);
        teacherList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chat = started();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the teacher's hxAccount T8 as userId.
        assertEquals("T8", chat.getStringExtra("userId"));
    }

    @Test
    public void aTermWithoutClassesLeavesTheClassUnpicked() throws Exception {
        answer("/api/maliList/list", "{\"success\":true,\"data\":{\"termId\":\"t1\",\"gradeList\":[{\"GRADE_NAME\":\"2026春\",\"GRADE_ID\":\"g26\"}],"
                + "\"classList\":[]}}");
        IMHelper.getInstance().setCurrentUserName("t77");
        Fragment students = inHost(new HeadMasterClassFragmentFragment());
        waitFor(() -> ReflectionHelpers.getField(students, "mGradeList") != null);
        students.getView().findViewById(R.id.selectTerm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ReflectionHelpers.getField(students, "mClassList") != null);
        students.getView().findViewById(R.id.selectClass).performClick();
        // Confirming the class dialog when it has no entries must leave the class label empty.
        tapDialogButton("确定");
        assertEquals("", text(students.getView(), R.id.txtClass));
    }
}
