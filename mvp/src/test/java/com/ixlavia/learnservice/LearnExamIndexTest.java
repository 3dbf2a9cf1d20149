package com.ixlavia.learnservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamIndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The exam home as the other modules open it: by its ARouter path with the student's extras; the
 * batches come from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnExamIndexTest extends LearnTestSupport {

    @Test
    public void routeOpensTheExamHomeWithTheStudentsBatches() throws Exception {
        answer("/api/2/exam/getExamBatchData", "{\"success\":true,\"data\":{\"infos\":["
                + "{\"name\":\"2024春季考试\",\"examBatchCode\":\"B1\",\"status\":\"0\"},"
                + "{\"name\":\"2024秋季考试\",\"examBatchCode\":\"B2\",\"status\":\"0\"}]}}");
        Bundle extras = new Bundle();
        extras.putString("USER_ID", "stu-7");
        extras.putString("STUDENT_NO", "2024001");
        extras.putString("IDCARD", "110101");
        extras.putInt("SCHOOL_ID", 2);
        ARouter.getInstance().build("/learn/LearnExamIndexActivity").with(extras).navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LearnExamIndexActivity.class.getName(), started.getComponent().getClassName());

        LearnExamIndexActivity activity = Robolectric.buildActivity(LearnExamIndexActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 300, 1000);

        RecordedRequest request = takeAnswered();
        assertEquals("/api/2/exam/getExamBatchData?studentId=stu-7", request.getPath());
        assertEquals("stu-7", LearnServiceConstants.LEARN_STUDENT_ID);
        assertEquals("2024001", LearnServiceConstants.LEARN_STUDENT_NO);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView first = list.getChildAt(0).findViewById(R.id.tv_title);
        assertNotNull(first);
        assertEquals("2024春季考试", first.getText().toString());
        assertTrue(activity.getSupportFragmentManager().getFragments().size() >= 1);
    }
}
