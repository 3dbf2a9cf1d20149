/*
 * Drives the chat, contacts, organisation, moments, settings, search and notification screens
 * under Robolectric, with signIn and answer from the shared test support setting up the user and
 * the mock server. Each screen is reached the way the program reaches it: a click, an ARouter
 * route or a pushed broadcast starts an intent. started then takes the next started intent, checks
 * its class and builds that screen from it. list lays out a RecyclerView so that its rows exist as
 * children. Messages fed through noticeMessage give the chat and conversation screens their rows
 * before those screens open.
 */
package com.ixlavia.couple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.farsunset.cim.sdk.android.CIMEventBroadcastReceiver;
import com.farsunset.cim.sdk.android.model.Message;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.couple.database.CoupleFriendRepository;
import com.ixlavia.couple.database.model.CoupleFriend;
import com.ixlavia.couple.mvp.ui.activity.CoupleAddressListActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleContactsActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleFileViewerActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleFriendChatActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleFriendMomentActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleGroupListActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleLookMicroServerActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleMapLocationActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleMessageSettingActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleMicroServerListActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleOrganizationActivity;
import com.ixlavia.couple.mvp.ui.activity.CouplePhotoAlbumActivity;
import com.ixlavia.couple.mvp.ui.activity.CouplePhotoVewActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleSearchActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleSystemMessageActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleVideoActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleWorkNoticeActivity;
import com.ixlavia.couple.utils.CoupleFileURLBuilder;
import com.ixlavia.couple.widget.CoupleWebImageView;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The couple screens that the chat, the contacts, the routes and the pushed messages open, each
 * showing what the server or the local database gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class CoupleScreensTest extends CoupleTestSupport {

    /** The screen that the program started last, set up as Android does. */
    private static <T extends Activity> T started(Class<T> screen) {
        // Running the main looper first lets any start posted to it happen before the next started
        // intent is taken.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails when a different screen was started, so each step checks where the click leads.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup takes the screen through create, start, resume and visible, so its views exist
        // before the test touches them.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T route(String path, Bundle extras, Class<T> screen) {
        // Navigating with the application as context starts the routed screen, which started then
        // picks up.
        ARouter.getInstance().build(path).with(extras).navigation(RuntimeEnvironment.getApplication());
        return started(screen);
    }

    private static RecyclerView list(View list) {
        // Measuring, then laying out in a fixed 480 by 2000 box, makes the RecyclerView create its
        // rows; before that, getChildAt finds none. Calling it inside waits lays out rows that
        // arrive later.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return (RecyclerView) list;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void theChatsToolsAndRowsOpenTheAlbumTheMapAndTheServersPictureAndVideo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CoupleInfoService service = signIn();
        // The first content names an image and a thumb, the second a video and an image. Both come
        // from u2, whose chat opens below, so their rows are in its list.
        service.noticeMessage("{\"id\":7,\"action\":\"0\",\"format\":\"1\",\"sender\":\"u2\",\"receiver\":\"u1\","
                + "\"content\":\"{\\\"image\\\":\\\"p1.jpg\\\",\\\"thumb\\\":\\\"t1.jpg\\\"}\",\"timestamp\":1700000000000}");
        service.noticeMessage("{\"id\":8,\"action\":\"0\",\"format\":\"8\",\"sender\":\"u2\",\"receiver\":\"u1\","
                + "\"content\":\"{\\\"video\\\":\\\"v1.mp4\\\",\\\"image\\\":\\\"v1.jpg\\\"}\",\"timestamp\":1700000001000}");
        Bundle extras = new Bundle();
        extras.putString("SOURCE_ID", "u2");
        // SOURCE_ID picks the chat partner, u2, whose two messages were just fed in.
        CoupleFriendChatActivity chat = route("/couple/CoupleFriendChatActivity", extras, CoupleFriendChatActivity.class);
        // Laid out so the picture and video rows exist for the clicks further down.
        list(chat.findViewById(R.id.chat_list));

        chat.findViewById(R.id.tool_photo).performClick();
        assertNotNull(started(CouplePhotoAlbumActivity.class).findViewById(R.id.tvSure));
        // the map screen's toolbar is its action bar, with the send button as its menu
        chat.findViewById(R.id.tool_location).performClick();
        CoupleMapLocationActivity map = started(CoupleMapLocationActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(map.getSupportActionBar());
        // The send button's text is read from inside the toolbar view.
        assertEquals("发送", text(map.findViewById(R.id.couple_TOOLBAR), R.id.button));

        // the picture and the video come from the server that the setting names
        answer("/app/file/chat-space/p1.jpg", "picture-bytes");
        answer("/app/file/chat-space/v1.mp4", "video-bytes");
        // findViewById returns the first imageView in the laid-out chat list, the picture
        // message's row.
        chat.findViewById(R.id.imageView).performClick();
        ImageView picture = started(CouplePhotoVewActivity.class).findViewById(R.id.photoView);
        // The viewer must request the picture by its name under the chat-space path.
        requestTo("/app/file/chat-space/p1.jpg");
        waitFor(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());
        // the downloader's service, bound in this process
        Application app = RuntimeEnvironment.getApplication();
        ComponentName downloader = new ComponentName(app, FileDownloadService.SeparateProcessService.class);
        // The binder of a directly built separate-process service is registered for bindService,
        // so the downloader connects inside this process.
        shadowOf(app).setComponentNameAndServiceForBindService(downloader, Robolectric.buildService(
                FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent().setComponent(downloader)));
        chat.findViewById(R.id.videoView).performClick();
        CoupleVideoActivity video = started(CoupleVideoActivity.class);
        requestTo("/app/file/chat-space/v1.mp4");
        // the thumbnail goes once the downloaded video plays; the downloader's callbacks come delayed
        for (int i = 0; i < 100 && video.findViewById(R.id.thumbnailView).getVisibility() != View.GONE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(View.GONE, video.findViewById(R.id.thumbnailView).getVisibility());
        // Unbinding drops the downloader's connection so the service is not left bound for later
        // tests.
        FileDownloader.getImpl().unBindService();
    }

    @Test
    public void aReceivedFileOpensInAnotherAppThroughTheFileProvider() throws Exception {
        CoupleInfoService service = signIn();
        // The content names the file f1 as plan.txt with size 2, which matches the two bytes
        // written into the cache below.
        service.noticeMessage("{\"id\":9,\"action\":\"0\",\"format\":\"3\",\"sender\":\"u2\",\"receiver\":\"u1\","
                + "\"content\":\"{\\\"file\\\":\\\"f1\\\",\\\"name\\\":\\\"plan.txt\\\",\\\"size\\\":2}\",\"timestamp\":1700000000000}");
        // A file with the message's name is written into the file cache before the viewer opens
        // message 9.
        File cached = new File(Constants.CACHE_DIR_FILE, "plan.txt");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), "ok".getBytes(StandardCharsets.UTF_8));
        CoupleFileViewerActivity viewer = Robolectric.buildActivity(CoupleFileViewerActivity.class, new Intent().putExtra("id", 9L)).setup().get();
        viewer.findViewById(R.id.openFileButton).performClick();
        // The file goes to the other app as a content URI under the app's FileProvider authority,
        // not as a file path.
        Uri opened = shadowOf(viewer).getNextStartedActivity().getData();
        assertEquals("content", opened.getScheme());
        assertEquals("com.ixlavia.vocational.fileprovider", opened.getAuthority());
    }

    @Test
    public void aFriendsMomentsShowEachMomentsDateAndFirstPicture() throws Exception {
        signIn();
        // Noon on 5 March in the default time zone, which the row shows as day 05 and month 03.
        long time = new GregorianCalendar(2023, Calendar.MARCH, 5, 12, 0).getTimeInMillis();
        // The first moment's content lists one picture with thumb t1.jpg; the second moment has no
        // content.
        answer("/api/moment/list/other/u2/0", "{\"code\":\"200\",\"dataList\":[{\"id\":1,\"account\":\"u2\",\"text\":\"春游\",\"timestamp\":" + time
                + ",\"content\":\"[{\\\"thumb\\\":\\\"t1.jpg\\\",\\\"image\\\":\\\"p1.jpg\\\"}]\"},{\"id\":2,\"account\":\"u2\",\"text\":\"早安\",\"timestamp\":" + time + "}]}");
        // The friend record for u2 comes from the local repository and is passed as an extra keyed
        // by the class name.
        CoupleFriendMomentActivity moments = Robolectric.buildActivity(CoupleFriendMomentActivity.class, new Intent()
                .putExtra(CoupleFriend.class.getName(), CoupleFriendRepository.queryFriend("u2"))).setup().get();
        RecyclerView rows = list(moments.findViewById(R.id.momentListView));
        // Two moments give three children, so one row comes before the moments, which sit at 1 and
        // 2.
        waitFor(() -> list(rows).getChildCount() >= 3);
        View pictured = rows.getChildAt(1);
        assertEquals("05", text(pictured, R.id.day));
        assertEquals("03", text(pictured, R.id.month));
        // The thumbnail loads the moment-space URL of the thumb, not of the full image.
        assertEquals(CoupleFileURLBuilder.getFileUrl("moment-space", "t1.jpg"), ((CoupleWebImageView) pictured.findViewById(R.id.thumbnailView)).getUrl());
        // The moment without content hides its thumbnail entirely.
        assertEquals(View.GONE, rows.getChildAt(2).findViewById(R.id.thumbnailView).getVisibility());
    }

    @Test
    public void theContactsOpenTheGroupsThePublicAccountsAndTheOrganisation() throws Exception {
        // The answers are ready before signIn; the wait below holds until at least five requests
        // have reached the server.
        answer("/api/base", "{\"code\":\"200\",\"groupList\":[{\"id\":31,\"name\":\"教研组\",\"founder\":\"u1\"}]}");
        answer("/api/base/org/db", "{\"code\":\"200\",\"dataList\":[{\"code\":\"d1\",\"name\":\"教务处\"}]}");
        answer("/api/microserver/list", "{\"code\":\"200\",\"dataList\":[{\"account\":\"s2\",\"name\":\"图书馆\"}]}");
        signIn();
        waitFor(() -> server.getRequestCount() >= 5);

        CoupleAddressListActivity contacts = route("/couple/CoupleAddressListActivity", new Bundle(), CoupleAddressListActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        contacts.findViewById(R.id.layoutGroup).performClick();
        // The group list is laid out before its first row is read.
        RecyclerView groups = list(started(CoupleGroupListActivity.class).findViewById(R.id.groupList));
        assertEquals("教研组", text(groups.getChildAt(0), R.id.name));
        shadowOf(Looper.getMainLooper()).idle();
        contacts.findViewById(R.id.layoutService).performClick();
        CoupleMicroServerListActivity accounts = started(CoupleMicroServerListActivity.class);
        assertEquals("图书馆", text(list(accounts.findViewById(R.id.recyclerView)).getChildAt(0), R.id.name));
        ((CommonTitleBar) accounts.findViewById(R.id.titleBar)).getRightTextView().performClick();
        CoupleLookMicroServerActivity all = started(CoupleLookMicroServerActivity.class);
        waitFor(() -> list(all.findViewById(R.id.recyclerView)).getChildCount() == 1);
        assertEquals("图书馆", text(list(all.findViewById(R.id.recyclerView)).getChildAt(0), R.id.name));

        // the contacts screen that nothing starts holds the contacts list with its organisation bar
        CoupleContactsActivity tree = Robolectric.buildActivity(CoupleContactsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The org bar is a row inside the contacts list, so it exists only after the list is laid
        // out.
        list(tree.findViewById(R.id.recyclerView)).findViewById(R.id.orgBar).performClick();
        CoupleOrganizationActivity organisation = started(CoupleOrganizationActivity.class);
        assertEquals("教务处", text(list(organisation.findViewById(R.id.recyclerView)).getChildAt(0), R.id.name));
    }

    @Test
    public void theRoutesOpenTheMessageSettingsAndTheSearch() throws Exception {
        signIn();
        UserBean user = new UserBean();
        // The saved bean sets a company id and a netin status of 1 before the settings route
        // opens.
        user.setCompany_id("co-1");
        user.setNetin_status("1");
        User.getInstance().saveUserBean(user);
        CoupleMessageSettingActivity settings = route("/couple/MESSAGE_SETTING", new Bundle(), CoupleMessageSettingActivity.class);
        assertEquals("消息通知", ((Toolbar) settings.findViewById(R.id.couple_TOOLBAR)).getTitle().toString());
        assertNotNull(settings.getSupportActionBar());
        // The list must have at least one row once it is laid out.
        assertEquals(true, list(settings.findViewById(R.id.recyclerView)).getChildCount() > 0);

        CoupleSearchActivity search = route("/couple/SEARCH", new Bundle(), CoupleSearchActivity.class);
        CommonTitleBar titleBar = search.findViewById(R.id.titleBar);
        titleBar.getCenterSearchEditText().setText("李");
        // The search action runs the search the way the keyboard's search key would; the first
        // result must be 李四.
        titleBar.getCenterSearchEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = search.findViewById(R.id.listView);
        // A ListView also creates its rows only after measure and layout.
        results.measure(0, 0);
        results.layout(0, 0, 480, 800);
        assertEquals("李四", text(results.getChildAt(0), R.id.name));
        // Logs out so the bean saved above does not carry into later tests.
        User.getInstance().logout();
    }

    @Test
    public void pushedMessagesOpenTheSystemMessagesAndTheWorkNotices() throws Exception {
        CoupleInfoService service = signIn();
        // w1 is loaded as a work-notice account before its action 600 message arrives, and the
        // conversation list at the end shows it.
        service.loadWorkNoticeAccounts("[{\"account\":\"w1\",\"name\":\"教务通知\"}]");
        service.noticeMessage("{\"id\":12,\"action\":\"600\",\"format\":\"0\",\"sender\":\"w1\",\"receiver\":\"u1\","
                + "\"content\":\"{\\\"title\\\":\\\"放假通知\\\"}\",\"timestamp\":1700000000000}");
        // the user leaves the app: a system message pushed now is notified, and its notification opens the list;
        // blankj counts the started screens in a static that earlier tests' open screens leave behind
        Class<?> lifecycle = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
        Field instance = lifecycle.getDeclaredField("INSTANCE");
        Field started = lifecycle.getDeclaredField("mForegroundCount");
        instance.setAccessible(true);
        started.setAccessible(true);
        // Zeroing the count clears screens left started by earlier tests; the screen started and
        // then stopped next leaves the app counted as in the background.
        started.setInt(instance.get(null), 0);
        Robolectric.buildActivity(FragmentActivity.class).setup().pause().stop();
        // The message is built as the CIM SDK delivers it, with action 2 from system, and is sent
        // as the SDK's received-message broadcast.
        Message pushed = new Message();
        pushed.setId(13);
        pushed.setAction("2");
        pushed.setFormat("0");
        pushed.setSender("system");
        pushed.setReceiver("u1");
        pushed.setContent("欢迎加入");
        pushed.setTimestamp(1700000001000L);
        Intent broadcast = new Intent(CIMEventBroadcastReceiver.ACTION_MESSAGE_RECEIVED);
        broadcast.putExtra(CIMEventBroadcastReceiver.KEY_DATA, pushed);
        RuntimeEnvironment.getApplication().sendBroadcast(broadcast);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // the notification waits for the source's icon
        waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        // Sending the notification's content intent starts the system message list, as a tap
        // would.
        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        CoupleSystemMessageActivity system = started(CoupleSystemMessageActivity.class);
        assertEquals("欢迎加入", text(list(system.findViewById(R.id.recyclerView)).getChildAt(0), R.id.content));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The conversation list is a fragment reached by route; commitNow attaches it at once so
        // its view exists for the lookup.
        Fragment conversations = (Fragment) ARouter.getInstance().build("/couple/Couple_Conversation").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, conversations).commitNow();
        // The first conversation row is the work-notice one from w1, and clicking it opens the
        // work notices.
        list(conversations.getView().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        CoupleWorkNoticeActivity notices = started(CoupleWorkNoticeActivity.class);
        assertEquals("放假通知", text(list(notices.findViewById(R.id.recyclerView)).getChildAt(0), R.id.tvTitle));
    }
}
