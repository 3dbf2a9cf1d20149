package com.ixlavia.timetable;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.mvp.ui.activity.PerfectInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockWebServer;

import static com.ixlavia.timetable.TimeTableTestSupport.answers;
import static com.ixlavia.timetable.TimeTableTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * The read-only roll record (opened by the roll web page once the record is reviewed and
 * confirmed): the record from the server fills the sections, codes shown by their names.
 */
@RunWith(RobolectricTestRunner.class)
public class PerfectInfoTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("ixlavia.server", server.url("/").toString());
        TimeTableConstants.StudentId = "s1";
    }

    @After
    public void tearDown() throws Exception {
        TimeTableConstants.StudentId = null;
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    private static String content(View groupTextView) {
        ViewGroup group = (ViewGroup) groupTextView;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof EditText) return ((EditText) group.getChildAt(i)).getText().toString();
        }
        return null;
    }

    @Test
    public void theRecordFillsTheSections() throws Exception {
        server.setDispatcher(answers(
                "/api/roll/getBaseInfo", "{\"code\":200,\"data\":{\"info\":{\"xm\":\"张三\",\"mzm\":\"01\"}}}",
                "/api/roll/getCertificateInfo", "{\"code\":200,\"data\":{}}"));
        PerfectInfoActivity activity = Robolectric.buildActivity(PerfectInfoActivity.class).setup().get();

        waitFor(() -> activity.findViewById(R.id.realName) != null && "张三".equals(content(activity.findViewById(R.id.realName))));
        assertEquals("汉族", content(activity.findViewById(R.id.tv_nation)));
    }
}
