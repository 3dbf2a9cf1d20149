/*
 * Shows the study materials of one exam course as a list and lets the user preview or download
 * each item. initData reads the course from the "course" extra, sets up the loading layout, title
 * bar and adapter, then calls initDatas, which asks the presenter for the materials. The presenter
 * answers through studyMaterDone or showError, which switch the LoadingLayout between content,
 * empty and error states. Each row's browse button opens LearnExamDocSeeActivity for viewable
 * types, and its download button saves the file through FileDownloader into the directory held in
 * OFFINE_FILE_SAVE_DIR.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.di.component.DaggerLearnExamDocComponent;
import com.ixlavia.learnservice.mvp.contract.LearnExamDocContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamCourseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnStudyMaterDataBean;
import com.ixlavia.learnservice.mvp.presenter.LearnExamDocPresenter;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnExamDocAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class LearnExamDocActivity extends BaseActivity<LearnExamDocPresenter> implements LearnExamDocContract.View {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R2.id.loading)
    LoadingLayout loading;

    private LearnExamCourseBean courseBean;
    private LearnExamDocAdapter mAdapter;
    /**
     * Download directory, assigned at the start of initData; downLoad builds every save path under
     * it and refuses any path that resolves outside it.
     */
    private String OFFINE_FILE_SAVE_DIR;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection fills mPresenter; until it is set, initDatas returns without requesting
        // anything.
        DaggerLearnExamDocComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.learn_activity_exam_doc;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        OFFINE_FILE_SAVE_DIR = Constants.DownLoadPath;

        // Makes sure the download directory exists before any file is saved into it.
        File file = new File(OFFINE_FILE_SAVE_DIR);
        if (!file.exists()) {
            file.mkdir();
        }

        // If the extra is missing, courseBean stays null and initDatas never sends a request.
        if (getIntent().getExtras() != null && getIntent().getExtras().get("course") != null) {
            courseBean = getIntent().getExtras().getParcelable("course");
        }

        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        // Retry shows the spinner and fetches again; the spinner is replaced only when the
        // presenter calls studyMaterDone or showError.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                initDatas();
            }
        });

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left button of the title bar
                if (action == 2) {
                    finish();
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new LearnExamDocAdapter();
        recyclerView.setAdapter(mAdapter);

        // One listener serves both buttons in a row; position indexes the adapter, so
        // getItem(position) is the material whose button was tapped.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ib_browse) {
                    // Maps the extension to a code; any extension not listed keeps -1, including
                    // case variants such as "PDF" because string switches are case-sensitive.
                    int fileType = -1;
                    switch (mAdapter.getItem(position).getRES_TYPE()) {
                        case "doc":
                            fileType = 0;
                            break;
                        case "docx":
                            fileType = 1;
                            break;
                        case "pdf":
                            fileType = 2;
                            break;
                        case "ppt":
                            fileType = 3;
                            break;
                        case "zip":
                            fileType = 4;
                            break;
                        case "rar":
                            fileType = 5;
                            break;
                    }
                    // Codes 0 to 3 (doc, docx, pdf, ppt) open the viewer, passing the path and
                    // name under the "URL" and "Title" keys that LearnExamDocSeeActivity reads;
                    // zip, rar and unknown types only show a not-supported message.
                    switch (fileType) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            Bundle bundle = new Bundle();
                            bundle.putString("URL", mAdapter.getItem(position).getRES_PATH());
                            bundle.putString("Title", mAdapter.getItem(position).getRES_NAME());
                            ArmsUtils.startActivity(new Intent(LearnExamDocActivity.this, LearnExamDocSeeActivity.class).putExtras(bundle));
                            break;
                        case 4:
                            disPlayGeneralMsg("暂不支持查看");
                            break;
                        case 5:
                            disPlayGeneralMsg("暂不支持查看");
                            break;
                        default:
                            disPlayGeneralMsg("暂不支持查看");
                            break;
                    }
                } else if (view.getId() == R.id.ib_download) {
                    downLoad(mAdapter.getItem(position));
                }
            }
        });

        initDatas();
    }

    /**
     * Left empty because loading state is shown through the LoadingLayout in studyMaterDone and
     * showError instead.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void studyMaterDone(List<LearnStudyMaterDataBean> list) {
        // A null or empty result shows the empty view; otherwise the list replaces the adapter's
        // data entirely.
        if (list == null || list.size() == 0) {
            loading.showEmpty();
        } else {
            mAdapter.setNewData(list);
            loading.showContent();
        }
    }

    @Override
    public void showError() {
        loading.showError();
    }

    /**
     * The student id constant is passed as both the first and fourth argument, with an empty
     * string last; what each position means is set by getStudyMater.
     */
    private void initDatas() {
        if (courseBean == null || mPresenter == null) return;
        mPresenter.getStudyMater(LearnServiceConstants.LEARN_STUDENT_ID,
                courseBean.getTermCourseId(),
                courseBean.getCourseClassId(),
                LearnServiceConstants.LEARN_STUDENT_ID,
                "");
    }

    /**
     * Compares canonical paths, which resolve ".." and links. For example, a dir of /x/dl and a
     * target of /x/dl/../a.pdf give /x/a.pdf, which is rejected.
     */
    private static boolean isInsideDir(File dir, File target) {
        try {
            String base = dir.getCanonicalPath();
            String path = target.getCanonicalPath();
            // Appending the separator keeps a sibling such as /x/dl2/f from matching the base
            // /x/dl.
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, so the download is refused.
            return false;
        }
    }

    /**
     * The file name is REALNAME plus "." plus RES_TYPE. For example, "notes" and "pdf" give
     * DIR/notes.pdf. Names containing path segments that leave the directory stop here with an
     * error message.
     */
    private void downLoad(LearnStudyMaterDataBean bean) {
        String savePath = OFFINE_FILE_SAVE_DIR + "/" + bean.getREALNAME() + "." + bean.getRES_TYPE();
        if (!isInsideDir(new File(OFFINE_FILE_SAVE_DIR), new File(savePath))) {
            disPlayGeneralMsg("下载出错");
            return;
        }
        // pending opens a loading dialog, and only completed, error or warn close it. progress and
        // paused do nothing, so the dialog stays up until one of those three is called.
        FileDownloader.getImpl().create(bean.getRES_PATH())
                .setPath(savePath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        disPlayLoading("下载中");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        closeLoading();
                        disPlayGeneralMsg("已下载成功，保存在" + OFFINE_FILE_SAVE_DIR + "目录下");
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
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
