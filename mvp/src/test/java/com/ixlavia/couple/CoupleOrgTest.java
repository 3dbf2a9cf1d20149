package com.ixlavia.couple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.mvp.ui.activity.CoupleChoiceMemberActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleOrgJoinActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleOrgSelectionActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleUserInfoActivity;
import com.ixlavia.learnservice.LearnTestSupport;
import com.ixlavia.vocational.app.User;
import com.jess.arms.integration.AppManager;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.xw.repo.XEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Joining an organisation from the IM tab's "no organisation" prompt (the choice screen, the
 * company search and the join request), and a member's profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LearnTestSupport.ArmsApp.class)
public class CoupleOrgTest extends LearnTestSupport {

    @After
    public void signOut() {
        User.getInstance().logout();
    }

    @Test
    public void searchingACompanyAndJoiningIt() throws Exception {
        AppManager.getAppManager().init(RuntimeEnvironment.getApplication());
        UserBean user = new UserBean();
        user.setAuthCode("auth-7");
        User.getInstance().saveUserBean(user);
        // search and join share the path; the query's "m" tells them apart
        answer("/index.php", "");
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
        ActivityController<CoupleOrgSelectionActivity> selection = CoupleOfficeTest.openRoute("/couple/ORG_SELECTION", new Bundle(), CoupleOrgSelectionActivity.class);
        // the program's Application lists the open screens for AppManager; this test's does not
        AppManager.getAppManager().addActivity(selection.get());
        selection.get().findViewById(R.id.rlJoin).performClick();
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
        assertTrue(search.getPath(), search.getPath().endsWith("m=searchCompanyByName&company_name=%E5%AE%8F%E8%BE%BE"));
        waitFor(() -> CoupleOfficeTest.listOf(join.get(), R.id.recyclerView).getAdapter().getItemCount() == 1);
        RecyclerView list = CoupleOfficeTest.listOf(join.get(), R.id.recyclerView);
        assertEquals("宏达科技", CoupleOfficeTest.text(list.getChildAt(0), R.id.txtName));

        list.getChildAt(0).findViewById(R.id.txtJoin).performClick();
        waitFor(() -> server.getRequestCount() >= 2);
        RecordedRequest save = takeAnswered();
        assertEquals("POST", save.getMethod());
        assertEquals("authCode=auth-7&update_type=company&company_name=%E5%AE%8F%E8%BE%BE%E7%A7%91%E6%8A%80&company_id=c9",
                save.getBody().readUtf8());
        waitFor(() -> join.get().isFinishing());
        assertEquals("加入成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(selection.get().isFinishing());
        join.destroy();
        selection.destroy();
    }

    @Test
    public void aMembersProfileShowsTheirDepartmentAndOpensIt() throws Exception {
        answer("/api/user/memberInfo/zhang3", "{\"code\":200,\"data\":{\"name\":\"张三\",\"sex\":\"F\",\"phone\":\"13800000000\","
                + "\"companyDepartmentId\":\"5\",\"companyDepartmentName\":\"教务处\",\"motto\":\"\"}}");
        // as the program's Application does through couple's ConfigModule
        new CoupleAppLifecycleImpl().onCreate(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoupleUserInfoActivity.class).putExtra("Accounts", "zhang3");
        ActivityController<CoupleUserInfoActivity> profile = Robolectric.buildActivity(CoupleUserInfoActivity.class, intent).setup();
        waitFor(() -> server.getRequestCount() >= 1);
        RecordedRequest request = takeAnswered();
        assertEquals("/api/user/memberInfo/zhang3", request.getPath());
        assertEquals("YOUR_APP_KEY", request.getHeader("app-id"));
        waitFor(() -> "张三".equals(CoupleOfficeTest.text(profile.get().getWindow().getDecorView(), R.id.tvUserName)));
        View root = profile.get().getWindow().getDecorView();
        assertEquals("教务处", CoupleOfficeTest.text(root, R.id.tvUserDepartment));
        assertEquals("暂无工作状态", CoupleOfficeTest.text(root, R.id.tvUserSign));

        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(R.id.rlDepartment).performClick();
        Intent department = shadowOf(profile.get()).getNextStartedActivity();
        assertEquals(CoupleChoiceMemberActivity.class.getName(), department.getComponent().getClassName());
        assertEquals("5", department.getStringExtra("departmentId"));
        profile.destroy();
    }
}
