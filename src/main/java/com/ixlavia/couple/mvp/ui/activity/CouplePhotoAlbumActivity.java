/*
 * Picks media items from the device store and returns the choice to the caller through setResult.
 * initData reads the intent options: the image-only filter, the maximum count, and the action that
 * switches between single and multiple selection. It then builds a four-column grid and the bucket
 * pop-up and requests storage permission. Once permission is granted, the full media list and the
 * bucket list are loaded. In single mode a tapped item or a camera capture finishes the screen at
 * once with that file. In multiple mode the confirm button returns every checked item, serialized
 * as JSON in the result data. Choosing a bucket in the pop-up reloads the grid with that bucket
 * only.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.mvp.model.bean.CoupleAlbumMedia;
import com.ixlavia.couple.mvp.model.bean.CoupleBucket;
import com.ixlavia.couple.mvp.ui.adapter.CoupleAlbumMediaGridAdapter;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnItemCheckedListener;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnItemClickedListener;
import com.ixlavia.couple.utils.CoupleAlbumBucketLoader;
import com.ixlavia.couple.utils.CoupleAlbumMediaLoader;
import com.ixlavia.couple.utils.CoupleAlbumPaddingDecoration;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.ixlavia.couple.widget.CoupleAlbumBucketWindow;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.util.List;
import java.util.Objects;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Description: 相册
 */
public class CouplePhotoAlbumActivity extends BaseActivity implements CoupleOnItemCheckedListener, CoupleOnItemClickedListener, View.OnClickListener {

    /**
     * Intent extra that gives the selection limit; it defaults to 1 when absent.
     */
    public static final String KEY_MAX_COUNT = "KEY_MAX_COUNT";
    public static final int REQUEST_CODE_BATCH = 1587;
    private CoupleAlbumMediaGridAdapter adapter;
    /**
     * Read from the imageOnly extra and passed to both loaders to restrict what they return.
     */
    private boolean imageOnly;
    private TextView tvSure;
    private int maxCount;
    private CoupleAlbumBucketWindow bucketWindow;
    private ImageView ivAlbumList;
    private ImageView ivAlbumCamera;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_album_media;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        this.imageOnly = getIntent().getBooleanExtra("imageOnly", false);

        CommonTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        ivAlbumList = titleBar.getRightCustomView().findViewById(R.id.ivAlbumList);
        ivAlbumCamera = titleBar.getRightCustomView().findViewById(R.id.ivAlbumCamera);
        tvSure = titleBar.getRightCustomView().findViewById(R.id.tvSure);
        ivAlbumList.setOnClickListener(this);
        ivAlbumCamera.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        // The multiple-selection action shows the confirm button and hides the camera; any other
        // or missing action gives single mode with the camera button visible.
        if (Objects.equals("com.farsunset.lvxin.ACTION_MULTIPLE_PHOTO_SELECTOR", getIntent().getAction())) {
            tvSure.setVisibility(View.VISIBLE);
            ivAlbumCamera.setVisibility(View.GONE);
        } else {
            tvSure.setVisibility(View.GONE);
            ivAlbumCamera.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Four columns per row in a vertical grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new CoupleAlbumPaddingDecoration());

