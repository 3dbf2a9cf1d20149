/*
 * Loads the individual images and videos shown inside one album of the media picker. newInstance
 * picks a selection and its arguments from the album id and the imageOnly flag. A null id means
 * every item, the synthetic video id from CoupleAlbumBucketLoader means every video, and any other
 * id restricts the query to that bucket. Results are ordered newest first and wrapped with an
 * empty fallback cursor. syncLoadList turns each row into a CoupleAlbumMedia holding its
 * path-based uri, MIME type and duration.
 */
package com.ixlavia.couple.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import com.ixlavia.couple.mvp.model.bean.CoupleAlbumMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/***
 *  加载视频，图片列表
 */
public class CoupleAlbumMediaLoader extends CursorLoader {

    /**
     * Queries the external MediaStore Files table, which holds both images and videos.
     */
    private static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");

    /**
     * syncLoadList reads only DATA, MIME_TYPE and DURATION; the other columns are still part of
     * every row.
     */
    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Video.VideoColumns.DURATION
    };

    //过滤条件
    private static final String SELECTION_ALL =
            "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
                    + " OR "
                    + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)"
                    + " AND " + MediaStore.MediaColumns.SIZE + ">0";
    /**
     * One placeholder for the media type, used for image-only or video-only lists across all
     * albums.
     */
    private static final String SELECTION_ALL_FOR_SINGLE_MEDIA_TYPE =
            MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
                    + " AND " + MediaStore.MediaColumns.SIZE + ">0";

    //设置类型；这里过滤掉了一些不必要的类型，如audio
    private static final String SELECTION_ALBUM =
            "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
                    + " OR "
                    + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)"
                    + " AND "
                    + " bucket_id" + "=?"
                    + " AND " + MediaStore.MediaColumns.SIZE + ">0";
    /**
     * Two placeholders, media type and then bucket id, in that order.
     */
    private static final String SELECTION_ALBUM_FOR_SINGLE_MEDIA_TYPE =
            MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
                    + " AND "
                    + " bucket_id" + "=?"
                    + " AND " + MediaStore.MediaColumns.SIZE + ">0";

    /**
     * Newest items first, by the date each item was taken.
     */
    private static final String ORDER_BY = MediaStore.MediaColumns.DATE_TAKEN + " DESC";

    //获取查询条件参数
    private static String[] getSelectionAlbumArgs(String albumId) {
        // The argument order matches the placeholders of SELECTION_ALBUM: image type, video type,
        // then the bucket id.
        return new String[]{
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO),
                albumId
        };
    }

    /**
     * Bound to the two type placeholders of SELECTION_ALL.
     */
    private static final String[] SELECTION_ALL_ARGS = {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
    };

    private CoupleAlbumMediaLoader(Context context, String selection, String[] selectionArgs) {
        super(context, QUERY_URI, PROJECTION, selection, selectionArgs, ORDER_BY);
    }

    /**
     * A null albumId corresponds to the all row, which the bucket loader emits with a null id.
     */
    public static CoupleAlbumMediaLoader newInstance(Context context,
                                                     String albumId,
                                                     boolean imageOnly) {
        String selection;
        String[] selectionArgs;
        if (albumId == null) {
            //加载所有图片或者视频,对应的顶部全选标签
            if (imageOnly) {
                //展示所有图片
                selection = SELECTION_ALL_FOR_SINGLE_MEDIA_TYPE;
                selectionArgs = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};
            } else {
                //图片&视频
                selection = SELECTION_ALL;
                selectionArgs = SELECTION_ALL_ARGS;
            }
        } else {
            //对应相册
            if (Objects.equals(albumId, CoupleAlbumBucketLoader.VIDEO_BUCKET_ID)) {
                //加载视频数据源
                selection = SELECTION_ALL_FOR_SINGLE_MEDIA_TYPE;
                // The video id is checked before imageOnly, so it loads all videos from every
                // bucket even when imageOnly is set; the bucket loader emits that row only when
                // imageOnly is false.
                selectionArgs = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
            } else if (imageOnly) {
                //加载单相册的图片
                selection = SELECTION_ALBUM_FOR_SINGLE_MEDIA_TYPE;
                // Example: albumId "123" with imageOnly binds the image type and "123" to the type
                // and bucket_id placeholders.
                selectionArgs = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), albumId};
            } else {
                //加载单相册的视频和图片
                selection = SELECTION_ALBUM;
                selectionArgs = getSelectionAlbumArgs(albumId);
            }
        }
        return new CoupleAlbumMediaLoader(context, selection, selectionArgs);
    }

    @Override
    public Cursor loadInBackground() {
        Cursor result = super.loadInBackground();
        //作为一个兜底的数据
        MatrixCursor fakeResult = new MatrixCursor(PROJECTION);
        // The empty fallback comes first, so the returned MergeCursor is never null and keeps the
        // PROJECTION columns even when the query finds no rows.
        return new MergeCursor(new Cursor[]{fakeResult, result});
    }

    /**
     * Runs the load synchronously on the calling thread, as the bucket loader's version does.
     */
    public List<CoupleAlbumMedia> syncLoadList() {
        Cursor cursor = loadInBackground();
        List<CoupleAlbumMedia> list = new ArrayList<>();
        while (cursor != null && cursor.moveToNext()) {
            CoupleAlbumMedia coupleAlbumMedia = new CoupleAlbumMedia();
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
            // DATA holds a file path, so the parsed Uri carries the path without a scheme.
            coupleAlbumMedia.uri = Uri.parse(path);
            coupleAlbumMedia.mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));
            // DURATION is read for every row, images included.
            coupleAlbumMedia.duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
            list.add(coupleAlbumMedia);
        }
        // Closing the merged cursor also closes the underlying query result.
        CoupleAppTools.closeQuietly(cursor);
        return list;
    }
}
