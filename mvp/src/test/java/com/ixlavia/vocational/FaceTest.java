/*
 * Drives the face screens from outside, as the web page and the course list would. Each test
 * registers a server answer, starts FaceAuthActivity or FaceRecognActivity through a bridge call
 * or an intent, and feeds it a picture through the camera's own callback path. It then checks the
 * recorded request and what happens on the page afterwards. State shared across tests is the
 * signed-in user (auth code "auth-4") and the open CustomWebActivity, set up before each test and
 * cleared after it.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.learnservice.LearnTestSupport;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.StudyInfoBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.ui.activity.CourseDetail3Activity;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.FaceAuthActivity;
import com.ixlavia.vocational.mvp.ui.activity.FaceRecognActivity;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Locale;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Face enrolment and face check-in as the web page and the course lists start them: with no camera
 * here, the picture is handed on as the camera hands it; the saved picture goes to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceTest extends LearnTestSupport {
    /**
     * Shadow of the system WebView under the opened page, used to read the last loaded URL and the
     * reload count.
     */
    private ShadowWebView page;
    /**
     * The object the page's WebView exposes as "Phone"; call reaches its methods by reflection.
     */
    private Object bridge;

    @Before
    public void openThePage() {
        // the folders that the main screen makes once storage is granted
        FileUtils.createOrExistsDir(Constants.DownLoadPath);
        FileUtils.createOrExistsDir(Constants.LubanPath);
        // "auth-4" is the token each test later expects to find in the request body or the token
        // header.
        UserBean user = new UserBean();
        user.setAuthCode("auth-4");
        User.getInstance().saveUserBean(user);
        CustomWebActivity web = Screens.open(CustomWebActivity.class,
                new Intent().putExtra(CustomWebActivity.EXTRA_URL, "http://h5.example/app/face"));
        page = shadowOf((android.webkit.WebView) ((WebView) web.findViewById(R.id.x5WebView)).getView());
        bridge = page.getJavascriptInterface("Phone");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        // Logging out clears the saved user, so the next test starts signed out.
        User.getInstance().logout();
    }

    /**
     * Invokes every declared bridge method whose name and parameter count match. It then runs the
     * main looper and expects the next started activity to be the given screen, opening it with
     * that same intent so the screen gets its extras. If nothing was started, intent is null and
     * the test fails on getComponent.
     */
    private <T extends Activity> T call(Class<T> screen, String name, Object... args) throws Exception {
        for (Method method : bridge.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                method.invoke(bridge, args);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Screens.open(screen, intent);
    }

    /** Hands the camera view a taken picture as its engine does, saves it, waits for the answer. */
    private static TextView takeAndSave(Activity screen, String done) throws Exception {
        TextView take = screen.findViewById(R.id.sbTake);
        assertEquals("开始拍摄", take.getText().toString());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 40 by 40 blank bitmap is compressed to JPEG at quality 90 and stands as the taken
        // photo, since there is no camera here.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // PictureResult.Stub has a non-public constructor, so it is created by reflection and its
        // data and format are set directly.
        Constructor<PictureResult.Stub> stubs = PictureResult.Stub.class.getDeclaredConstructor();
        stubs.setAccessible(true);
        PictureResult.Stub picture = stubs.newInstance();
        picture.data = jpeg.toByteArray();
        picture.format = PictureFormat.JPEG;
        // CameraView's private callbacks object is fetched and its dispatchOnPictureTaken is
        // called, which is the path a real capture goes through.
        Field callbacks = CameraView.class.getDeclaredField("mCameraCallbacks");
        callbacks.setAccessible(true);
        Object camera = callbacks.get(screen.findViewById(R.id.camera));
        Method taken = camera.getClass().getDeclaredMethod("dispatchOnPictureTaken", PictureResult.Stub.class);
        taken.setAccessible(true);
        taken.invoke(camera, picture);
        // The first label change shows the picture was accepted. The photo view must also be
        // visible before the save is tapped.
        waitFor(() -> "保存，进入下一步".equals(take.getText().toString()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivFace).getVisibility());
        take.performClick();
        // The second wait covers the upload and the server's answer, which end with the given done
        // label.
        waitFor(() -> done.equals(take.getText().toString()));
        assertEquals(done, take.getText().toString());
        return take;
    }

    @Test
    public void enrolledFaceGoesToTheServerAndBackToThePage() throws Exception {
        answer("/openapis/faceCheckInit", "{\"status\":1}");
        FaceAuthActivity face = call(FaceAuthActivity.class, "faceAuth");
        TextView take = takeAndSave(face, "认证成功，进入下一步");
        // The decoded form body is cut down to the data URL after imgBase64, and the regex
        // requires at least 100 characters of it. Whitespace is removed because the base64 text
        // may contain line breaks.
        String image = URLDecoder.decode(takeAnswered().getBody().readUtf8(), "UTF-8")
                .replaceAll("(?s)auth_token=auth-4&imgBase64=(data:image/jpeg;base64,.{100,})", "$1").replaceAll("\\s", "");
        take.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(face.isFinishing());
        assertEquals("javascript:ZgjyAppSdk.zgjyAppCallback('{\"type\":\"faceAuth\",\"result\":{\"auth\":true,\"imgStr\":\"" + image
                + "\"}}')", page.getLastLoadedUrl().replaceAll("\\\\[rn]", "").replace("\\u003d", "="));
    }

    @Test
    public void clockInComparesTheFaceAndReloadsThePage() throws Exception {
        answer("/openapis/faceCheckCompare", "{\"status\":1}");
        // The bridge is called with true, "pc-7" and a page URL. Success should end in exactly one
        // reload of the web page.
        FaceRecognActivity face = call(FaceRecognActivity.class, "faceClocked", true, "pc-7", "http://h5.example/app/auth");
        TextView take = takeAndSave(face, "打卡成功，进入下一步");
        String sent = URLDecoder.decode(takeAnswered().getBody().readUtf8(), "UTF-8");
        assertTrue(sent.startsWith("auth_token=auth-4&imgBase64=data:image/jpeg;base64,"));
        // The compare request carries the token and the image data URL as form fields, plus
        // terminal=android.
        assertTrue(sent.contains("&terminal=android"));
        take.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(face.isFinishing());
        assertEquals(1, page.getReloadInvocations());
    }

    @Test
    public void courseClockInOnTheSocietyPlatformIsKeptForTheDayAndOpensTheCourse() throws Exception {
        // The society platform answers with code 200 and a data object, a different shape from the
        // main host's status field.
        answer("/faceCheck/compare", "{\"code\":200,\"data\":{\"ok\":1}}");
        User.getInstance().getUserBean().setUcid("u-4");
        StudyInfoBean course = new StudyInfoBean();
        course.setProjectClassId("pc-8");
        course.setSuperviseType(2);
        // as the course list of the web page and the training page start it
        FaceRecognActivity face = Screens.open(FaceRecognActivity.class, new Intent().putExtra("StudyInfo", course).putExtra("Type", 2));
        TextView take = takeAndSave(face, "打卡成功，进入下一步");
        RecordedRequest compare = takeAnswered();
        // On this platform the auth code goes in the token header, while itemId and ucid go in the
        // form body.
        assertEquals("auth-4", compare.getHeader("token"));
        assertTrue(URLDecoder.decode(compare.getBody().readUtf8(), "UTF-8").matches("itemId=pc-8&ucid=u-4&imgBase64=data:image/jpeg;base64,(?s).+&terminal=android"));
        take.performClick();
        assertEquals(CourseDetail3Activity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The disk cache key is the ucid followed by today's date in yyyy-MM-dd, and its value
        // "true" marks that day's check-in.
        String today = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE));
        assertEquals("true", CacheDiskUtils.getInstance().getString("u-4" + today));
    }
}
