/*
 * Builds the album (bucket) list for a media picker from the device MediaStore. The main query
 * groups image files, plus video files unless imageOnly is set, by bucket id. It returns one row
 * per album with its item count, newest albums first. loadInBackground then puts synthetic rows in
 * front: an all-media row with a null id and the summed count and, unless imageOnly, a videos row
 * whose fixed id the media loader recognises. syncLoadList runs that same load on the calling
 * thread, maps each row to a CoupleBucket and closes the cursor afterwards.
 */
package com.ixlavia.couple.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.mvp.model.bean.CoupleBucket;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/***
 *  加载相册列表
 */
public class CoupleAlbumBucketLoader extends CursorLoader {

    //MediaStore.Files
    private static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");

    /**
     * Alias given to COUNT(*) in the projection, so the query rows and the synthetic MatrixCursor
     * rows expose the count under the same column name.
     */
    private static final String COLUMN_COUNT = "count";

    /**
     * Column names of the synthetic rows; they match the result names of PROJECTION, so lookups by
     * name work on both parts of the merged cursor.
     */
    private static final String[] COLUMNS = {MediaStore.Files.FileColumns.BUCKET_ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            COLUMN_COUNT};
    private static final String[] PROJECTION = {MediaStore.Files.FileColumns.BUCKET_ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            "COUNT(*) AS " + COLUMN_COUNT};

