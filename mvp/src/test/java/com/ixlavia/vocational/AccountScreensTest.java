/*
 * Walks the vocational app's account screens under Robolectric, typing into fields and clicking as
 * a user would, against answers registered with reply. Each test opens a screen, follows the next
 * started activity with next and waits for a screen to finish. It then reads the request body with
 * take and checks the form fields and what the User singleton holds. Because User is shared across
 * tests, each test saves what it needs, and forgetTheLocation clears the location afterwards.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.ui.activity.BindPhoneActivity;
import com.ixlavia.vocational.mvp.ui.activity.ForgetPassWordActivity;
import com.ixlavia.vocational.mvp.ui.activity.InitSettingActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginInitSettingActivity;
import com.ixlavia.vocational.mvp.ui.activity.PassWordLoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegisterActivity;
import com.ixlavia.vocational.mvp.ui.activity.SetPassWordActivity;
import com.ixlavia.vocational.mvp.ui.event.RegionEvent;
import com.ixlavia.vocational.mvp.ui.event.SelectCompanyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;


/**
 * Signing in with a password, resetting and setting it, binding a phone to a WeChat account and
 * completing the profile, each entered as the program does, with the server's answers.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends AccountTestSupport {
    /**
     * Common prefix of the index.php calls; the method name is appended, as in INDEX + "sendsms".
     */
    private static final String INDEX = "/index.php?s=apiv&c=api&m=";

    /**
     * setText fires the field's text watchers just as typing would, without key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void passwordLoginFromTheCodeLoginSignsTheUserIn() throws Exception {
        // The login answer gives a token, and the follow-up user call gives the authCode that User
        // keeps.
        reply("/openapis/login", "{\"status\":1,\"data\":{\"auth_token\":\"tok-1\"}}");
        reply("/openapis/user", "{\"status\":1,\"data\":{\"authCode\":\"auth-1\",\"phone\":\"13800138000\"}}");
        // Starts from the code login and switches to the password login through its link.
        Screens.open(LoginActivity.class).findViewById(R.id.tvPwLogin).performClick();
        PassWordLoginActivity login = next(PassWordLoginActivity.class);
        type(login, R.id.etPhone, "13800138000");
        type(login, R.id.etPw, "abc123");
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.sbLogin).performClick();
        // Finishing the screen is the sign of a completed sign-in.
        waitFor(login::isFinishing);

        // The login body is form-encoded, with the account type and the typed password.
        String body = take("/openapis/login").getBody().readUtf8();
        assertTrue(body, body.contains("type=account") && body.contains("password=abc123"));
        // The stored code comes from the /openapis/user answer, not from the login's auth_token.
        assertEquals("auth-1", User.getInstance().getAuthCode());
        assertTrue(login.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        reply(INDEX + "sendsms", "{\"status\":1}");
        reply("/openapis/forgetPwd", "{\"status\":1}");
        Screens.open(PassWordLoginActivity.class).findViewById(R.id.tvForgetPw).performClick();
        ForgetPassWordActivity forget = next(ForgetPassWordActivity.class);
        type(forget, R.id.etPhone, "13800138000");
        forget.findViewById(R.id.sbPhoneCode).performClick();
        // The SMS request is taken right after the click, before waiting for the countdown.
        assertTrue(take(INDEX + "sendsms").getBody().readUtf8().contains("mobile=13800138000"));
        // After sending, the code button's text turns into a countdown in seconds.
        waitFor(() -> ((TextView) forget.findViewById(R.id.sbPhoneCode)).getText().toString().contains("秒"));

        type(forget, R.id.etPhoneCode, "5678");
        type(forget, R.id.etPw, "abc123");
        type(forget, R.id.etPwAgain, "abc123");
        forget.findViewById(R.id.sbSubmit).performClick();
        waitFor(forget::isFinishing);
        String body = take("/openapis/forgetPwd").getBody().readUtf8();
        // password2 carries the repeated password.
        assertTrue(body, body.contains("code=5678") && body.contains("password2=abc123"));
        assertTrue(forget.isFinishing());
    }

    @Test
    public void newWeChatMemberBindsAPhoneThenCompletesTheProfile() throws Exception {
        reply(INDEX + "bindWeixin", "{\"status\":1,\"data\":{\"authCode\":\"auth-2\",\"ucid\":\"u-2\",\"new_member\":true}}");
        reply("/member/syncMember", "{\"code\":200}");
        reply(INDEX + "convertRegion", "{\"status\":1,\"data\":{\"code\":\"440000,440100\"}}");
        reply(INDEX + "appInfoInit", "{\"status\":1}");
        // the WeChat sign-in's answer for an account without a phone
        Screens.open(LoginActivity.class).weChatLoginDone("open-2");
        // The bind screen is opened because the WeChat answer has no phone for this account.
        BindPhoneActivity bind = next(BindPhoneActivity.class);
        type(bind, R.id.etPhone, "13800138000");
        type(bind, R.id.etPhoneCode, "1234");
        bind.findViewById(R.id.sbSubmit).performClick();
        waitFor(bind::isFinishing);
        String body = take(INDEX + "bindWeixin").getBody().readUtf8();
        assertTrue(body, body.contains("open_id=open-2") && body.contains("phone=13800138000") && body.contains("code=1234"));
        // syncMember is sent as JSON carrying the ucid from the bind answer.
        assertTrue(take("/member/syncMember").getBody().readUtf8().contains("\"ucid\":\"u-2\""));

        // the profile form takes the region of the located city and the picked company
        MyLocationBean location = new MyLocationBean();
        location.setProvince("广东省");
        location.setCity("广州市");
        // Set before next builds the profile form, which sends the region conversion as soon as it
        // opens.
        User.getInstance().setLocationBean(location);
        // new_member true in the bind answer sends the user on to this profile form.
        InitSettingActivity init = next(InitSettingActivity.class);
        // The located names are sent URL-encoded in region_names.
        assertTrue(take(INDEX + "convertRegion").getBody().readUtf8().contains("region_names=%E5%B9%BF%E4%B8%9C%E7%9C%81%2C"));
        // Posted with the "SelectCompany" tag, as the company picker would answer.
        EventBus.getDefault().post(new SelectCompanyEvent("华联", "c-1"), "SelectCompany");
        TextView company = init.findViewById(R.id.tvCompany);
        // the loading dialog closes once the region's code has come back
        waitFor(() -> company.length() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        type(init, R.id.etName, "王五");
        type(init, R.id.etPw, "abc123");
        init.findViewById(R.id.sbSubmit).performClick();
        waitFor(init::isFinishing);
        body = take(INDEX + "appInfoInit").getBody().readUtf8();
        // region_id is the last code of convertRegion's "440000,440100", that is 440100.
        assertTrue(body, body.contains("authCode=auth-2") && body.contains("password=abc123") && body.contains("region_id=440100"));
        // The picked company's name is saved into the user bean.
        assertEquals("华联", User.getInstance().getUserBean().getCompany());
    }

    @After
    public void forgetTheLocation() {
        // User is a singleton, so without this the location set in one test would remain for the
        // next.
        User.getInstance().setLocationBean(null);
    }

    @Test
    public void registeredUserPicksCompanyAndRegion() throws Exception {
        reply(INDEX + "appInfoInit", "{\"status\":1}");
        UserBean user = new UserBean();
        user.setAuthCode("auth-3");
        // The saved authCode is what the form later sends as authCode.
        User.getInstance().saveUserBean(user);
        // as the registration opens it; the company and region screens answer by their events
        LoginInitSettingActivity init = Screens.open(LoginInitSettingActivity.class, new Intent());
        EventBus.getDefault().post(new SelectCompanyEvent("华联", "c-3"), "SelectCompany");
        // RegionEvent carries province code, city code, city and province; the screen shows
        // province then city, and sends the city code 440300 as region_id.
        EventBus.getDefault().post(new RegionEvent("440000", "440300", "深圳市", "广东省"), "Region");
        TextView region = init.findViewById(R.id.tvRegion);
        waitFor(() -> region.length() > 0);
        assertEquals("广东省深圳市", region.getText().toString());
        init.findViewById(R.id.sbSubmit).performClick();
        waitFor(init::isFinishing);

        String body = take(INDEX + "appInfoInit").getBody().readUtf8();
        assertTrue(body, body.contains("authCode=auth-3") && body.contains("region_id=440300"));
        // The company id from the event is saved into the user bean.
        assertEquals("c-3", User.getInstance().getUserBean().getCompany_id());
        assertTrue(init.isFinishing());
    }

    @Test
    public void firstPasswordIsSetThenTheUserLogsInAgain() throws Exception {
        reply("/openapis/changePwd", "{\"status\":1}");
        UserBean user = new UserBean();
        user.setAuthCode("auth-4");
        // The saved authCode is sent as auth_token.
        User.getInstance().saveUserBean(user);
        SetPassWordActivity set = Screens.open(SetPassWordActivity.class, new Intent());
        type(set, R.id.etPw, "abc123");
        type(set, R.id.etPwAgain, "abc123");
        set.findViewById(R.id.sbSubmit).performClick();
        waitFor(set::isFinishing);

        String body = take("/openapis/changePwd").getBody().readUtf8();
        assertTrue(body, body.contains("auth_token=auth-4") && body.contains("password2=abc123"));
        // Setting the first password logs the user out and reopens the login with HidePhone set.
        assertFalse(User.getInstance().isLogin());
        assertTrue(next(LoginActivity.class).getIntent().getBooleanExtra("HidePhone", false));
    }

    @Test
    public void lettersOnlyPasswordIsRefusedAndAnUnknownAccountIsSentToRegister() throws Exception {
        // No changePwd answer is registered here; the letters-only password is refused with a
        // dialog.
        SetPassWordActivity set = Screens.open(SetPassWordActivity.class, new Intent());
        type(set, R.id.etPw, "abcdef");
        type(set, R.id.etPwAgain, "abcdef");
        set.findViewById(R.id.sbSubmit).performClick();
        // The message is the first child of the dialog's own layout, under its content frame.
        ViewGroup dialog = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("密码格式有误", ((TextView) dialog.getChildAt(0)).getText().toString());

        // A status of 0 with this message makes the login screen send the user to registration.
        reply("/openapis/login", "{\"status\":0,\"msg\":\"该账号不存在\"}");
        PassWordLoginActivity login = Screens.open(PassWordLoginActivity.class);
        type(login, R.id.etPhone, "13800138000");
        type(login, R.id.etPw, "abc123");
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.sbLogin).performClick();
        // take returning non-null shows the login request was actually sent.
        assertTrue(take("/openapis/login") != null);
        // peek waits without consuming the intent, so the following get still returns it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
