/*
 * Robolectric test of the address book: a fake provider registered under the contacts authority
 * stands for the phone's contacts, READ_CONTACTS is granted, and the property ixlavia.server is
 * set to a MockWebServer's URL. The test checks the list's rows after a forced layout, then clicks
 * a row's add button and checks the invite request and the row's new label.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.ui.activity.AddressBookActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The address book that the web shell's "addressBook" opens: the phone's contacts by first letter,
 * and inviting one to register.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    /** The phone's contacts: names and numbers. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes the caller's projection; each row has two values, name then number,
            // so addRow throws IllegalArgumentException unless exactly two columns are asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The numbers carry spaces and hyphens; the list is expected to show them without, as
            // 13800000001.
            cursor.addRow(new Object[]{"张三", "138 0000 0001"});
            cursor.addRow(new Object[]{"Alice", "139-0000-0002"});
            // An empty number, for the case of a contact that has none.
            cursor.addRow(new Object[]{"李四", ""});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // Started before its URL is read into the property.
        server.start();
        System.setProperty("ixlavia.server", server.url("/").toString());
        // Registers Contacts so that queries to the contacts authority reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    @After
    public void tearDown() throws Exception {
        Screens.closeAll();
        User.getInstance().logout();
        // Cleared so the server's address does not outlive this test.
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    /**
     * Reads a view's text in the row at a child index; this matches the adapter position only
     * while every row is laid out, which the 2000-pixel layout gives for two rows.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void contactsByLetterAndInvitingOne() throws Exception {
        UserBean user = new UserBean();
        user.setAuthCode("auth-5");
        User.getInstance().saveUserBean(user);
        // The one queued answer, for the invite request.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\"}"));

        AddressBookActivity activity = Screens.open(AddressBookActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Measured and laid out by hand, as no window does it, so the RecyclerView creates its row
        // views.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // the contact without a number is left out; "Alice" (A) comes before 张三 (Z)
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Alice", text(list, 0, R.id.addressName));
        assertEquals("A", text(list, 0, R.id.catalogArea));
        assertEquals("张三", text(list, 1, R.id.addressName));
        assertEquals("Z", text(list, 1, R.id.catalogArea));
        assertEquals("13800000001", text(list, 1, R.id.addressPhone));

        list.getChildAt(1).findViewById(R.id.sbAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // takeRequest returns null after five seconds without a request.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/invite/inviteRegisterByForm", request.getPath());
        String body = request.getBody().readUtf8();
        // The invite goes as JSON with the contact's name, the stripped number and the saved auth
        // code.
        assertTrue(body, body.contains("\"name\":\"张三\"") && body.contains("\"phone\":\"13800000001\"")
                && body.contains("\"authCode\":\"auth-5\""));
        // Polls up to 50 times, 100 ms apart, laying out again each time so the rebound row shows
        // its new label.
        for (int i = 0; i < 50 && !"已添加".equals(text(list, 1, R.id.sbAdd)); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
        }
        assertEquals("已添加", text(list, 1, R.id.sbAdd));
        // The other row keeps its label.
        assertEquals("添加", text(list, 0, R.id.sbAdd));
    }
}