    //选择规则
    private static final String SELECTION =
            "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
                    + " OR "
                    + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)"
                    + " AND " + MediaStore.MediaColumns.SIZE + ">0"
                    + ") GROUP BY (" + MediaStore.Files.FileColumns.BUCKET_ID;
    //查询条件
    private static final String[] SELECTION_ARGS = {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO),
    };

    //加载条件
    private static final String SELECTION_FOR_SINGLE_MEDIA_TYPE =
            MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
                    + " AND " + MediaStore.MediaColumns.SIZE + ">0"
                    + ") GROUP BY (" + MediaStore.Files.FileColumns.BUCKET_ID;

    /**
     * Fixed id for the synthetic videos row; CoupleAlbumMediaLoader compares against it to load
     * all videos instead of a single bucket.
     */
    static final String VIDEO_BUCKET_ID = "VIDEO_ONLY_7458293244741369741";
    /**
     * Sorts albums by their newest DATE_TAKEN, so the album holding the most recent item comes
     * first.
     */
    private static final String BUCKET_ORDER_BY = "MAX(" + MediaStore.MediaColumns.DATE_TAKEN + ") DESC";

    /**
     * Only created when imageOnly is false; loadInBackground reads it only on that same branch.
     */
    private VideoBucketLoader videoBucketLoader;
    private boolean imageOnly;

    /**
     * Private, so instances come from newInstance, which pairs each selection with its matching
     * argument array.
     */
    private CoupleAlbumBucketLoader(Context context, String selection, String[] selectionArgs, boolean imageOnly) {
        super(context, QUERY_URI, PROJECTION, selection, selectionArgs, BUCKET_ORDER_BY);
        this.imageOnly = imageOnly;
        if (!imageOnly) {
            //如果不是仅展示图片
            //就开启视频加载一个任务
            videoBucketLoader = new VideoBucketLoader(context);
        }
    }

    public static CoupleAlbumBucketLoader newInstance(Context context, boolean imageOnly) {
        String selection;
        String[] selectionArgs;
        if (imageOnly) {
            // Both selections end with ") GROUP BY (" plus the bucket id: the unbalanced
            // parentheses close and reopen around the WHERE text so rows are grouped per bucket,
            // which turns COUNT(*) into a per-album count.
            selection = SELECTION_FOR_SINGLE_MEDIA_TYPE;
            selectionArgs = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};
        } else {
            selection = SELECTION;
            selectionArgs = SELECTION_ARGS;
        }
        return new CoupleAlbumBucketLoader(context, selection, selectionArgs, imageOnly);
    }

    @Override
    public Cursor loadInBackground() {
        // The grouped query; each row is one album with its DATA, display name and count.
        Cursor allAlbum = super.loadInBackground();
        MatrixCursor matrixCursor = new MatrixCursor(COLUMNS);
        // getCount walks the cursor to its end, and getCoverPath then rewinds with moveToFirst, so
        // the cover is the DATA of the first, most recently dated album. Example: albums with
        // counts 5 and 3 give the all row a count of 8.
        int allCount = getCount(allAlbum);
        String coverPath = getCoverPath(allAlbum);
        if (!imageOnly) {
            //图片和视频
            matrixCursor.addRow(new Object[]{null, coverPath, CoupleAppLifecycleImpl.getInstance().getString(R.string.couple_label_album_all), allCount});
            // The video count is the sum over every video bucket, and its cover is the DATA of the
            // first grouped video row.
            Cursor videoCursor = videoBucketLoader.loadInBackground();
            int videoCount = getCount(videoCursor);
            matrixCursor.addRow(new Object[]{VIDEO_BUCKET_ID, getCoverPath(videoCursor), CoupleAppLifecycleImpl.getInstance().getString(R.string.couple_label_album_video), videoCount});
            // Only the video cursor is closed here; allAlbum stays open because it is returned
            // inside the MergeCursor.
            CoupleAppTools.closeQuietly(videoCursor);
        } else {
            //只有图片
            matrixCursor.addRow(new Object[]{null, coverPath, CoupleAppLifecycleImpl.getInstance().getString(R.string.couple_label_album_image), allCount});
        }
        // The synthetic rows come first, followed by the real albums; if the query finds nothing,
        // only the synthetic rows remain.
        return new MergeCursor(new Cursor[]{matrixCursor, allAlbum});
    }


    /**
     * Calls loadInBackground directly on the calling thread rather than through the loader
     * framework. It converts every row into a CoupleBucket, the synthetic ones included, so the
     * all row yields a null id.
     */
    public List<CoupleBucket> syncLoadList() {
        Cursor cursor = loadInBackground();
        List<CoupleBucket> list = new ArrayList<>();
        while (cursor != null && cursor.moveToNext()) {
            CoupleBucket album = new CoupleBucket();
            album.id = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID));
            album.name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
            album.size = cursor.getInt(cursor.getColumnIndex(COLUMN_COUNT));
            String cover = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
            // DATA can be null, for example on the all row when no media exist, and then the bean
            // keeps its default cover.
            if (cover != null) {
                album.cover = cover;
            }
            list.add(album);
        }
        // Closing the merged cursor also releases allAlbum, which was left open in
        // loadInBackground.
        CoupleAppTools.closeQuietly(cursor);
        return list;
    }

    /**
     * Returns the DATA of the first row, or null for a null or empty cursor; moveToFirst rewinds
     * any earlier iteration.
     */
    private String getCoverPath(Cursor result) {
        if (result != null && result.moveToFirst()) {
            return result.getString(result.getColumnIndex(MediaStore.Files.FileColumns.DATA));
        }
        return null;
    }

    /**
     * Sums the count column from the cursor's current position onward, so it expects a fresh
     * cursor. Null or empty input gives 0, and the cursor is left past its last row.
     */
    private int getCount(Cursor result) {
        AtomicInteger atomicInteger = new AtomicInteger();
        while (result != null && result.moveToNext()) {
            int count = result.getInt(result.getColumnIndex(COLUMN_COUNT));
            atomicInteger.addAndGet(count);
        }
        return atomicInteger.get();
    }

    /**
     * Groups only videos by bucket, with no sort order, reusing the single-type selection and the
     * projection so its rows share the column layout and the count alias.
     */
    private class VideoBucketLoader extends CursorLoader {
        VideoBucketLoader(Context context) {
            super(context, QUERY_URI, PROJECTION,
                    SELECTION_FOR_SINGLE_MEDIA_TYPE,
                    new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)}, null);
        }

        @Override
        public Cursor loadInBackground() {
            Cursor videoAlbum = super.loadInBackground();
            MatrixCursor matrixCursor = new MatrixCursor(COLUMNS);
            // Wrapping the result with an empty MatrixCursor means the caller always receives a
            // non-null cursor with these columns.
            return new MergeCursor(new Cursor[]{matrixCursor, videoAlbum});
        }
    }
}
