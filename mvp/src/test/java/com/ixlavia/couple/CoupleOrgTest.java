/*
 * Drives the organisation screens under Robolectric against the mock server and checks what each
 * screen sends and shows. A route opens the selection screen, and its join and create rows start
 * the join or create screen, which the test builds from the started intent. The two organisation
 * tests save a user with an auth code and install a dispatcher that answers by the query's m
 * value, giving 404 to anything else. The profile test answers one member path. pickFromList and
 * findList drive the option dialogs that the create screen opens once the server answers.
 */
package com.ixlavia.couple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.mvp.ui.activity.CoupleChoiceMemberActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleCreateOrgActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleOrgJoinActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleOrgSelectionActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleUserInfoActivity;
import com.ixlavia.learnservice.LearnTestSupport;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.xw.repo.XEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Joining an organisation from the IM tab's "no organisation" prompt (the choice screen, the
 * company search and the join request), and a member's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class CoupleOrgTest extends LearnTestSupport {

    /**
     * Runs after every test, so a user saved in one test is logged out before the next one starts.
     */
    @After
    public void signOut() {
        User.getInstance().logout();
    }

    @Test
    public void searchingACompanyAndJoiningIt() throws Exception {
        // The join request's body begins with this auth code, so the user must be saved before the
        // join screen sends it.
        UserBean user = new UserBean();
        user.setAuthCode("auth-7");
        User.getInstance().saveUserBean(user);
        // search and join share the path; the query's "m" tells them apart
        answer("/index.php", "");
        // Any path that is neither method gets a 404, so a request with the wrong m value does not
        // get a body the screens read as success.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("m=searchCompanyByName")) {
                    return new MockResponse().setBody("{\"status\":200,\"data\":[{\"company_id\":\"c9\",\"company_name\":\"宏达科技\"}]}");
                } else if (request.getPath().contains("m=saveUserData")) {
                    return new MockResponse().setBody("{\"status\":200,\"msg\":\"ok\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // The selection screen is kept, because the end of the test checks that a successful join
        // finishes it too.
        ActivityController<CoupleOrgSelectionActivity> selection = CoupleOfficeTest.openRoute("/couple/ORG_SELECTION", new Bundle(), CoupleOrgSelectionActivity.class);
        selection.get().findViewById(R.id.rlJoin).performClick();
        // The next started intent must name the join screen; the screen is then built from that
        // same intent, so any extras on it reach the screen.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CoupleOrgJoinActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<CoupleOrgJoinActivity> join = Robolectric.buildActivity(CoupleOrgJoinActivity.class, started).setup();

        // ButterKnife's click debouncer lets the next click through once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        ((XEditText) join.get().findViewById(R.id.etOrg)).setText("宏达");
        join.get().findViewById(R.id.rlSearch).performClick();
        // the presenters subscribe on the main thread: the request leaves once the main looper runs
        waitFor(() -> server.getRequestCount() >= 1);
        RecordedRequest search = takeAnswered();
        // The typed text goes out as the company_name parameter after the m value, in UTF-8
        // percent encoding; endsWith pins both the order and the encoding.
        assertTrue(search.getPath(), search.getPath().endsWith("m=searchCompanyByName&company_name=%E5%AE%8F%E8%BE%BE"));
        // The dispatcher's data array holds one company, so the list settles at one row once the
        // answer is bound.
        waitFor(() -> CoupleOfficeTest.listOf(join.get(), R.id.recyclerView).getAdapter().getItemCount() == 1);
        RecyclerView list = CoupleOfficeTest.listOf(join.get(), R.id.recyclerView);
        assertEquals("宏达科技", CoupleOfficeTest.text(list.getChildAt(0), R.id.txtName));

        // Clicking the row's join text sends the second request, the saveUserData POST, which
        // carries that row's name and id.
        list.getChildAt(0).findViewById(R.id.txtJoin).performClick();
        waitFor(() -> server.getRequestCount() >= 2);
        RecordedRequest save = takeAnswered();
        assertEquals("POST", save.getMethod());
        // The body is form encoded: the auth code first, then the update type, then the company
        // name and the id c9 from the search answer.
        assertEquals("authCode=auth-7&update_type=company&company_name=%E5%AE%8F%E8%BE%BE%E7%A7%91%E6%8A%80&company_id=c9",
                save.getBody().readUtf8());
        // After the status 200 answer the join screen finishes, shows the waiting-for-review toast
        // and finishes the selection screen behind it.
        waitFor(() -> join.get().isFinishing());
        assertEquals("加入成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(selection.get().isFinishing());
        // Both screens are destroyed so they do not stay created into later tests.
        join.destroy();
        selection.destroy();
    }

    @Test
    public void aMembersProfileShowsTheirDepartmentAndOpensIt() throws Exception {
        // The request path ends with the Accounts extra. The department id 5 is what the
        // department row passes on later, and the empty motto is what the sign line replaces.
        answer("/api/user/memberInfo/zhang3", "{\"code\":200,\"data\":{\"name\":\"张三\",\"sex\":\"F\",\"phone\":\"13800000000\","
                + "\"companyDepartmentId\":\"5\",\"companyDepartmentName\":\"教务处\",\"motto\":\"\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoupleUserInfoActivity.class).putExtra("Accounts", "zhang3");
        ActivityController<CoupleUserInfoActivity> profile = Robolectric.buildActivity(CoupleUserInfoActivity.class, intent).setup();
        waitFor(() -> server.getRequestCount() >= 1);
        RecordedRequest request = takeAnswered();
        assertEquals("/api/user/memberInfo/zhang3", request.getPath());
        // The request must carry the app-id header with exactly this value.
        assertEquals("YOUR_APP_KEY", request.getHeader("app-id"));
        // The fields are looked up from the window's decor view; once the name shows, the answer
        // has been bound to the screen.
        waitFor(() -> "张三".equals(CoupleOfficeTest.text(profile.get().getWindow().getDecorView(), R.id.tvUserName)));
        View root = profile.get().getWindow().getDecorView();
        assertEquals("教务处", CoupleOfficeTest.text(root, R.id.tvUserDepartment));
        // With an empty motto the sign line shows the default no-work-status text rather than an
        // empty string.
        assertEquals("暂无工作状态", CoupleOfficeTest.text(root, R.id.tvUserSign));

        // Running the looper first lets the click past ButterKnife's debouncer, as in the join
        // test.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(R.id.rlDepartment).performClick();
        Intent department = shadowOf(profile.get()).getNextStartedActivity();
        assertEquals(CoupleChoiceMemberActivity.class.getName(), department.getComponent().getClassName());
        // The department screen gets the answer's companyDepartmentId under the key departmentId.
        assertEquals("5", department.getStringExtra("departmentId"));
        profile.destroy();
    }

    @Test
    public void creatingAnOrganisationSendsThePickedScaleIndustryAndRegionCode() throws Exception {
        UserBean user = new UserBean();
        user.setAuthCode("auth-7");
        User.getInstance().saveUserBean(user);
        answer("/index.php", "");
        // Each of the four methods the create screen calls has its own answer: two scales, one
        // industry, a region code list and the register result. The convert answer uses status 1
        // where the others use 200.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.endsWith("m=getScale")) {
                    return new MockResponse().setBody("{\"status\":200,\"data\":{\"1\":\"1-50人\",\"2\":\"50-200人\"}}");
                } else if (path.endsWith("m=getIndustry")) {
                    return new MockResponse().setBody("{\"status\":200,\"data\":{\"7\":\"教育\"}}");
                } else if (path.endsWith("m=convertRegion")) {
                    // The code lists three comma-separated codes; the register request below sends
                    // only the last one, 110101, as region_id.
                    return new MockResponse().setBody("{\"status\":1,\"data\":{\"code\":\"11,1101,110101\"}}");
                } else if (path.endsWith("m=registerApply")) {
                    return new MockResponse().setBody("{\"status\":200,\"msg\":\"ok\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        ActivityController<CoupleOrgSelectionActivity> selection = CoupleOfficeTest.openRoute("/couple/ORG_SELECTION", new Bundle(), CoupleOrgSelectionActivity.class);
        selection.get().findViewById(R.id.rlCreate).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<CoupleCreateOrgActivity> create = Robolectric.buildActivity(CoupleCreateOrgActivity.class, started).setup();
        View root = create.get().getWindow().getDecorView();

        ((XEditText) root.findViewById(R.id.etOrg)).setText("宏达科技");
        ((XEditText) root.findViewById(R.id.etAddress)).setText("中关村1号");
        // Position 1 picks the second scale, 50-200人, whose key 2 is later sent as scale.
        pickFromList(root.findViewById(R.id.tvNumber), 1);
        assertEquals("50-200人", CoupleOfficeTest.text(root, R.id.tvNumber));
        // Position 0 picks the only industry, whose key 7 is later sent as industry.
        pickFromList(root.findViewById(R.id.tvIndustry), 0);
        assertEquals("教育", CoupleOfficeTest.text(root, R.id.tvIndustry));
        // The looper runs again so the region row's click gets past the debouncer.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(R.id.tvRegion).performClick();
        // the picker opens on the second entry of each column
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row joins province, city and district with spaces; the convert request sends the
        // same names joined with commas.
        assertEquals("广东省 深圳市 南山区", CoupleOfficeTest.text(root, R.id.tvRegion));
        // By now the scale, industry and convert requests make three.
        waitFor(() -> server.getRequestCount() >= 3);
        // the region's code comes back from the server before the form is sent
        java.lang.reflect.Field regionId = CoupleCreateOrgActivity.class.getDeclaredField("mRegionId");
        // mRegionId is private, so it is read by reflection. A non-null value means the convert
        // answer has been applied, so the form sent next includes region_id.
        regionId.setAccessible(true);
        waitFor(() -> {
            try {
                return regionId.get(create.get()) != null;
            } catch (IllegalAccessException e) {
                // An access failure is rethrown as an AssertionError, so the test fails instead of
                // waiting on.
                throw new AssertionError(e);
            }
        });
        // The create button sends registerApply, and the screen finishes after its status 200
        // answer.
        root.findViewById(R.id.sbCreate).performClick();
        waitFor(() -> create.get().isFinishing());

        String region = null;
        String register = null;
        // Drains every recorded request. getRequestCount counts all requests ever received and
        // stays positive, so the loop ends only when takeRequest finds nothing within one second
        // and returns null. If a method was sent more than once, its last body wins.
        for (RecordedRequest request = takeAnswered(); request != null; request = server.getRequestCount() > 0 ? server.takeRequest(1, TimeUnit.SECONDS) : null) {
            if (request.getPath().endsWith("m=convertRegion")) region = request.getBody().readUtf8();
            if (request.getPath().endsWith("m=registerApply")) register = request.getBody().readUtf8();
        }
        // The body is decoded before comparing, so the check holds however the names were
        // percent-encoded.
        assertEquals("isApp=1&region_names=广东省,深圳市,南山区", URLDecoder.decode(region, "UTF-8"));
        // startsWith leaves the address and anything after it unchecked. Scale 2 and industry 7
        // are the picked keys, and region_id is the last code of 11,1101,110101.
        assertTrue(register, register.startsWith("authCode=auth-7&company_name=%E5%AE%8F%E8%BE%BE%E7%A7%91%E6%8A%80&scale=2&industry=7&region_id=110101&address="));
        assertEquals("创建成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(selection.get().isFinishing());
        create.destroy();
        selection.destroy();
    }

    /** Taps the row, waits for the options the server sends, and picks the one at this position. */
    private void pickFromList(View row, int position) throws InterruptedException {
        // Counting before the click makes the wait require a new request, not one left from an
        // earlier pick.
        int before = server.getRequestCount();
        shadowOf(Looper.getMainLooper()).idle();
        row.performClick();
        // the loading dialog shows first; the list dialog follows the answer
        waitFor(() -> server.getRequestCount() > before && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && findList(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The list's item click is fired with this position as both position and id, with no row
        // view.
        list.performItemClick(null, position, position);
    }

    /**
     * Searches the view tree depth-first and returns the first ListView found, or null when there
     * is none, as with the loading dialog.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
