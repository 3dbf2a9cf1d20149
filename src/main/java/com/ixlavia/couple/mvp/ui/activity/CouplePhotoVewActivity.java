/*
 * Shows one image full screen in a zoomable PhotoView and lets the user save it to a download
 * folder. initData reads either a serialized CoupleSNSImage or a plain "url" string extra from the
 * launching intent. The shared snsImage field decides which source both display and download use;
 * when an image object is present, getImageUrl builds the URL from its bucket. Glide loading and
 * FileDownloader downloading both send the same Referer header. The download listener drives a
 * loading dialog and messages, then asks the media scanner to index the finished file.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.couple.R;
import com.ixlavia.couple.R2;
import com.ixlavia.couple.mvp.model.bean.CoupleSNSImage;
import com.ixlavia.couple.utils.CoupleFileURLBuilder;
import com.github.chrisbanes.photoview.PhotoView;
import com.jess.arms.di.component.AppComponent;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;

public class CouplePhotoVewActivity extends BaseActivity {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.photoView)
    PhotoView photoView;

    /**
     * Set once in initData from the intent. Null means the activity was started with only a "url"
     * string extra.
     */
    private CoupleSNSImage snsImage;

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must contain views with ids titleBar and photoView, which the binding class
        // looks up as required views.
        return R.layout.couple_activity_single_photoview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The listener reads snsImage only when a click arrives, so registering it before the
        // field is assigned below still sees the value set there.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left title bar action, 4: right title bar action
                if (action == 2) {
                    finish();
                } else if (action == 4) {
                    if (snsImage == null)
                        download(getIntent().getStringExtra("url"));
                    else
                        download(getImageUrl(snsImage.image));
                }
            }
        });

        // The extra key is the fully qualified class name of CoupleSNSImage. If that extra is
        // absent the result is null and the plain "url" extra is shown instead.
        snsImage = (CoupleSNSImage) getIntent().getSerializableExtra(CoupleSNSImage.class.getName());
        if (snsImage == null)
            display(getIntent().getStringExtra("url"));
        else
            display(snsImage);

    }

    private void display(CoupleSNSImage image) {
        // getImageUrl takes the bucket from the snsImage field, not from this parameter, so this
        // overload expects snsImage itself.
        display(getImageUrl(image.image));
    }

    private void display(String url) {
        // Wrapping the URL in a GlideUrl with LazyHeaders makes Glide send the Referer header with
        // the image request.
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("Referer", "http://im.referer.example")
                .build());
        Glide.with(this)
                .load(glideUrl)
                .into(photoView);
    }

    private String getImageUrl(String imagePath) {
        // Joins the bucket of the current image record with its relative path to form a fetchable
        // URL.
        return CoupleFileURLBuilder.getFileUrl(snsImage.getBucket(), imagePath);
    }

    private void download(String url) {
        // The file name is the current time in milliseconds plus ".png", giving each save its own
        // name under the download folder.
        final String fileUri = Constants.DownLoadPath + "/" + System.currentTimeMillis() + ".png";
        FileDownloader.getImpl().create(url)
                .addHeader("Referer", "http://im.referer.example")
                .setPath(fileUri)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The loading dialog opens when the task is queued; completed, paused,
                        // error and warn below each close it.
                        disPlayLoading("正在下载...");
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {

                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        closeLoading();
                        disPlayGeneralMsg("下载成功");
                        //下载到本地相册
                        File file = new File(fileUri);
                        // Broadcasting ACTION_MEDIA_SCANNER_SCAN_FILE with the file URI asks the
                        // media scanner to index the saved picture so it appears in the gallery;
                        // nothing is sent if the file is not on disk.
                        if (file.exists()) {
                            Uri uri = Uri.fromFile(file);
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(uri);
                            sendBroadcast(intent);
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        closeLoading();
                        disPlayGeneralMsg("下载暂停");
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        closeLoading();
                        disPlayGeneralMsg("下载过程中出错");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        // warn is handled like error: the dialog closes and the same failure
                        // message is shown.
                        closeLoading();
                        disPlayGeneralMsg("下载过程中出错");
                    }
                }).start();
    }

    /**
     * Left empty, so nothing is injected from the app component here.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
