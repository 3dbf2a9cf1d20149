/*
 * Robolectric tests of the two ways to pick a company, against LearnTestSupport's server with a
 * dispatcher that answers by the value of the query parameter m. The first signs in with an
 * unknown phone, registers with a picked company and checks the register form; the second calls
 * the training page's JavaScript bridge, binds a company and checks the stored user. body drains
 * recorded requests into sent by their m value, started waits for a given screen to be started,
 * and pickCompany runs the search and pick both tests share.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.learnservice.LearnTestSupport;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.ui.activity.BindCompanyActivity;
import com.ixlavia.vocational.mvp.ui.activity.EnuoLoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.EnuoMainActivity;
import com.ixlavia.vocational.mvp.ui.activity.EnuoRegisterActivity;
import com.ixlavia.vocational.mvp.ui.activity.JobTrainActivity;
import com.ixlavia.vocational.mvp.ui.activity.SelectCompanyActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Picking a company: the Enuo login sends an unknown phone on to the Enuo register, whose company
 * field opens the company search; the training page's bridge opens the company binding.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyTest extends LearnTestSupport {
    /**
     * One company, c-7, which both tests pick from the search.
     */
    private static final String COMPANIES = "{\"status\":1,\"data\":{\"list\":[{\"company_id\":\"c-7\",\"company_name\":\"东方机械厂\"}]}}";
    /** Answers by the request's method name ("m=…"); the bodies of answered requests by name. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Keeps each request body under its m value; a later request with the same m replaces the
     * earlier body.
     */
    private final Map<String, String> sent = new TreeMap<>();

    @Before
    public void byMethodName() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Keeps the value of m, e.g. "/index.php?s=apiv&c=api&m=appLogin" gives
                // "appLogin"; a path without m stays whole, matches no key and gets 404.
                String m = request.getPath().replaceAll(".*[?&]m=([^&]*).*", "$1");
                return answers.containsKey(m) ? new MockResponse().setBody(answers.get(m)) : new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        User.getInstance().logout();
    }

    private String body(String m) throws Exception {
        // Takes recorded requests until one with m has been seen, stopping when five seconds pass
        // with none; bodies of other requests are kept for later calls.
        for (RecordedRequest r; !sent.containsKey(m) && (r = server.takeRequest(5, TimeUnit.SECONDS)) != null; ) {
            // Decoded so the form's Chinese values compare as plain text.
            sent.put(r.getPath().replaceAll(".*[?&]m=([^&]*).*", "$1"), URLDecoder.decode(r.getBody().readUtf8(), "UTF-8"));
        }
        // null when no such request came.
        return sent.get(m);
    }

    private static Intent started(Class<?> type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An array holds the Intent because the lambda may only capture effectively final
        // variables.
        Intent[] next = new Intent[1];
        // Each poll takes one started Intent off the queue, so screens started before the wanted
        // one are passed by.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(type.getName()));
        return next[0];
    }

    private static void pickCompany(Activity search) throws Exception {
        ((EditText) search.findViewById(R.id.etCompany)).setText("机械");
        search.findViewById(R.id.rlSearch).performClick();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // The search answer fills the list asynchronously.
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("东方机械厂", ((TextView) list.getChildAt(0).findViewById(R.id.tvCompanyName)).getText().toString());
        list.getChildAt(0).performClick();
        // Runs the looper so the pick reaches the screen that opened the search.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unknownPhoneRegistersWithThePickedCompany() throws Exception {
        // Status 0 for appLogin is what the test expects to send the phone on to the register
        // screen.
        answers.put("appLogin", "{\"status\":0,\"msg\":\"账号不存在\"}");
        answers.put("getCoopCompany", COMPANIES);
        answers.put("appRegisterV3", "{\"status\":1,\"data\":{\"authCode\":\"auth-7\",\"phone\":\"13800138000\"}}");
        EnuoLoginActivity login = Screens.open(EnuoLoginActivity.class);
        ((EditText) login.findViewById(R.id.etPhone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.etCode)).setText("5678");
        login.findViewById(R.id.sbLogin).performClick();

        EnuoRegisterActivity register = Screens.open(EnuoRegisterActivity.class, started(EnuoRegisterActivity.class));
        // Read only once the register screen is up, by which time the login request has been sent.
        assertTrue(body("appLogin").contains("mobile=13800138000&code=5678"));
        assertEquals("13800138000", ((EditText) register.findViewById(R.id.etPhone)).getText().toString());
        ((EditText) register.findViewById(R.id.etName)).setText("赵六");
        ((EditText) register.findViewById(R.id.etCode)).setText("1234");
        shadowOf(Looper.getMainLooper()).idle();
        register.findViewById(R.id.tvCompany).performClick();
        SelectCompanyActivity search = Screens.open(SelectCompanyActivity.class, started(SelectCompanyActivity.class));
        pickCompany(search);
        // Picking finishes the search and writes the name into the register screen's company
        // field.
        assertTrue(search.isFinishing());
        assertEquals("东方机械厂", ((TextView) register.findViewById(R.id.tvCompany)).getText().toString());

        ((CheckBox) register.findViewById(R.id.checkBox)).setChecked(true);
        register.findViewById(R.id.sbSubmit).performClick();
        // Waits for the main screen that follows the register.
        started(EnuoMainActivity.class);
        // The decoded form keeps its field order, with the picked company's id and name at the
        // end.
        assertTrue(body("appRegisterV3").contains("real_name=赵六&mobile=13800138000&code=1234&auto_login=1&company_id=c-7&company_name=东方机械厂"));
        assertEquals("auth-7", User.getInstance().getAuthCode());
        assertTrue(register.isFinishing());
    }

    @Test
    public void trainingPageBindsTheUserToTheChosenCompany() throws Exception {
        answers.put("getCoopCompany", COMPANIES);
        answers.put("saveUserData", "{\"status\":1}");
        UserBean user = new UserBean();
        user.setAuthCode("auth-8");
        User.getInstance().saveUserBean(user);
        JobTrainActivity train = Screens.open(JobTrainActivity.class, new Intent().putExtra("TabFlag", true));
        WebView page = ((FragmentActivity) train).getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.x5WebView);
        // The X5 WebView's getView gives the platform WebView, whose shadow holds the bridge added
        // under the name Phone.
        Object bridge = shadowOf((android.webkit.WebView) page.getView()).getJavascriptInterface("Phone");
        // bindCompany takes no arguments and is looked up as declared on the bridge's class, so
        // setAccessible lets it be invoked whatever its access.
        Method bindCompany = bridge.getClass().getDeclaredMethod("bindCompany");
        bindCompany.setAccessible(true);
        bindCompany.invoke(bridge);

        BindCompanyActivity bind = Screens.open(BindCompanyActivity.class, started(BindCompanyActivity.class));
        pickCompany(bind);
        // Saving sends saveUserData and finishes the screen.
        bind.findViewById(R.id.tvSave).performClick();
        waitFor(bind::isFinishing);
        assertTrue(body("saveUserData").contains("authCode=auth-8&update_type=company&company_name=东方机械厂"));
        // The stored user takes the bound company's id and name.
        assertEquals("c-7", User.getInstance().getUserBean().getCompany_id());
        assertEquals("东方机械厂", User.getInstance().getUserBean().getCompany());
    }
}
