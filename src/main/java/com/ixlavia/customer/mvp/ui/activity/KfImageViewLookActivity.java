/*
 * Full-screen image viewer. initData loads the URL from the "imagePath" extra into a zoomable
 * PhotoView through the app's image loader, and tapping the image closes the activity.
 */
package com.ixlavia.customer.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.customer.R;
import com.ixlavia.customer.R2;
import com.github.chrisbanes.photoview.PhotoView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class KfImageViewLookActivity extends BaseActivity {

    @BindView(R2.id.photoView)
    PhotoView photoView;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.kf_activity_image_look;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Loader taken from the app component; it is fetched even when no image path is given.
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();

        if (getIntent().getExtras() != null) {
            String imagePath = getIntent().getExtras().getString("imagePath");
            // When the extras are missing or the path is empty, nothing is loaded and the view
            // stays blank.
            if (!TextUtils.isEmpty(imagePath)) {
                // 显示大图
                imageLoader.loadImage(this,
                        ImageConfigImpl
                                .builder()
                                .url(imagePath)
                                .imageView(photoView)
                                .build());
            }

        }

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    /**
     * Any tap on the photo closes the viewer.
     */
    @OnClick(R2.id.photoView)
    public void onViewClicked() {
        finish();
    }
}
