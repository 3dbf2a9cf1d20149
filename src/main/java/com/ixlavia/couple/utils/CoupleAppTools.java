/*
 * Static helpers shared by the app's screens. They cover view measuring, Wi-Fi checks, file
 * creation and shareable file URIs, local and package-scoped broadcasts, and date and duration
 * text. They also launch the photo, gallery, video, call, camera, crop and settings screens,
 * request runtime permissions, and turn a picked video into a CoupleSNSVideo record. The class
 * holds no fields: the camera and crop launchers write their output paths into CoupleGlobal before
 * starting, so the result handler can find the file afterwards. Many helpers reach the application
 * context through CoupleAppLifecycleImpl.getInstance() instead of taking one. The permission
 * helpers cast the given context to an activity type and report back through a
 * CoupleOnPermissionListener.
 */
package com.ixlavia.couple.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.blankj.utilcode.util.AppUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.database.model.CoupleFriend;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.ixlavia.couple.mvp.model.bean.CoupleSNSImage;
import com.ixlavia.couple.mvp.model.bean.CoupleSNSVideo;
import com.ixlavia.couple.mvp.ui.activity.CoupleBaseActivity;
import com.ixlavia.couple.mvp.ui.activity.CouplePhotoGalleryActivity;
import com.ixlavia.couple.mvp.ui.activity.CouplePhotoVewActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleVideoActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleVideoCallingActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleVideoIncomingCallActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleVoiceCallingActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleVoiceIncomingCallActivity;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnPermissionListener;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.apache.commons.io.FileUtils;

public class CoupleAppTools {
    // 按布局参数预先测量视图：高度有固定值时用 EXACTLY，否则用 UNSPECIFIED
    public static void measureView(View child) {

        // A view that has not yet been added to a parent has no layout params, so it is measured
        // as if it were MATCH_PARENT wide and WRAP_CONTENT high.
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // With a parent spec of 0 (size 0, mode UNSPECIFIED) and no padding, a fixed width such as
        // 200 px becomes an EXACTLY 200 spec. MATCH_PARENT or WRAP_CONTENT instead become an
        // unconstrained spec, so the view reports its natural width.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;

        int childHeightSpec;
        // MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 all fail this test and fall through to
        // UNSPECIFIED, so only a positive pixel height is enforced.
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        // After this call, getMeasuredWidth() and getMeasuredHeight() return the sizes computed
        // from the two specs, even before any layout pass.
        child.measure(childWidthSpec, childHeightSpec);
    }

