/*
 * Shows one image, whose URL comes from the ImgUrl intent extra, in a zoomable PhotoView loaded
 * through the app component's image loader. The title bar's left button closes the screen, and no
 * presenter or injection is set up.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LookPicActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    @BindView(R.id.photoView)
    PhotoView photoView;

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });

        ImageLoader mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();

        // With no extras, or with an empty URL, nothing is loaded and the view stays blank.
        if (getIntent().getExtras() != null) {
            String url = getIntent().getExtras().getString("ImgUrl");
            if (!TextUtils.isEmpty(url)) {
                mImageLoader.loadImage(LookPicActivity.this, ImageConfigImpl
                        .builder()
                        .url(url)
                        .imageView(photoView)
                        .build());
            }
        }

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_look_pic;
    }

    /**
     * Left empty because this screen injects nothing.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
