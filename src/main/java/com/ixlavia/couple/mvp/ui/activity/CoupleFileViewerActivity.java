/*
 * Shows one chat file attachment by its message id and lets the user open it or download it into
 * the file cache. initData loads the message named by the "id" extra, parses its JSON content into
 * chatFile, and picks the starting state: open a local copy, open a complete cached copy, or offer
 * a download, with progress shown when a partial cache file is present. onClick drives the
 * buttons, and downLoad starts a FileDownloader task whose listener updates the progress views and
 * swaps the buttons on completion or failure. mFile and downloadId are shared across these paths,
 * and onDestroy pauses the task.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.couple.R;
import com.ixlavia.couple.R2;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.mvp.model.bean.CoupleChatFile;
import com.ixlavia.couple.utils.CoupleFileURLBuilder;
import com.ixlavia.couple.utils.CoupleFileViewUtils;
import com.jess.arms.di.component.AppComponent;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.apache.commons.io.FileUtils;

public class CoupleFileViewerActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.icon)
    ImageView icon;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.size)
    TextView size;
    @BindView(R2.id.fileProgressBar)
    ProgressBar fileProgressBar;
    @BindView(R2.id.progressSizeText)
    TextView progressSizeText;
    @BindView(R2.id.progressTxt)
    TextView progressTxt;
    @BindView(R2.id.downloadPanel)
    RelativeLayout downloadPanel;
    @BindView(R2.id.stopDownLoadButton)
    AppCompatButton stopDownLoadButton;
    @BindView(R2.id.downLoadButton)
    AppCompatButton downLoadButton;
    @BindView(R2.id.openFileButton)
    AppCompatButton openFileButton;
    @BindView(R2.id.path)
    TextView path;

    /**
     * Formats the percentage shown in initData with exactly two decimals, so 25 becomes "25.00".
     */
    private final DecimalFormat format = new DecimalFormat("0.00");
    /**
     * Parsed from the message content in initData; every later step reads its name, size and file
     * from here, so initData must run before any click.
     */
    private CoupleChatFile chatFile;
    /**
     * The file the open button launches: the message's local copy when it exists, otherwise the
     * cache path that downLoad writes to.
     */
    private File mFile;
    /**
     * Id returned by FileDownloader when downLoad starts a task; the stop button and onDestroy
     * pause by it. It stays 0 until a download has started.
     */
    private int downloadId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.couple_activity_file_viewer;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Falls back to 0 when the extra is absent.
        long id = getIntent().getLongExtra("id", 0L);
        chatFile = GsonUtils.fromJson(CoupleMessageRepository.queryById(id).content, CoupleChatFile.class);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    CoupleFileViewerActivity.this.finish();
                }
            }
        });
        openFileButton.setOnClickListener(this);
        downLoadButton.setOnClickListener(this);
        stopDownLoadButton.setOnClickListener(this);
        name.setText(chatFile.name);
        size.setText(FileUtils.byteCountToDisplaySize(chatFile.size));
        icon.setImageResource(CoupleFileViewUtils.getFileIcon(chatFile.name));
        // A local copy takes priority; the early return skips the path text and the
        // partial-download check below.
        if (chatFile.getLocalFile() != null && chatFile.getLocalFile().exists()) {
            mFile = chatFile.getLocalFile();
            openFileButton.setVisibility(View.VISIBLE);
            return;
        } else {
            // Reached only when no local copy exists, so the download button and completed() both
            // work with this cache path.
            mFile = getCacheFile(chatFile.name);
            // A cached file counts as complete only when its length equals the size recorded in
            // the message; a shorter or longer file gets the download button instead.
            if (mFile.exists() && mFile.length() == chatFile.size) {
                openFileButton.setVisibility(View.VISIBLE);
                path.setText(getString(R.string.couple_label_file_path_format, mFile.getAbsolutePath()));
            } else {
                downLoadButton.setVisibility(View.VISIBLE);
            }
        }

        // A partially downloaded file is in the cache: show its progress
        if (mFile.length() > 0 && mFile.length() < chatFile.size) {
            downloadPanel.setVisibility(View.VISIBLE);
            downLoadButton.setText(R.string.couple_common_resume_download);
            progressSizeText.setText(getString(R.string.couple_label_file_download,
                    FileUtils.byteCountToDisplaySize(mFile.length()))
                    + "/" + FileUtils.byteCountToDisplaySize(chatFile.size));
            // Example: 512 of 2,048 bytes cached gives 512 / 2048 * 100 = 25.0, shown as "25.00%",
            // and the bar gets 512 * 100 / 2048 = 25.
            progressTxt.setText(format.format((double) mFile.length() / chatFile.size * 100) + "%");
            fileProgressBar.setProgress((int) (mFile.length() * 100 / chatFile.size));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.openFileButton) {
            startActivity(CoupleFileViewUtils.getFileIntent(mFile.getAbsolutePath()));
        } else if (v.getId() == R.id.downLoadButton) {
            // Swaps the download button for the progress panel and a stop button before the task
            // starts.
            downLoadButton.setVisibility(View.GONE);
            downloadPanel.setVisibility(View.VISIBLE);
            stopDownLoadButton.setVisibility(View.VISIBLE);
            downLoad();
        } else if (v.getId() == R.id.stopDownLoadButton) {
            // After this pause the download button shows the resume label, but tapping it calls
            // downLoad, which deletes the cache file and creates a new task.
            FileDownloader.getImpl().pause(downloadId);
            stopDownLoadButton.setVisibility(View.GONE);
            openFileButton.setVisibility(View.GONE);
            downLoadButton.setText(R.string.couple_common_resume_download);
            downLoadButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Pauses any running task so its listener stops updating the views of an activity that is
        // being destroyed.
        FileDownloader.getImpl().pause(downloadId);
        super.onDestroy();
    }

    /**
     * Keeps only the last segment of fileName, so "docs/report.pdf" maps to report.pdf directly
     * inside Constants.CACHE_DIR_FILE and the name's directory parts never reach the cache path.
     */
    private File getCacheFile(String fileName) {
        return new File(Constants.CACHE_DIR_FILE, new File(fileName).getName());
    }

    private void downLoad() {
        File file = getCacheFile(chatFile.name);
        // Any existing cache file, complete or partial, is removed first, so each download writes
        // a fresh file.
        if (file.exists()) {
            file.delete();
        }

        String url = CoupleFileURLBuilder.getChatFileUrl(chatFile.file);

        // The returned id is stored so the stop button and onDestroy can pause this task.
        downloadId = FileDownloader.getImpl().create(url)
                .addHeader("Referer", "http://im.example")
                .setPath(file.getPath())
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Percentage rounded to two decimals
                        BigDecimal bigDecimal = new BigDecimal((float) soFarBytes / totalBytes * 100);
                        // Example: 1,000 of 3,000 bytes gives 33.333..., rounded half up to 33.33;
                        // the byte label then shows chatFile.size * 33.33 / 100 = 999 bytes rather
                        // than soFarBytes, and the bar gets 33.
                        float current = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        progressSizeText.setText(getString(R.string.couple_label_file_download
                                , FileUtils.byteCountToDisplaySize((long) (chatFile.size * current) / 100))
                                + "/" + FileUtils.byteCountToDisplaySize(chatFile.size));
                        progressTxt.setText(current + "%");
                        fileProgressBar.setProgress((int) current);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        disPlayGeneralMsg("下载成功");
                        // Once finished, only the open button is left and the download panel is
                        // hidden.
                        stopDownLoadButton.setVisibility(View.GONE);
                        openFileButton.setVisibility(View.VISIBLE);
                        downLoadButton.setVisibility(View.GONE);
                        downloadPanel.setVisibility(View.GONE);
                        // mFile equals the task's path here, because the download button is only
                        // made visible in initData's branch that sets mFile to the cache file.
                        path.setText(getString(R.string.couple_label_file_path_format, mFile.getAbsolutePath()));
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // A failure leaves the download button with the resume label so the user
                        // can try again; warn below resets the buttons the same way.
                        stopDownLoadButton.setVisibility(View.GONE);
                        downLoadButton.setText(R.string.couple_common_resume_download);
                        downLoadButton.setVisibility(View.VISIBLE);
                        disPlayGeneralMsg(getString(R.string.couple_tip_file_download_failed));
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        stopDownLoadButton.setVisibility(View.GONE);
                        downLoadButton.setText(R.string.couple_common_resume_download);
                        downLoadButton.setVisibility(View.VISIBLE);
                        disPlayGeneralMsg(getString(R.string.couple_tip_file_download_failed));
                    }
                }).start();
    }
}