    public static Uri getUriFromFile(File file) {

        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = AppUtils.getAppPackageName() + ".fileprovider";
            fileUri = FileProvider.getUriForFile(CoupleAppLifecycleImpl.getInstance(), authority, file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

    /**
     * Returns true only when there is an active network and its type is Wi-Fi; no active network
     * gives false. Unlike isWifiConnected, an exception from the system service reaches the caller
     * here.
     */
    public static boolean isConnectWifi(Context mContext) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null && mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else {
            return false;
        }
    }

    // 判断是否使用wifi连接
    public static boolean isWifiConnected(Context context) {
        // Any exception while querying the connectivity service is printed and turned into false,
        // so callers get "not on Wi-Fi" rather than a crash.
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean mWiFiNetInfo = false;
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                mWiFiNetInfo = true;
            }
            return mWiFiNetInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 创建文件 如果文件不存在
     *
     * @param file 文件的路径以及文件的名字
     */
    public static void createFileQuietly(final File file) {
        // An existing file is left untouched, so repeated calls are harmless.
        if (file.exists()) {
            return;
        }

        try {
            // Missing parent directories are created first; without them createNewFile would fail
            // with an IOException.
            FileUtils.forceMkdirParent(file);
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void restartSelf(Context context) {
        // The finish broadcast goes out before the launcher intent, so receivers listening for
        // this action can close their screens before the app's entry screen opens again.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.farsunset.lvxin.ACTION_FINISH_ACTIVITY"));
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ArmsUtils.startActivity(intent);
    }


    public static void sendLocalBroadcast(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    // 关闭Cursor对象
    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (java.lang.Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Setting the package limits delivery to receivers inside this app even though the broadcast
     * is system-wide; it also changes the caller's intent object.
     */
    public static void sendGlobalBroadcast(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Chooses DateUtils flags by comparing the timestamp with now. A time from today gets only
     * FORMAT_SHOW_TIME and prints just the clock time. A different day in the same year adds the
     * abbreviated month and day, and a different year adds the year as well. Output wording and
     * order follow the device locale. Future timestamps take the same path.
     */
    public static String howTimeAgo(long time) {

        GregorianCalendar oldCalender = new GregorianCalendar();
        oldCalender.setTimeInMillis(time);
        GregorianCalendar nowCalender = new GregorianCalendar();
        int flags = 0;
        if (oldCalender.get(GregorianCalendar.YEAR) != nowCalender.get(GregorianCalendar.YEAR)) {
            flags = flags | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH;
        } else if (oldCalender.get(GregorianCalendar.DAY_OF_YEAR) != nowCalender.get(GregorianCalendar.DAY_OF_YEAR)) {
            flags = flags | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH;
        }
        flags |= DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_MONTH;
        return DateUtils.formatDateTime(CoupleAppLifecycleImpl.getInstance(), time, flags);
    }

    public static String getDateTimeString(long time) {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe.
        // SimpleDateFormat only shortens the year for a two-letter pattern, so the three-letter
        // year field prints the full year.
        return new SimpleDateFormat("yyy-MM-dd HH:mm:ss", Locale.CHINESE).format(new Date(time));
    }

    public static String getDay(long time) {
        // Two-digit day of the month, zero-padded, in the default time zone.
        return new SimpleDateFormat("dd", Locale.CHINESE).format(new Date(time));
    }

    public static String getMonth(long time) {
        return new SimpleDateFormat("MM", Locale.CHINESE).format(new Date(time));
    }

    public static String getUUID() {
        // The 36-character random UUID minus its four hyphens leaves 32 hex characters. makeVideo
        // and startIconPhotoCrop use it as a unique file name.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    public static void unregisterLocalReceiver(BroadcastReceiver br) {
        // LocalBroadcastManager keeps one instance per application, so receivers registered
        // through registerLocalReceiver also get intents sent by sendLocalBroadcast from any
        // context. Unregister each receiver here with the same object to release it.
        LocalBroadcastManager.getInstance(CoupleAppLifecycleImpl.getInstance()).unregisterReceiver(br);
    }

    public static void registerLocalReceiver(BroadcastReceiver br, IntentFilter filter) {
        LocalBroadcastManager.getInstance(CoupleAppLifecycleImpl.getInstance()).registerReceiver(br, filter);
    }

    /**
     * The image travels under the key CoupleSNSImage.class.getName(), which CouplePhotoVewActivity
     * must read back with that exact key.
     */
    public static void startPhotoActivity(Context context, CoupleSNSImage snsImage, View view) {
        Intent intent = new Intent(context, CouplePhotoVewActivity.class);
        intent.putExtra(CoupleSNSImage.class.getName(), snsImage);
        startSceneTransitionActivity(context, view, intent);
    }

    public static void startPhotoActivity(Context context,String url, View view){
        Intent intent = new Intent(context, CouplePhotoVewActivity.class);
        // The plain URL variant uses the key "url" instead of an image object.
        intent.putExtra("url",url);
        startSceneTransitionActivity(context, view, intent);
    }

    /**
     * makeSceneTransitionAnimation needs an Activity, so the shared-element animation, whose name
     * "imageSenseView" must match the target view's transition name, is used only for an Activity
     * context. Any other context starts the screen with no options.
     */
    private static void startSceneTransitionActivity(Context context, View view, Intent intent) {
        if (context instanceof Activity) {
            ActivityOptions optionsCompat = ActivityOptions.makeSceneTransitionAnimation((Activity) context, view, "imageSenseView");
            ActivityCompat.startActivity(context, intent, optionsCompat.toBundle());
        } else {
            ActivityCompat.startActivity(context, intent, null);
        }
    }

    /**
     * Starts from the video calling screen, then retargets the intent if a call screen is already
     * alive so that screen is brought up instead of a second call. Later checks overwrite earlier
     * ones, so with several alive the priority is voice incoming, then voice calling, then video
     * incoming.
     */
    public static void startCallVideoActivity(CoupleMessageSource messageSource) {
        Intent intent = new Intent(CoupleAppLifecycleImpl.getInstance(), CoupleVideoCallingActivity.class);
        // 呼叫已存在的 Activity

        if (AppManager.getAppManager().activityClassIsLive(CoupleVideoIncomingCallActivity.class)) {
            intent.setClass(CoupleAppLifecycleImpl.getInstance(), CoupleVideoIncomingCallActivity.class);
        }
        if (AppManager.getAppManager().activityClassIsLive(CoupleVoiceCallingActivity.class)) {
            intent.setClass(CoupleAppLifecycleImpl.getInstance(), CoupleVoiceCallingActivity.class);
        }
        if (AppManager.getAppManager().activityClassIsLive(CoupleVoiceIncomingCallActivity.class)) {
            intent.setClass(CoupleAppLifecycleImpl.getInstance(), CoupleVoiceIncomingCallActivity.class);
        }
        // The message source is stored under CoupleFriend's class name even though its type is
        // CoupleMessageSource; the call screens read it by that key.
        intent.putExtra(CoupleFriend.class.getName(), messageSource);
        // The intent is created from the application context, not an activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Same retargeting as startCallVideoActivity but with the voice calling screen as the default.
     * Here the last matching check wins with the order voice incoming, then video calling, then
     * video incoming.
     */
    public static void startCallAudioActivity(CoupleMessageSource messageSource) {
        Intent intent = new Intent(CoupleAppLifecycleImpl.getInstance(), CoupleVoiceCallingActivity.class);
        if (AppManager.getAppManager().activityClassIsLive(CoupleVideoIncomingCallActivity.class)) {
            intent.setClass(CoupleAppLifecycleImpl.getInstance(), CoupleVideoIncomingCallActivity.class);
        }
        if (AppManager.getAppManager().activityClassIsLive(CoupleVideoCallingActivity.class)) {
            intent.setClass(CoupleAppLifecycleImpl.getInstance(), CoupleVideoCallingActivity.class);
        }
        if (AppManager.getAppManager().activityClassIsLive(CoupleVoiceIncomingCallActivity.class)) {
            intent.setClass(CoupleAppLifecycleImpl.getInstance(), CoupleVoiceIncomingCallActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(CoupleFriend.class.getName(), messageSource);
        ArmsUtils.startActivity(intent);
    }

    public static void startVideoActivity(Context context, CoupleSNSVideo snsVideo, View view) {
        Intent intent = new Intent(context, CoupleVideoActivity.class);
        intent.putExtra(CoupleSNSVideo.class.getName(), snsVideo);
        // Unlike startSceneTransitionActivity, this casts the context to Activity without
        // checking, so callers must pass an Activity.
        ActivityOptions optionsCompat = ActivityOptions.makeSceneTransitionAnimation((Activity) context, view, "imageSenseView");
        ActivityCompat.startActivity(context, intent, optionsCompat.toBundle());
    }


    /**
     * Asks for RECORD_AUDIO and has three outcomes. A grant calls onGranted. A plain refusal shows
     * a toast and calls onDenied. A "never ask again" refusal only shows a one-button dialog
     * pointing the user to the system settings. The context must be a BaseActivity because of the
     * RxPermissions cast.
     */
    public static void checkAudioPermission(final Context context, final CoupleOnPermissionListener listener) {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                                             @Override
                                             public void onRequestPermissionSuccess() {
                                                 listener.onGranted();
                                             }

                                             @Override
                                             public void onRequestPermissionFailure(List<String> permissions) {
                                                 Toast.makeText(context, context.getString(R.string.couple_tip_permission_audio_rejected), Toast.LENGTH_SHORT).show();
                                                 listener.onDenied();
                                             }

                                             @Override
                                             public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                                 // In this branch neither onGranted nor onDenied is
                                                 // called; the only effect is the dialog, whose
                                                 // single button just dismisses it.
                                                 final NormalDialog dialog = new NormalDialog(context);

                                                 dialog.title("权限提醒")
                                                         .content("由于你关闭了APP权限，APP无法正常使用。请到设置-应用管理-权限管理，打开APP所需的所有权限。")
                                                         .btnNum(1)
                                                         .btnText("知道了")
                                                         .show();

                                                 dialog.setOnBtnClickL(new OnBtnClickL() {
                                                     @Override
                                                     public void onBtnClick() {
                                                         dialog.dismiss();
                                                     }
                                                 });
                                             }
                                         },
                new RxPermissions((BaseActivity) context),
                RxErrorHandler.builder().with(context).responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {

                    }
                }).build(), Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Same three-way flow as checkAudioPermission, requesting both fine and coarse location
     * together.
     */
    public static void checkLocationPermission(final Context context, final CoupleOnPermissionListener listener) {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                                             @Override
                                             public void onRequestPermissionSuccess() {
                                                 listener.onGranted();
                                             }

                                             @Override
                                             public void onRequestPermissionFailure(List<String> permissions) {
                                                 Toast.makeText(context, context.getString(R.string.couple_tip_permission_location_rejected), Toast.LENGTH_SHORT).show();
                                                 listener.onDenied();
                                             }

                                             @Override
                                             public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                                 final NormalDialog dialog = new NormalDialog(context);

                                                 dialog.title("权限提醒")
                                                         .content("由于你关闭了APP权限，APP无法正常使用。请到设置-应用管理-权限管理，打开APP所需的所有权限。")
                                                         .btnNum(1)
                                                         .btnText("知道了")
                                                         .show();

                                                 dialog.setOnBtnClickL(new OnBtnClickL() {
                                                     @Override
                                                     public void onBtnClick() {
                                                         dialog.dismiss();
                                                     }
                                                 });
                                             }
                                         },
                new RxPermissions((BaseActivity) context),
                RxErrorHandler.builder().with(context).responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {

                    }
                }).build(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Requests CAMERA and, once granted, launches the system capture screen writing to a new file.
     * A plain refusal shows a toast, and a "never ask again" refusal shows the settings dialog; no
     * listener is involved.
     */
    public static void startCameraActivity(final CoupleBaseActivity activity) {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                                             @Override
                                             public void onRequestPermissionSuccess() {
                                                 // The file is named after the current time in
                                                 // milliseconds under the image cache directory. Its
                                                 // path goes into CoupleGlobal before launch because,
                                                 // with EXTRA_OUTPUT set, the camera writes the photo
                                                 // to that file instead of returning it in the result
                                                 // intent.
                                                 File cameraFile = new File(Constants.CACHE_DIR_IMAGE + "/" + System.currentTimeMillis() + ".jpg");
                                                 CoupleGlobal.setPhotoGraphFilePath(cameraFile.getAbsolutePath());
                                                 Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                 intent.putExtra("orientation", 0);
                                                 // The read and write grant flags let the camera app
                                                 // write through the content URI that getUriFromFile
                                                 // returns on Android N and later.
                                                 intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                 intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                                 intent.putExtra(MediaStore.EXTRA_OUTPUT, CoupleAppTools.getUriFromFile(cameraFile));
                                                 try {
                                                     // The result arrives in the activity's
                                                     // onActivityResult with request code 1920, which the
                                                     // caller must match. If no app handles image
                                                     // capture, the exception is printed and nothing else
                                                     // happens.
                                                     activity.startActivityForResult(intent, 1920);
                                                 } catch (ActivityNotFoundException e) {
                                                     e.printStackTrace();
                                                 }
                                             }

                                             @Override
                                             public void onRequestPermissionFailure(List<String> permissions) {
                                                 Toast.makeText(activity, activity.getString(R.string.couple_tip_permission_camera_rejected), Toast.LENGTH_SHORT).show();
                                             }

                                             @Override
                                             public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                                 final NormalDialog dialog = new NormalDialog(activity);

                                                 dialog.title("权限提醒")
                                                         .content("由于你关闭了APP权限，APP无法正常使用。请到设置-应用管理-权限管理，打开APP所需的所有权限。")
                                                         .btnNum(1)
                                                         .btnText("知道了")
                                                         .show();

                                                 dialog.setOnBtnClickL(new OnBtnClickL() {
                                                     @Override
                                                     public void onBtnClick() {
                                                         dialog.dismiss();
                                                     }
                                                 });
                                             }
                                         },
                new RxPermissions(activity),
                RxErrorHandler.builder().with(activity)
                        .responseErrorListener(new ResponseErrorListener() {
                            @Override
                            public void handleResponseError(Context context, Throwable t) {

                            }
                        }).build(), Manifest.permission.CAMERA);
    }

    /**
     * Exact, case-sensitive comparison against four values; null or any other string, such as
     * "IMAGE/PNG", gives false.
     */
    public static boolean isImageMimeType(String mimeType) {
        return Objects.equals("image/jpeg", mimeType) || Objects.equals("image/jpg", mimeType)
                || Objects.equals("image/gif", mimeType) || Objects.equals("image/png", mimeType);
    }

    public static boolean isVideoMimeType(String mimeType) {
        return Objects.equals("video/mp4", mimeType) || Objects.equals("video/3gp", mimeType);
    }

    /**
     * Resolves the picked URI to a file, copies it into the video cache under a random name, then
     * fills the record from the copy. It reads the duration, byte size, file name, a thumbnail
     * saved beside it and an orientation mode. It returns null if the copy fails.
     */
    public static CoupleSNSVideo makeVideo(Uri randomUri) {
        CoupleSNSVideo snsVideo = new CoupleSNSVideo();
        File file = getFile(randomUri);
        File target = new File(Constants.CACHE_DIR_VIDEO, getUUID() + ".mp4");
        // A failed copy gives null, so no record is built for a missing or partial file.
        if (!copyFile(file, target)) {
            return null;
        }
        // The retriever reports milliseconds and integer division truncates, so 2999 ms becomes 2
        // seconds; unreadable metadata gives 0.
        snsVideo.duration = getVideoDuration(target) / 1000;
        snsVideo.size = target.length();
        snsVideo.video = target.getName();
        File thumbFile = getVideoThumbnailFile(target);
        snsVideo.image = thumbFile.getName();
        snsVideo.mode = getVideoMode(target);
        return snsVideo;
    }

    private static File getFile(Uri randomUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualimagecursor = CoupleAppLifecycleImpl.getInstance().getContentResolver().query(randomUri, proj, null, null, null);
        String finalpath;
        if (actualimagecursor != null) {
            actualimagecursor.moveToFirst();
            int actual_image_column_index = actualimagecursor.getColumnIndex(proj[0]);
            finalpath = actualimagecursor.getString(actual_image_column_index);
            actualimagecursor.close();
        } else {
            finalpath = randomUri.getPath();
        }
        return new File(finalpath);

    }

    /**
     * Commons IO creates the target's missing parent directories and overwrites an existing
     * target; any IOException becomes false.
     */
    private static boolean copyFile(File file, File target) {
        try {
            FileUtils.copyFile(file, target);
            return true;
        } catch (IOException ignored) {
            return false;
        }
    }

    /**
     * Reads the duration metadata in milliseconds. Missing metadata makes parseInt fail, and that
     * or any other exception leaves the result at 0.
     */
    private static int getVideoDuration(File file) {
        int duration = 0;
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
            String extractMetadata = mediaMetadataRetriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = Integer.parseInt(extractMetadata);
        } catch (java.lang.Exception ignored) {

        }
        return duration;
    }