        maxCount = getIntent().getIntExtra(KEY_MAX_COUNT, 1);
        // The adapter is given the same intent action and limit that decide which buttons are
        // shown here.
        adapter = new CoupleAlbumMediaGridAdapter(getIntent().getAction(), maxCount);
        adapter.setOnItemCheckedListener(this);
        adapter.setOnItemClickedListener(this);
        recyclerView.setAdapter(adapter);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Bucket entries come back to onItemClicked as CoupleBucket, which dismisses this window
        // and reloads the grid for that bucket.
        bucketWindow = new CoupleAlbumBucketWindow(this, this);
        // Loading starts only from the permission callback, so the grid stays empty until storage
        // access is granted.
        startStorage();
    }

    @Override
    public void onItemChecked(Object data, View itemView, boolean isChecked) {
        // Example with maxCount 9 and three items checked: the button is enabled and shows the
        // label built from "3/9" at 10sp. Unchecking every item restores the disabled confirm text
        // at 12sp.
        if (adapter.getSelectedSize() > 0) {
            tvSure.setEnabled(true);
            tvSure.setClickable(true);
            tvSure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tvSure.setText(getString(R.string.couple_label_album_selected_count, adapter.getSelectedSize() + "/" + maxCount));
        } else {
            tvSure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvSure.setEnabled(false);
            tvSure.setClickable(false);
            tvSure.setText(R.string.couple_common_confirm);
        }
    }

    @Override
    public void onItemClicked(Object data, View itemView) {
        // A media tap finishes immediately with that single item's uri and type.
        if (data instanceof CoupleAlbumMedia) {
            CoupleAlbumMedia media = (CoupleAlbumMedia) data;
            onBackResultAndFinish(media.uri, media.mimeType);
        }
        // This is a separate check rather than an else branch, but an object can match only one of
        // the two types.
        if (data instanceof CoupleBucket) {
            bucketWindow.dismiss();
            loadAlbumPhoto(((CoupleBucket) data).id);
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tvSure) {
            onBackResultAndFinish();
        } else if (v.getId() == R.id.ivAlbumList) {
            bucketWindow.show();
        } else if (v.getId() == R.id.ivAlbumCamera) {
            startCamera();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 1920: camera capture request
            if (requestCode == 1920) {
                // The camera writes to the path stored in startCamera, so the file location is
                // read back from CoupleGlobal rather than taken from data.
                onBackResultAndFinish(Uri.parse(CoupleGlobal.getPhotoGraphFilePath()), "image/jpeg");
            }
        }
        // 6604: storage permission request
        if (requestCode == 6604 && hasStoragePermissions()) {
            searchImageList();
        }
    }

    //搜索读取相册列表
    private void searchImageList() {
        // null means no bucket filter, so every matching item is loaded; the bucket list for the
        // pop-up is loaded afterwards.
        loadAlbumPhoto(null);
        loadAlbumDir();
    }

    /**
     * Loads synchronously on the calling thread, then replaces the adapter contents and redraws
     * the whole grid.
     */
    private void loadAlbumPhoto(String bucket) {
        List<CoupleAlbumMedia> list = CoupleAlbumMediaLoader.newInstance(this, bucket, imageOnly).syncLoadList();
        adapter.clear();
        adapter.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private void loadAlbumDir() {
        bucketWindow.setAlbumBucketList(CoupleAlbumBucketLoader.newInstance(this, imageOnly).syncLoadList());
    }

    private void onBackResultAndFinish(Uri sourceFilePath, String format) {
        // The uri's string form is used as a file path and wrapped again as a file uri with the
        // given mime type.
        File file = new File(sourceFilePath.toString());
        Intent extras = new Intent();
        extras.setDataAndType(Uri.fromFile(file), format);
        setResult(RESULT_OK, extras);
        finish();
    }

    private void onBackResultAndFinish() {
        Intent extras = new Intent();
        // Multiple mode: the adapter's selected files are serialized to JSON and carried as the
        // result's data uri, with the type fixed as image/jpeg.
        extras.setDataAndType(Uri.parse(GsonUtils.toJson(adapter.getFinalSelectedFiles())), "image/jpeg");
        setResult(RESULT_OK, extras);
        finish();
    }

    /**
     * 启动相机
     */
    private void startCamera() {
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // The file gets a timestamped name in the image cache directory and is stored
                // globally, so onActivityResult can find the capture after the camera returns.
                File cameraFile = new File(Constants.CACHE_DIR_IMAGE + "/" + System.currentTimeMillis() + ".jpg");
                CoupleGlobal.setPhotoGraphFilePath(cameraFile.getAbsolutePath());
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra("orientation", 0);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The output uri comes from CoupleAppTools, and the grant flags let the camera app
                // read and write it.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, CoupleAppTools.getUriFromFile(cameraFile));
                try {
                    // If no camera app is present, the exception is printed and the screen stays
                    // open.
                    startActivityForResult(intent, 1920);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }

            // If permission is denied, no camera is launched and the screen is left unchanged.
            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, rxPermissions, RxErrorHandler.builder().with(this).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {

            }
        }).build());
    }

    /**
     * 检测手机存储
     */
    private void startStorage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                searchImageList();
            }

            // If permission is denied, nothing loads and the grid stays empty until a result for
            // request 6604 finds the permission granted.
            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, rxPermissions, RxErrorHandler.builder().with(this).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {

            }
        }).build());
    }

    private boolean hasStoragePermissions() {
        // Only the write permission is checked; a 6604 result triggers searchImageList only when
        // this returns true.
        return new RxPermissions(this).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
