/*
 * Full-screen image preview. initData takes the start index and the image list from the intent and
 * passes the original-size URLs and the middle-size URLs to the pager fragment. A page-change
 * listener then tracks the visible page. The save button downloads the image of the last scrolled
 * page to the download folder under a timestamp file name, and a loading dialog stays up until the
 * download ends.
 */
package com.ixlavia.community.mvp.ui.activity;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.community.R;
import com.ixlavia.community.R2;
import com.ixlavia.community.mvp.model.bean.SnsImageBean;
import com.ixlavia.community.mvp.ui.fragment.SnsImagePagerFragment;
import com.jess.arms.di.component.AppComponent;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览界面
 */
public class SnsImageViewPagerActivity extends BaseActivity {
    @BindView(R2.id.container)
    FrameLayout container;
    @BindView(R2.id.ib_save)
    ImageView ibSave;
    @BindView(R2.id.tv_index)
    TextView tvIndex;

    private List<SnsImageBean> photolist;
    /**
     * Index the pager last reported as selected. It starts from the index extra.
     */
    private int currentIndex;
    /**
     * Page last reported by onPageScrolled. This value, not currentIndex, decides which image gets
     * saved.
     */
    private int mPosition;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Window feature requests must come before the content view is set, so the title and
        // fullscreen changes are made in this hook, which only returns the layout id.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.sns_activity_image_view_pager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without an index extra the pager opens at 0, the field's default value.
        if (getIntent().hasExtra("index")) {
            currentIndex = getIntent().getIntExtra("index", 0);
        }
        if (getIntent().hasExtra("photolist")) {
            photolist = getIntent().getParcelableArrayListExtra("photolist");
        }
        //展示大图采用原图，而占位图和缩略图采用压缩图
        List<String> bigPicList = new ArrayList();
        List<String> smallPicList = new ArrayList();
        // Both URL lists keep the same order as photolist, so one pager position indexes all three
        // lists alike.
        for (SnsImageBean imageBean : photolist) {
            bigPicList.add(imageBean.getOriUrl());
            smallPicList.add(imageBean.getMiddleUrl());
        }
        //获取到展示图片的pagerFragment
        SnsImagePagerFragment pagerFragment = (SnsImagePagerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.photoPagerFragment);
        //设置图片路径和当前条目
        pagerFragment.setPhotos(new ArrayList(bigPicList), currentIndex);

        pagerFragment.setSmallPath(new ArrayList(smallPicList));
        pagerFragment.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPosition = position;
                // Shows the one-based position over the total. For example, position 0 of 5 images
                // reads 1 / 5.
                tvIndex.setText((position + 1) + " / " + photolist.size());
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Left empty, so nothing is injected and this screen has no presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick(R2.id.ib_save)
    public void onViewClicked() {
        startDownloadService();
    }

    private void startDownloadService() {
        // Downloads the getUrl address of the item at mPosition, not its original or middle URL.
        // The file is named from the current time in milliseconds plus .jpg, so saves made at
        // different moments get separate files.
        FileDownloader.getImpl().create(photolist.get(mPosition).getUrl())
                .setPath(Constants.DownLoadPath + "/" + Long.toString(System.currentTimeMillis()) + ".jpg")
                .setListener(new FileDownloadListener() {
                    // pending opens the loading dialog. completed, error and warn each close it
                    // and show a message, while progress and paused do nothing.
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        disPlayLoading("下载中");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        closeLoading();
                        disPlayGeneralMsg("已下载成功，保存在"+Constants.DownLoadPath+"目录下");
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        closeLoading();
                        disPlayGeneralMsg("下载出错");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        closeLoading();
                        disPlayGeneralMsg("下载出错");
                    }
                }).start();

    }
}
