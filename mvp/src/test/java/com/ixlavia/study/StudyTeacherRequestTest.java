package com.ixlavia.study;

import static org.junit.Assert.assertEquals;

import com.ixlavia.study.mvp.model.api.service.StudyTeacherService;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A study request as the models make it: through the AppComponent's repository manager, with the
 * RetryWithDelay(3, 2) the presenters add. The request's absolute URL goes to the server named by
 * ixlavia.server, a failed answer is retried, and the body comes back as the raw String.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyTeacherRequestTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("ixlavia.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    @Test
    public void teacherListGoesToTheServerAndIsRetriedAfterAFailure() throws Exception {
        // answered by path, so that requests still running from earlier tests can't take the answers
        List<RecordedRequest> teacherRequests = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!"/app/student/clsMateList.do".equals(request.getPath())) {
                    return new MockResponse().setResponseCode(404);
                }
                teacherRequests.add(request);
                return teacherRequests.size() == 1 ? new MockResponse().setResponseCode(500)
                        : new MockResponse().setBody("{\"data\":[{\"NAME\":\"王老师\"}]}");
            }
        });
        AppComponent app = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication());

        String body = app.repositoryManager().obtainRetrofitService(StudyTeacherService.class)
                .getTeacher("tc1", "cls1", "u1", "1", "student", "1")
                .retryWhen(new RetryWithDelay(3, 2))
                .blockingFirst();

        assertEquals("{\"data\":[{\"NAME\":\"王老师\"}]}", body);
        assertEquals(2, teacherRequests.size());
        assertEquals("POST", teacherRequests.get(1).getMethod());
    }
}
