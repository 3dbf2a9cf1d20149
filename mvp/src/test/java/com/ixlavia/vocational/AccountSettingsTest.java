/*
 * Robolectric tests that drive the settings screen, the profile screen and the main screen's IM
 * tab against the mock server of AccountTestSupport, queuing answers with reply and waiting for
 * the app's requests with take. JUnit runs the superclass's @Before first, so its logout happens
 * before signIn stores the user whose auth code, ucid, phone and name the assertions later find in
 * request bodies, URLs and views. Most tests click a view, then wait on the main looper until a
 * dialog, a request, a started screen or a stored user value shows the outcome.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.ui.activity.CancelAccountActivity;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.MainActivity;
import com.ixlavia.vocational.mvp.ui.activity.SettingActivity;
import com.ixlavia.vocational.mvp.ui.activity.UserInfoActivity;
import com.ixlavia.vocational.mvp.ui.activity.WorkSignatureActivity;
import com.tencent.smtt.sdk.WebView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The signed-in user's settings (update check, cache, agreements, closing the account), the
 * profile screen's avatar, and the IM tab's motto, with the server's answers.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest extends AccountTestSupport {
    /**
     * Shared by the tests for its queue of started activities and for its cache directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        // Each field set here is checked later: auth-7 in the unsubscribe body, u-7 in the upload
        // body, the phone in the cancel page's URL and the name on the profile.
        UserBean user = new UserBean();
        user.setAuthCode("auth-7");
        user.setUcid("u-7");
        user.setPhone("13800138000");
        user.setName("赵六");
        User.getInstance().saveUserBean(user);
    }

    /** Presses the second (confirming) button of the showing FlycoDialog. */
    private static void confirm() {
        // Walks the dialog's view tree by position: the content view's first child is the dialog
        // body, its third child the button row, and that row's second child the confirming button;
        // a change to the dialog's layout makes this click a different view or fail with a cast
        // error.
        ViewGroup dialog = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) dialog.getChildAt(2)).getChildAt(1).performClick();
    }

    @Test
    public void updateCheckOffersTheNewerVersion() throws Exception {
        // The offered version 9.9.9 is what both the dialog's title and the expected apk name
        // update_9.9.9.apk carry.
        reply("/appstore/getnewapp.do", "{\"versionName\":\"9.9.9\",\"url\":\"http://dl.example/a.apk\",\"content\":\"修复问题\",\"isForce\":\"0\"}");
        SettingActivity setting = Screens.open(SettingActivity.class);
        setting.findViewById(R.id.superCheck).performClick();
        // take idles the main looper between polls, so the click's request can go out; the form
        // body must carry the app's update code.
        assertTrue(take("/appstore/getnewapp.do").getBody().readUtf8().contains("formMap.appcode=" + AppConstants.UPDATE_CODE));
        // the loading dialog is an AlertDialog too
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否升级到9.9.9版本？", shadowOf(offer).getTitle().toString());
        assertTrue(shadowOf(offer).getMessage().toString().contains("修复问题"));
    }

    @Test
    public void apkDownloadAnsweredNotFoundIsAnErrorAndLeavesNoApk() throws Exception {
        // Same offer as in the update-check test; only getnewapp.do is given a reply here.
        reply("/appstore/getnewapp.do", "{\"versionName\":\"9.9.9\",\"url\":\"http://dl.example/a.apk\",\"content\":\"修复问题\",\"isForce\":\"0\"}");
        SettingActivity setting = Screens.open(SettingActivity.class);
        setting.findViewById(R.id.superCheck).performClick();
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        // Runs the work left queued by showing the offer before its button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        // Empties the queue of started activities so the last assertion sees only what follows the
        // failed download, which must be nothing.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screen's own starts
        }
        // the server answers the apk's path with 404
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // take gives null after 100 polls of 50 ms each, about five seconds, so a non-null result
        // shows the download request reached the server.
        assertTrue(take("/a.apk") != null);
        // The failure is logged asynchronously, so the log is polled before the exact message with
        // the 404 code is checked.
        waitFor(() -> ShadowLog.getLogsForTag("UpdateAppManager").stream().anyMatch(log -> log.msg.startsWith("download failed")));
        assertTrue(ShadowLog.getLogsForTag("UpdateAppManager").stream().anyMatch(log -> log.msg.equals("download failed: code: 404")));
        // The apk is looked for in the external cache directory when there is one, else in the
        // internal cache.
        File dir = setting.getExternalCacheDir() != null ? setting.getExternalCacheDir() : setting.getCacheDir();
        assertFalse(new File(dir, "update_9.9.9.apk").exists());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void cacheIsClearedOnceConfirmed() throws Exception {
        // 4096 bytes in the cache make the size shown on the row differ before and after clearing.
        File cached = new File(app.getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity setting = Screens.open(SettingActivity.class);
        SuperTextView cache = setting.findViewById(R.id.superCache);
        // The row's right text shows the cache size.
        String before = cache.getRightString();
        cache.performClick();
        confirm();
        assertFalse(cached.exists());
        assertNotEquals(before, cache.getRightString());
    }

    @Test
    public void agreementOpensInTheWebShell() {
        // The privacy row starts the web shell with the agreement page's URL as its extra.
        Screens.open(SettingActivity.class).findViewById(R.id.stvPrivacy).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra(CustomWebActivity.EXTRA_URL).endsWith("/privacy_agreement.html"));
    }

    @Test
    public void closingTheAccountSignsOutToTheLogin() throws Exception {
        // The key carries the query, as the account requests share /index.php and differ only by
        // it.
        reply("/index.php?s=apiv&c=api&m=unsubscribe", "{\"status\":1}");
        Screens.open(SettingActivity.class).findViewById(R.id.tvCancellation).performClick();
        // next asserts that the screen just started is CancelAccountActivity and opens it with
        // that Intent.
        CancelAccountActivity cancel = next(CancelAccountActivity.class);
        // The page URL is built from the cancel URL constant, the phone saved in signIn and the
        // app name.
        assertEquals(AppConstants.Cancel_URL + "phone=13800138000&appName=" + AppConstants.APP_NAME,
                ((WebView) cancel.findViewById(R.id.x5WebView)).getUrl());
        cancel.findViewById(R.id.sbCancel).performClick();
        confirm();
        assertTrue(take("/index.php?s=apiv&c=api&m=unsubscribe").getBody().readUtf8().contains("authCode=auth-7"));
        // Sign-out follows the server's status 1 asynchronously, so the test waits until the
        // screen finishes.
        waitFor(cancel::isFinishing);
        assertFalse(User.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileShowsTheUserAndUploadsThePickedAvatar() throws Exception {
        reply("/index.php?s=apiv&c=api&m=appUploadImage", "{\"status\":1,\"url\":\"http://img.example/a.png\"}");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // nothing in the program opens it: by its Intent
        UserInfoActivity info = Screens.open(UserInfoActivity.class, new Intent(app, UserInfoActivity.class));
        // The name comes from the user saved in signIn.
        assertEquals("赵六", ((SuperTextView) info.findViewById(R.id.stvName)).getRightString());
        info.findViewById(R.id.rlHead).performClick();
        // The picker is started for a result; its Intent is kept so it can be answered.
        waitFor(() -> shadowOf(info).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        // A real 40 by 40 JPEG on disk gives the upload an image to read.
        File photo = new File(app.getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<BaseMedia> medias = new ArrayList<>();
        medias.add(new BaseMedia(photo.getPath()));
        // Answers the picker as Boxing does, with the chosen media list under its result extra.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(Boxing.EXTRA_RESULT, medias));

        assertTrue(take("/index.php?s=apiv&c=api&m=appUploadImage").getBody().readUtf8().contains("ucid=u-7"));
        // The avatar is stored from the reply's url once the answer is handled, so it is polled
        // for.
        waitFor(() -> "http://img.example/a.png".equals(User.getInstance().getUserBean().getAvatar()));
        assertEquals("http://img.example/a.png", User.getInstance().getUserBean().getAvatar());
    }

    @Test
    public void imTabsMottoIsEditedAndShown() throws Exception {
        // The IM login answers with token im-tok and account u6; the token must come back as the
        // access-token header and the account in the motto query.
        reply("/api/user/login", "{\"code\":\"200\",\"token\":\"im-tok\",\"data\":{\"account\":\"u6\",\"name\":\"赵六\","
                + "\"gender\":\"1\",\"motto\":\"\",\"email\":\"\",\"telephone\":\"\",\"code\":\"d1\",\"version\":\"1\"}}");
        reply("/api/user/u6", "{\"code\":200,\"data\":{\"motto\":\"忙碌中\"}}");
        reply("/api/user/updateMotto", "{\"code\":200}");
        // The IM service is looked up through ARouter by its interface and signed in with the
        // app's auth code.
        CoupleInfoService im = ARouter.getInstance().navigation(CoupleInfoService.class);
        im.login("auth-7");
        // Waits until the login answer has set the IM account.
        waitFor(() -> im.getImAccount() != null);
        MainActivity main = Screens.open(MainActivity.class);
        main.findViewById(R.id.tab_subsidy).performClick();
        // The tab's fragment is found under the tag "3" once the click is handled.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("3") != null);
        TextView work = main.getSupportFragmentManager().findFragmentByTag("3").getView().findViewById(R.id.tvWork);
        // The motto 忙碌中 comes from the /api/user/u6 reply.
        waitFor(() -> "忙碌中".contentEquals(work.getText()));

        work.performClick();
        WorkSignatureActivity signature = next(WorkSignatureActivity.class);
        EditText motto = signature.findViewById(R.id.etWork);
        assertEquals("忙碌中", motto.getText().toString());
        motto.setText("出差中");
        ((CommonTitleBar) signature.findViewById(R.id.titleBar)).getRightTextView().performClick();
        RecordedRequest save = take("/api/user/updateMotto");
        // The motto goes in the query, percent-encoded as UTF-8; the account u6 comes from the
        // login reply.
        assertEquals("/api/user/updateMotto?account=u6&motto=%E5%87%BA%E5%B7%AE%E4%B8%AD", save.getPath());
        assertEquals("im-tok", save.getHeader("access-token"));
        // After the save the tab shows the new motto and the editor is finishing.
        waitFor(() -> "出差中".contentEquals(work.getText()));
        assertTrue(signature.isFinishing());
        // Ends the IM session the test started with login.
        im.logout();
    }
}
