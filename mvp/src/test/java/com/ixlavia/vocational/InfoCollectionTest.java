/*
 * Opens the two evidence screens with a project id against canned server answers. It checks three
 * things: the requests carry the id, the photo and video counters read "count/limit" from a list
 * and a config answer, and a photo handed back as the picker's result is uploaded. pickPhoto works
 * for both screens and stands in for the picker by returning a result intent. The answers are
 * registered with reply, and take fetches the request recorded for a path. The second screen
 * differs from the first in uploading the file first and then adding its returned URL to the
 * user's data, and in reloading the list after a delete.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.blankj.utilcode.util.FileUtils;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.vocational.mvp.ui.activity.InfoCollection2Activity;
import com.ixlavia.vocational.mvp.ui.activity.InfoCollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The study evidence pages that the web page opens for a training project (perfectInfo: the main
 * host's; goCollegeStudyDataUpload: the society platform's): the photos and videos already sent,
 * counted against the project's limits in each header, and a picked photo uploaded for the project.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoCollectionTest extends AccountTestSupport {

    /** Picks a photo in the screen's picker, as the user does after tapping its upload button. */
    private static void pickPhoto(Activity screen) throws Exception {
        // The folder is made here because this test does not go through the main screen, which
        // would otherwise have created it.
        FileUtils.createOrExistsDir(Constants.LubanPath);
        screen.findViewById(R.id.sbPhoto).performClick();
        // The picker is started for a result asynchronously, so the helper waits until a
        // started-for-result intent is queued. It then answers that exact intent.
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The file name "evidence.jpg" is checked later in the upload's multipart body.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "evidence.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<BaseMedia> medias = new ArrayList<>();
        medias.add(new BaseMedia(photo.getPath()));
        // The result carries a one-item list of BaseMedia under Boxing.EXTRA_RESULT, in the form
        // the picker's result takes.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(Boxing.EXTRA_RESULT, medias));
    }

    /**
     * Both screens read the project id from the "ProjectClassId" extra, and "pc-11" must show up
     * in their requests.
     */
    private static Intent opening(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("ProjectClassId", "pc-11");
    }

    @Test
    public void sentPhotosAndVideosAreListedAgainstTheProjectsLimitsAndAPickedPhotoIsUploaded() throws Exception {
        // The list path uses "specialedunx" and the upload path "Specialedunx". Each is answered
        // and taken exactly as written.
        reply("/index.php?s=apipro&c=specialedunx&m=getMyCourseData", "{\"status\":200,\"data\":{"
                + "\"image\":{\"list\":[{\"id\":\"i1\",\"url\":\"http://127.0.0.1:9/1.jpg\",\"createTime\":\"1714521600\"},"
                + "{\"id\":\"i2\",\"url\":\"http://127.0.0.1:9/2.jpg\",\"createTime\":\"1714608000\"}]},"
                + "\"video\":{\"list\":[{\"id\":\"v1\",\"url\":\"http://127.0.0.1:9/1.mp4\",\"createTime\":\"1714694400\"}]}}}");
        // Limits come as strings here: 5 photos and 2 videos.
        reply("/faceCheck/company/config", "{\"code\":200,\"data\":{\"setting\":{\"image_limit\":\"5\",\"video_limit\":\"2\"}}}");
        reply("/index.php?s=apipro&c=Specialedunx&m=uploadMyData", "{\"status\":200,\"data\":{}}");
        InfoCollectionActivity activity = Screens.open(InfoCollectionActivity.class, opening(InfoCollectionActivity.class));
        assertTrue(take("/index.php?s=apipro&c=specialedunx&m=getMyCourseData").getPath().contains("relativeProjectId=pc-11"));
        assertTrue(take("/faceCheck/company/config").getPath().endsWith("projectClassId=pc-11"));
        TextView videoNum = activity.findViewById(R.id.tvVideoNum);
        // A '/' in the video counter means the header has been written, so both answers have been
        // applied.
        waitFor(() -> videoNum.getText().toString().contains("/"));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rvPhoto)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rvVideo)).getAdapter().getItemCount());
        // Two image items against a limit of 5 give "照片 (2/5)". One video against 2 gives "视频
        // (1/2)".
        assertEquals("照片 (2/5)", ((TextView) activity.findViewById(R.id.tvPhotoNum)).getText().toString());
        assertEquals("视频 (1/2)", videoNum.getText().toString());

        pickPhoto(activity);
        String upload = take("/index.php?s=apipro&c=Specialedunx&m=uploadMyData").getBody().readUtf8();
        assertTrue(upload, upload.contains("filename=\"evidence.jpg\"") && upload.contains("pc-11"));
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // After a successful upload the list is requested again.
        assertTrue(take("/index.php?s=apipro&c=specialedunx&m=getMyCourseData") != null);
    }

    @Test
    public void societyEvidenceIsListedAgainstTheLimitsAndAPickedPhotoIsAddedToTheUsersData() throws Exception {
        // Items are split by dataType: d1 and d3 are type 1 photos and d2 is a type 2 video. With
        // limits 4 and 1 that gives "照片 (2/4)" and "视频 (1/1)".
        reply("/userData/getList", "{\"code\":200,\"data\":[{\"id\":\"d1\",\"dataType\":1,\"content\":\"http://127.0.0.1:9/1.jpg\"},"
                + "{\"id\":\"d2\",\"dataType\":2,\"content\":\"http://127.0.0.1:9/1.mp4\"},{\"id\":\"d3\",\"dataType\":1,\"content\":\"http://127.0.0.1:9/2.jpg\"}]}");
        reply("/supervise/getConfig", "{\"code\":200,\"data\":{\"setting\":{\"imageLimit\":4,\"videoLimit\":1}}}");
        reply("/supervise/uploadFile", "{\"code\":200,\"data\":{\"url\":\"http://files.example/e.jpg\"}}");
        reply("/userData/add", "{\"code\":200}");
        InfoCollection2Activity activity = Screens.open(InfoCollection2Activity.class, opening(InfoCollection2Activity.class));
        assertTrue(take("/userData/getList").getBody().readUtf8().contains("\"itemId\":\"pc-11\""));
        TextView videoNum = activity.findViewById(R.id.tvVideoNum);
        waitFor(() -> videoNum.getText().toString().contains("/"));
        assertEquals("照片 (2/4)", ((TextView) activity.findViewById(R.id.tvPhotoNum)).getText().toString());
        assertEquals("视频 (1/1)", videoNum.getText().toString());

        pickPhoto(activity);
        assertTrue(take("/supervise/uploadFile").getBody().readUtf8().contains("filename=\""));
        RecordedRequest add = take("/userData/add");
        String added = add.getBody().readUtf8();
        // The add request must carry the URL from the upload answer, photo type 1, and the project
        // id as relativeId.
        assertTrue(added, added.contains("\"content\":\"http://files.example/e.jpg\"") && added.contains("\"dataType\":1")
                && added.contains("\"relativeId\":\"pc-11\""));
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingTheLastPhotoEmptiesThePhotoListAndItsCounter() throws Exception {
        // One photo and one video, each against a limit of 1, gives "照片 (1/1)" before the delete.
        reply("/userData/getList", "{\"code\":200,\"data\":[{\"id\":\"d1\",\"dataType\":1,\"content\":\"http://127.0.0.1:9/1.jpg\"},"
                + "{\"id\":\"d2\",\"dataType\":2,\"content\":\"http://127.0.0.1:9/1.mp4\"}]}");
        reply("/supervise/getConfig", "{\"code\":200,\"data\":{\"setting\":{\"imageLimit\":1,\"videoLimit\":1}}}");
        reply("/userData/delete", "{\"code\":200}");
        InfoCollection2Activity activity = Screens.open(InfoCollection2Activity.class, opening(InfoCollection2Activity.class));
        TextView photoNum = activity.findViewById(R.id.tvPhotoNum);
        waitFor(() -> "照片 (1/1)".equals(photoNum.getText().toString()));
        RecyclerView photos = activity.findViewById(R.id.rvPhoto);

        // the reload after the delete holds the video alone
        reply("/userData/getList", "{\"code\":200,\"data\":[{\"id\":\"d2\",\"dataType\":2,\"content\":\"http://127.0.0.1:9/1.mp4\"}]}");
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivClose).performClick();
        // The confirmation dialog has no ids to look up, so the button is reached by position. The
        // view tapped here is the one that goes on to send the delete request.
        ViewGroup dialog = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) dialog.getChildAt(2)).getChildAt(1).performClick();
        // The delete request names d1, the photo behind the first list position.
        assertTrue(take("/userData/delete").getBody().readUtf8().contains("\"id\":\"d1\""));
        // With the photo gone, the counter drops to "照片 (0/1)" and the photo list empties. The
        // video counter is unchanged.
        waitFor(() -> "照片 (0/1)".equals(photoNum.getText().toString()));
        assertEquals("照片 (0/1)", photoNum.getText().toString());
        assertEquals(0, photos.getAdapter().getItemCount());
        assertEquals("视频 (1/1)", ((TextView) activity.findViewById(R.id.tvVideoNum)).getText().toString());
    }
}
