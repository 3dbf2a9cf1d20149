/*
 * Tests the IM tab of the main screen against a mock server whose answers are picked from a map. A
 * request with an m query parameter is answered by that method name, and any other request by its
 * path. Unknown keys get a 404. imTab fills the shared answers, saves a user with the given
 * company id, opens MainActivity, selects the tab and waits for the conversation fragment. Each
 * test then adds or overrides answers (getAuthMember, getProgress, updateMotto) to steer the
 * organisation status and the screens the tab opens.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.mvp.ui.activity.CoupleAgentActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleOrgSelectionActivity;
import com.ixlavia.couple.mvp.ui.fragment.CoupleConversationFragment;
import com.ixlavia.learnservice.LearnTestSupport;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.ui.activity.MainActivity;
import com.ixlavia.vocational.mvp.ui.activity.WorkSignatureActivity;
import com.ixlavia.vocational.mvp.ui.fragment.ImContainerFragment;
import com.ixlavia.vocational.mvp.ui.receiver.MyReceiver;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The IM tab of a signed-in user, once the main screen has signed in to IM: the conversation list,
 * the sorted official accounts, the work signature (edited on its own screen), the
 * organisation status, which gates the couple routes the tab opens, and a notice pushed to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ImTabTest extends LearnTestSupport {

    private final Application app = RuntimeEnvironment.getApplication();
    /** Answers by path, or by the main site's method (m=) for its index.php. */
    private final Map<String, String> bodies = new ConcurrentHashMap<>();

    @After
    public void closeScreens() {
        Screens.closeAll();
        User.getInstance().logout();
    }

    private ImContainerFragment imTab(String companyId) throws Exception {
        // These answers cover the IM sign-in, the contact lookup for u2, the official-account
        // list, the motto and the unfinished-task count that the tab loads on its own.
        bodies.put("/api/user/login", "{\"code\":\"200\",\"token\":\"tok-1\",\"data\":{\"account\":\"u1\",\"name\":\"王五\","
                + "\"gender\":\"1\",\"motto\":\"\",\"email\":\"\",\"telephone\":\"\",\"code\":\"d1\",\"version\":\"1\"}}");
        bodies.put("/api/base/user/db2/", "{\"code\":\"200\",\"dataList\":[{\"account\":\"u2\",\"name\":\"李四\"}]}");
        bodies.put("/api/microserver/list/sort", "{\"code\":200,\"data\":[{\"account\":\"a1\",\"name\":\"学习助手\"}]}");
        bodies.put("/api/user/u1", "{\"code\":200,\"data\":{\"motto\":\"出差中\"}}");
        bodies.put("/schedule/task/unfinshCount", "{\"code\":200,\"data\":{\"taskCount\":3}}");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The m parameter takes precedence over the path, so every index.php call is told
                // apart by its method name.
                String method = request.getRequestUrl().queryParameter("m");
                // The map is read on every request, so an answer put later, such as updateMotto,
                // is still served.
                String body = bodies.get(method != null ? method : request.getRequestUrl().encodedPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        UserBean user = new UserBean();
        user.setAuthCode("ac-1");
        user.setName("张三");
        user.setCompany_id(companyId);
        User.getInstance().saveUserBean(user);

        MainActivity main = Screens.open(MainActivity.class);
        // Clicking tab_subsidy shows the fragment tagged "3", which is cast to
        // ImContainerFragment.
        main.findViewById(R.id.tab_subsidy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImContainerFragment im = (ImContainerFragment) main.getSupportFragmentManager().findFragmentByTag("3");
        // The conversation fragment is added asynchronously inside the tab, so the helper waits
        // for it before returning.
        waitFor(() -> im.getChildFragmentManager().findFragmentById(R.id.imContent) != null);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the main screen's own starts (permission requests)
        }
        return im;
    }

    /**
     * Returns null when the click started no activity, which lets a test assert that a route
     * stayed closed.
     */
    private Intent tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void signedInTabShowsConversationsAccountsSignatureAndOpensTheAgency() throws Exception {
        bodies.put("getAuthMember", "{\"status\":1,\"data\":{\"company_id\":\"c-1\",\"company\":\"一厂\",\"netin_status\":\"1\"}}");
        // The user starts with an empty company id. The wait below includes "c-1" coming back from
        // getAuthMember, so the organisation status has been applied before the checks.
        ImContainerFragment im = imTab("");
        View tab = im.getView();
        TextView work = ((CommonTitleBar) tab.findViewById(R.id.titleBar)).getLeftCustomView().findViewById(R.id.tvWork);
        RecyclerView accounts = tab.findViewById(R.id.recyclerView);
        TextView taskCount = tab.findViewById(R.id.tvTaskCount);
        waitFor(() -> "出差中".equals(work.getText().toString()) && accounts.getAdapter().getItemCount() == 1
                && "c-1".equals(User.getInstance().getCompanyId()) && "3".equals(taskCount.getText().toString()));

        assertTrue(im.getChildFragmentManager().findFragmentById(R.id.imContent) instanceof CoupleConversationFragment);
        assertEquals("3", taskCount.getText().toString());
        // With a company id present, the organisation row is hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.llOrg).getVisibility());
        assertEquals(CoupleAgentActivity.class.getName(), tap(tab.findViewById(R.id.llAgency)).getComponent().getClassName());

        // the signature opens its editor, whose save comes back to the tab
        Intent edit = tap(work);
        assertEquals("出差中", edit.getStringExtra("Motto"));
        // The updateMotto answer is registered before the save. Without it the server would answer
        // 404.
        bodies.put("/api/user/updateMotto", "{\"code\":200}");
        WorkSignatureActivity editor = Screens.open(WorkSignatureActivity.class, edit);
        ((EditText) editor.findViewById(R.id.etWork)).setText("开会中");
        ((CommonTitleBar) editor.findViewById(R.id.titleBar)).getRightTextView().performClick();
        waitFor(() -> "开会中".equals(work.getText().toString()));
        assertEquals("开会中", work.getText().toString());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aPushedNoticeShowsInTheConversations() throws Exception {
        bodies.put("getAuthMember", "{\"status\":1,\"data\":{\"company_id\":\"c-1\",\"netin_status\":\"1\"}}");
        ImContainerFragment im = imTab("c-1");
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.TITLE", "日程")
                .putExtra("cn.jpush.android.EXTRA", "{\"id\":5,\"action\":\"0\",\"format\":\"0\",\"sender\":\"u2\","
                        + "\"receiver\":\"u1\",\"content\":\"明天开会\",\"timestamp\":1700000000000}");
        // The receiver is called directly with a JPush-style broadcast: title "日程", and a JSON
        // extra whose sender is u2 and receiver is u1.
        new MyReceiver().onReceive(app, push);
        RecyclerView list = im.getChildFragmentManager().findFragmentById(R.id.imContent).getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        // The list has no parent layout here, so it is measured and laid out by hand. Otherwise
        // getChildAt(0) would have no view to read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The row shows "李四", the name the contact lookup answered for u2, not the raw account.
        assertEquals("李四", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // The notice has also been stored, keeping both its content and the push title.
        CoupleMessage stored = CoupleMessageRepository.queryUserMessageSection("u2", 0, 1).get(0);
        assertEquals("明天开会", stored.content);
        assertEquals("日程", stored.title);
    }

    @Test
    public void refusedOrganisationApplicationSendsToTheOrganisationChoice() throws Exception {
        // company_id "0" together with audit_status "2" is the refused-application case, which
        // shows the organisation row with the refusal text.
        bodies.put("getAuthMember", "{\"status\":1,\"data\":{\"company_id\":\"0\"}}");
        bodies.put("getProgress", "{\"status\":1,\"data\":{\"applyInfo\":{\"audit_status\":\"2\"}}}");
        View tab = imTab("0").getView();
        TextView intro = tab.findViewById(R.id.tvOrgIntro);
        waitFor(() -> intro.getText().toString().contains("审核不通过"));

        assertEquals(View.VISIBLE, tab.findViewById(R.id.llOrg).getVisibility());
        assertEquals("当前进度：审核不通过，请重新创建或加入组织", intro.getText().toString());
        // without an organisation the agency stays closed
        assertNull(tap(tab.findViewById(R.id.llAgency)));
        assertEquals(CoupleOrgSelectionActivity.class.getName(), tap(tab.findViewById(R.id.tvGoTo)).getComponent().getClassName());
    }
}
