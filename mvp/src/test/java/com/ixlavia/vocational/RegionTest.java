/*
 * Tests the region picker against a dispatcher that answers by query. get_City returns one
 * province holding one open city, changeServiceRegion returns success, and any other path gets a
 * 404. The test saves a user with an auth code and opens the picker. It waits for rows, taps the
 * first one and waits for the screen to finish. It then drains every recorded request to find the
 * change, and checks the form body and the region name in the session.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The region picker as the home page opens it: the server's cities are listed, and a signed-in
 * user's pick becomes the service region on the server and in the session.
 */
@RunWith(RobolectricTestRunner.class)
public class RegionTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // A dispatcher answers each request by its path, whatever order the screen sends them in.
        // An unknown path gets a 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.contains("m=get_City")) {
                    // Province 44 holds city 4401, marked is_open 1. The change body below must
                    // carry region_id=4401, so the tapped first row is this city, not the
                    // province.
                    return new MockResponse().setBody("{\"status\":1,\"data\":[{\"name\":\"广东省\",\"id\":\"44\","
                            + "\"children\":[{\"name\":\"广州市\",\"id\":\"4401\",\"is_open\":1}]}]}");
                } else if (path.contains("m=changeServiceRegion")) {
                    return new MockResponse().setBody("{\"status\":1}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("ixlavia.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        Screens.closeAll();
        User.getInstance().logout();
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    @Test
    public void pickedCityBecomesTheServiceRegion() throws Exception {
        UserBean user = new UserBean();
        user.setAuthCode("auth-9");
        User.getInstance().saveUserBean(user);
        RegionActivity region = Screens.open(RegionActivity.class);
        RecyclerView list = region.findViewById(R.id.recyclerView);
        // Polls up to 100 times at 30 ms, about 3 seconds, until the list shows a row.
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Taps the first row, expected to be 广州市.
        list.getChildAt(0).performClick();
        // Picking a city is expected to finish the screen. This waits up to about 3 seconds for
        // that.
        for (int i = 0; i < 100 && !region.isFinishing(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }

        RecordedRequest change = null;
        // takeRequest returns null once no request arrives within a second, which ends the loop.
        // Every recorded request passes through, the city fetch included, and the last
        // changeServiceRegion request is kept. If none was made, change stays null and the next
        // line throws.
        for (RecordedRequest r; (r = server.takeRequest(1, TimeUnit.SECONDS)) != null; ) {
            if (r.getPath().contains("m=changeServiceRegion")) {
                change = r;
            }
        }
        // The body is read once as UTF-8 text. The form fields it must contain are the saved auth
        // code and the picked city's id.
        String body = change.getBody().readUtf8();
        assertTrue(body.contains("authCode=auth-9") && body.contains("region_id=4401"));
        assertTrue(region.isFinishing());
        // The session's user bean now carries the picked city's name.
        assertEquals("广州市", User.getInstance().getUserBean().getService_region_name());
    }
}