    /**
     * Saves a frame of the video as a JPEG in the video cache. The last four characters of the
     * name are dropped as the extension, so "abc.mp4" gets the thumbnail "abc.jpg", which
     * makeVideo stores as the record's image name.
     */
    public static File getVideoThumbnailFile(File file) {
        Bitmap bitmap = getVideoThumbnail(file);
        String fileName = file.getName().substring(0, file.getName().length() - 4);
        File thumbFile = new File(Constants.CACHE_DIR_VIDEO, fileName + ".jpg");
        CoupleBitmapUtils.saveVideoThumbBitmap2File(bitmap, thumbFile);
        return thumbFile;
    }

    /**
     * Returns 0 only for a video that is wider than tall and has rotation 0 or 180; everything
     * else, including parse failures, stays 1. For example, 1920x1080 with rotation 0 gives 0, the
     * same size with rotation 90 gives 1, and a square video gives 1.
     */
    private static byte getVideoMode(File file) {
        byte mode = 1;
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
            String extractMetadata = mediaMetadataRetriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            int rotation = Integer.parseInt(extractMetadata);


            String extractWidth = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String extractHeight = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            int width = Integer.parseInt(extractWidth);
            int height = Integer.parseInt(extractHeight);

            boolean isHorizontal = width > height;
            boolean hasVideoRotation = (rotation == 0) || (rotation == 180);
            if (hasVideoRotation && isHorizontal) {
                mode = 0;
            }
        } catch (java.lang.Exception ignored) {

        }
        return mode;
    }

    public static Bitmap getVideoThumbnail(Uri randomUri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(CoupleAppLifecycleImpl.getInstance(), randomUri);
        return retriever.getFrameAtTime();
    }

    private static Bitmap getVideoThumbnail(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(file.getAbsolutePath());
        return retriever.getFrameAtTime();
    }

    /**
     * Turns milliseconds into zero-padded HH:MM:SS, dropping the leftover milliseconds. For
     * example, 3725000 ms is 3725 s, which gives hour 1, minute 125 / 60 = 2 and second 5, so
     * "01:02:05". Hours above 99 print with more digits.
     */
    public static String formatToDurationTime(long time) {
        StringBuilder sb = new StringBuilder();
        long sec = time / 1000;
        int hour = (int) (sec / 3600);
        int min = (int) (sec % 3600 / 60);
        int s = (int) (sec % 3600 % 60);
        if (hour > 9) {
            sb.append(hour).append(":");
        } else {
            sb.append("0").append(hour).append(":");
        }
        if (min > 9) {
            sb.append(min).append(":");
        } else {
            sb.append("0").append(min).append(":");
        }
        if (s > 9) {
            sb.append(s);
        } else {
            sb.append("0").append(s);
        }

        return sb.toString();
    }

    /**
     * Same steps as restartSelf(Context), using the application instance as the context.
     */
    public static void restartSelf() {
        sendLocalBroadcast(CoupleAppLifecycleImpl.getInstance(), new Intent("com.farsunset.lvxin.ACTION_FINISH_ACTIVITY"));
        Intent intent = CoupleAppLifecycleImpl.getInstance().getPackageManager().getLaunchIntentForPackage(CoupleAppLifecycleImpl.getInstance().getPackageName());
        ArmsUtils.startActivity(intent);
    }


    /**
     * The event coordinates are relative to the window, so this tests whether the touch lies
     * beyond the decor view by more than the scaled window touch slop. With a slop of 16 and a
     * width of 720, x = 740 is out of bounds while x = 730 is not.
     */
    public static boolean isOutOfBounds(Activity context, final MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = context.getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    /**
     * Does nothing for any view that is not a CheckBox.
     */
    public static void setCheckBoxState(View view, boolean isChecked) {
        if (view instanceof CheckBox) {
            ((CheckBox) view).setChecked(isChecked);
        }
    }

    /**
     * Writes TextView's private mCursorDrawableRes field by reflection. If the field is missing,
     * access is refused or the view is not a TextView, the exception is swallowed and the cursor
     * stays as it was.
     */
    public static void setCursorDrawable(View view, int cursorDrawableRes) {
        try {
            Field textCursorDrawable = TextView.class.getDeclaredField("mCursorDrawableRes");
            textCursorDrawable.setAccessible(true);
            textCursorDrawable.set(view, cursorDrawableRes);
        } catch (Exception ignored) {
        }
    }

    /**
     * Launches a square crop of the input image, asking for a 1:1 aspect ratio and a 256x256 JPEG.
     * The output goes to a file rather than the result intent, since return-data is false. The
     * output path is stored in CoupleGlobal first so the handler for request code 11 can find the
     * cropped file.
     */
    public static void startIconPhotoCrop(Activity activity, Uri inputUri) {
        String cropPhotoFileName = getUUID() + ".jpg";
        File cropPhotoFile = new File(Constants.CACHE_DIR_IMAGE, cropPhotoFileName);
        CoupleGlobal.setCropPhotoFilePath(cropPhotoFile.getAbsolutePath());
        // The input is turned into a File and back into a URI so that, on Android N and later, the
        // crop app receives a FileProvider content URI it can read with the grant flags below.
        final File file = getFileFromUri(inputUri);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(CoupleAppTools.getUriFromFile(file), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 256);
        intent.putExtra("outputY", 256);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropPhotoFile));
        activity.startActivityForResult(intent, 11);
    }

    /**
     * java.net.URI decodes percent-escapes, so a file URI containing "%20" yields a path with a
     * space. A string that is not valid URI syntax falls back to the URI's raw path component.
     */
    private static File getFileFromUri(Uri uri) {
        try {
            return new File(new URI(uri.toString()));
        } catch (URISyntaxException e) {
            return new File(uri.getPath());
        }
    }

    /**
     * A bitmap drawable returns its own bitmap. A vector drawable is drawn at its intrinsic size
     * onto a new ARGB_8888 bitmap. Any other drawable type, such as a shape or colour drawable,
     * throws IllegalArgumentException.
     */
    public static Bitmap getBitmapForResource(Context context, @DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof VectorDrawable || drawable instanceof VectorDrawableCompat) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            throw new IllegalArgumentException("unsupported drawable type");
        }
        return bitmap;
    }

    /**
     * 根据url获取文件的host
     */
    public static String getHost(String url) {
        // Returns only the host name, without scheme, port or path. A malformed string or unknown
        // protocol gives null.
        try {
            URL aURL = new URL(url);
            return aURL.getHost();
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /**
     * Generic types are erased at runtime, so an ArrayList<cls> type is built explicitly; without
     * it Gson would fill the list with maps instead of cls objects. Null JSON input returns null.
     */
    public static <T> List<T> parseList(String json, Class<T> cls) {
        ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, cls);
        return new Gson().fromJson(json, type);
    }

    /**
     * Only checks, never prompts; the context must be a CoupleBaseActivity for the cast.
     */
    public static boolean hasStoragePermissions(Context context) {
        return new RxPermissions((CoupleBaseActivity) context).isGranted(Manifest.permission_group.STORAGE);
    }

    /**
     * When the permission is already held, the listener is called at once and no request is made.
     * Otherwise it follows the same three-way flow as checkAudioPermission for read and write
     * external storage.
     */
    public static void checkStoragePermission(final Context context, final CoupleOnPermissionListener listener) {
        if (hasStoragePermissions(context)) {
            listener.onGranted();
            return;
        }
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                                             @Override
                                             public void onRequestPermissionSuccess() {
                                                 listener.onGranted();
                                             }

                                             @Override
                                             public void onRequestPermissionFailure(List<String> permissions) {
                                                 Toast.makeText(context, context.getString(R.string.couple_tip_permission_storage_rejected), Toast.LENGTH_SHORT).show();
                                                 listener.onDenied();
                                             }

                                             @Override
                                             public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                                 final NormalDialog dialog = new NormalDialog(context);

                                                 dialog.title("权限提醒")
                                                         .content("由于你关闭了APP权限，APP无法正常使用。请到设置-应用管理-权限管理，打开APP所需的所有权限。")
                                                         .btnNum(1)
                                                         .btnText("知道了")
                                                         .show();

                                                 dialog.setOnBtnClickL(new OnBtnClickL() {
                                                     @Override
                                                     public void onBtnClick() {
                                                         dialog.dismiss();
                                                     }
                                                 });
                                             }
                                         },
                new RxPermissions((BaseActivity) context),
                RxErrorHandler.builder().with(context).responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {

                    }
                }).build(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Checks CAMERA without prompting; the context must be a CoupleBaseActivity.
     */
    public static boolean hasCameraPermissions(Context context) {
        return new RxPermissions((CoupleBaseActivity) context).isGranted(Manifest.permission.CAMERA);
    }

    /**
     * Produces localized relative text at minute resolution, such as "5 minutes ago", with
     * abbreviated units where the locale has them.
     */
    public static CharSequence getRecentTimeString(long time) {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_TIME);
    }

    /**
     * The list is put in the intent as Serializable under CoupleAppTools' class name, so its
     * runtime type must be serializable, as ArrayList is. With an Activity context, the first
     * image's URL from CoupleFileURLBuilder is the shared-element name the gallery must give its
     * view. That path requires at least one image.
     */
    public static void startGalleryPhotoActivity(Context context, List<? extends CoupleSNSImage> images, View transitionView) {
        Intent intent = new Intent(context, CouplePhotoGalleryActivity.class);
        intent.putExtra(CoupleAppTools.class.getName(), (Serializable) images);
        if (context instanceof Activity) {
            String transitionName = CoupleFileURLBuilder.getFileUrl(images.get(0).getBucket(), images.get(0).thumb);
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, new Pair<View, String>(transitionView, transitionName));
            ActivityCompat.startActivity(context, intent, optionsCompat.toBundle());
        } else {
            ActivityCompat.startActivity(context, intent, null);
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the settings screen be started from a non-activity context;
     * setFlags replaces any flags already set.
     */
    public static void openNotificationSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 这种方案适用于 API 26, 即8.0（含8.0）以上可以用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, AppUtils.getAppPackageName());
        } else {
            // Before API 26, the extras "app_package" and "app_uid" carry the package name and the
            // app's uid instead of EXTRA_APP_PACKAGE.
            intent.putExtra("app_package", AppUtils.getAppPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        ArmsUtils.startActivity(intent);
    }
}
