/*
 * Checks that tapping an entry in a group's file list downloads a file that is not yet on the
 * device and then opens it. The server stub returns a one-entry list whose FILE_URL points back at
 * the same mock server, so the download reads the "PLAN" body. The test then follows the started
 * Intents through the whole path: file list, then the show-file screen, which writes the file and
 * starts a viewer.
 */
package com.ixlavia.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.mvp.ui.activity.IMGroupFileActivity;
import com.ixlavia.im.mvp.ui.activity.IMShowNormalFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/**
 * A group's file list: a file not yet on the device is downloaded to the download folder and then
 * opened in the app the system offers.
 */
@RunWith(RobolectricTestRunner.class)
public class ImGroupFileTest extends ImTestSupport {

    @Test
    public void aFileNotOnTheDeviceIsDownloadedAndOpened() throws Exception {
        // The list entry's FILE_URL below points here, so the download is answered by the mock
        // server with this four-byte body.
        answer("/files/plan.pdf", "PLAN");
        answer("/message/file/list", "{\"success\":true,\"content\":[{\"ID\":\"f1\",\"TITLE\":\"plan.pdf\",\"FILE_URL\":\""
                + server.url("/files/plan.pdf") + "\"}]}");
        IMHelper.getInstance().setCurrentUserName("s1001");
        File target = new File(Constants.DownLoadPath, "plan.pdf");
        // Removing any earlier copy means the content checked at the end must come from this run's
        // download, and the file really is absent from the device.
        target.delete();
        // as the group info's "群文件" row starts it
        ActivityController<IMGroupFileActivity> files = Robolectric.buildActivity(IMGroupFileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IMGroupFileActivity.class).putExtra(IMGroupFileActivity.EXTRA_IM_GROUP_ID, "g700")).setup();
        RecyclerView list = files.get().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The RecyclerView creates no view holders until it is measured and laid out, so without
        // these two lines findViewHolderForAdapterPosition(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The list screen starts the show-file screen itself, so its Intent is read from that
        // activity's shadow and then built by hand.
        Intent show = shadowOf(files.get()).getNextStartedActivity();
        assertEquals(IMShowNormalFileActivity.class.getName(), show.getComponent().getClassName());
        ActivityController<IMShowNormalFileActivity> download = Robolectric.buildActivity(IMShowNormalFileActivity.class, show).setup();
        // The show-file screen finishes once it has stored the file and handed it on, so waiting
        // for isFinishing marks the end of the download.
        waitFor(() -> download.get().isFinishing());
        assertEquals("PLAN", new String(Files.readAllBytes(target.toPath()), "UTF-8"));
        Intent view = shadowOf(download.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The viewer gets the local copy, named after the entry's TITLE, inside the download
        // folder, not the server URL.
        assertTrue(view.getData().getPath().endsWith("/download/plan.pdf"));
        download.destroy();
        files.destroy();
    }
}
