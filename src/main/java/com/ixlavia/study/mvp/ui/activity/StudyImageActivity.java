/*
 * Displays one image whose address arrives in the "url" intent extra, handing it with imgShow to
 * the app-wide ImageLoader in a single load request. The title bar's left button closes the
 * screen, and no presenter is injected, which is why setupActivityComponent is empty.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StudyImageActivity extends BaseActivity {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.img_show)
    ImageView imgShow;

    /**
     * Stays null when the intent has no extras or no "url" key, and is passed to the loader in
     * that state.
     */
    private String url;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.study_activity_image;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Taken from the application's AppComponent, so this screen shares its loader with the
        // rest of the app.
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {

                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });

        if (getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString("url");
        }

        // Skips the load once finish() has been called, so no request is started for an activity
        // that is closing.
        if (!isFinishing())
            imageLoader.loadImage(this, ImageConfigImpl
                    .builder()
                    .url(url)
                    .imageView(imgShow)
                    .build());
    }

}
