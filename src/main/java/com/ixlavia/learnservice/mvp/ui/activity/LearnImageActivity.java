/*
 * Shows one image from the URL given in the "url" extra, loaded into imgShow through the app-wide
 * ImageLoader, under a title bar whose back action closes the screen. It has no presenter and
 * injects nothing.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LearnImageActivity extends BaseActivity {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.img_show)
    ImageView imgShow;
    private String url;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.learn_activity_image;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The loader comes from the app component reached through this context, not from
        // injection.
        final ImageLoader mImageLoader = ArmsUtils.obtainAppComponentFromContext(LearnImageActivity.this).imageLoader();
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // left back button
                if (action == 2) {
                    finish();
                }
            }
        });
        if (getIntent().getExtras() != null) {
            // Without extras, url stays null, and loadImage is still called with it.
            url = getIntent().getExtras().getString("url");
        }
        mImageLoader.loadImage(LearnImageActivity.this, ImageConfigImpl
                .builder()
                .url(url)
                .imageView(imgShow)
                .build());
    }

    /**
     * Nothing is injected here, so the activity must not rely on mPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
