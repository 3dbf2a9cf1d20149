/*
 * Shows the downloadable video activities of one task. The task id from the launch extras goes to
 * the presenter, and its answer comes back through addVideoManagement. There, each activity is
 * swapped for any entry with the same ACT_ID in the disk-cached "CourseOffline" JSON list, so the
 * adapter starts from the locally saved download state. The adapter then pauses and retries the
 * rows it reports as progressing. The loading layout switches between loading, content, empty and
 * error, and onDestroy asks the adapter to save its state.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyOfflineCacheComponent;
import com.ixlavia.study.mvp.contract.StudyOfflineCacheContract;
import com.ixlavia.study.mvp.model.bean.StudyOfflineActBean;
import com.ixlavia.study.mvp.model.bean.StudyOfflineBean;
import com.ixlavia.study.mvp.model.bean.StudyOfflineTaskBean;
import com.ixlavia.study.mvp.presenter.StudyOfflineCachePresenter;
import com.ixlavia.study.mvp.ui.adapter.StudyOfflineCacheAdapter;
import com.ixlavia.study.widget.StudyDividerLine;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class StudyOfflineCacheActivity extends BaseActivity<StudyOfflineCachePresenter> implements StudyOfflineCacheContract.View {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.loadHint)
    TextView loadHint;
    @BindView(R2.id.txt_module)
    TextView txtModule;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.loading)
    LoadingLayout loading;

    /**
     * Stays null when the intent has no extras, and becomes an empty string only when extras exist
     * but lack the key. It is passed to the presenter as it is.
     */
    private String taskId;
    /**
     * Built in initData before the first request, because the retry button and the presenter
     * callback both write into it.
     */
    private StudyOfflineCacheAdapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStudyOfflineCacheComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.study_activity_offline_cache;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if(getIntent().getExtras()!=null){
            taskId=getIntent().getExtras().getString("taskId","");
        }

        titleBar.getCenterTextView().setText("离线下载");
        titleBar.getRightTextView().setText("管理");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left button, 3: right text
                if(action==2){
                    finish();
                }else if(action==3){
                    ArmsUtils.startActivity(StudyOfflineCacheManagerActivity.class);
                }
            }
        });

        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        // Retry shows the loading view and empties the adapter so reloaded rows do not stack on
        // old ones, then sends the same request again.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                mAdapter.cleanAll();
                getData();
            }
        });

        loadHint.setText("(目前只支持视频下载)");

        StudyDividerLine dividerLine = new StudyDividerLine(StudyDividerLine.VERTICAL);
        dividerLine.setSize(1);
        dividerLine.setColor(0xffdddddd);
        recyclerView.addItemDecoration(dividerLine);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(StudyOfflineCacheActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new StudyOfflineCacheAdapter(this);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);

        getData();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so the adapter stores its state while the activity is still
        // alive.
        mAdapter.saveState();
        super.onDestroy();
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
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void addVideoManagement(StudyOfflineBean uiData) {
        // Content appears only when the first task has at least one activity, and only that first
        // task is used. Any further tasks are ignored.
        if(uiData!=null&&uiData.getTASK_DATA().size()>0&&uiData.getTASK_DATA().get(0).getACT_DATA().size()>0 ){
            txtModule.setText(uiData.getTASK_DATA().get(0).getTASK_NAME());
            mAdapter.setCourseData(uiData.getCOURSE_ID(),uiData.getCOURSE_NAME(),uiData.getTASK_DATA().get(0).getTASK_ID(),uiData.getTASK_DATA().get(0).getTASK_NAME());
            mAdapter.setNewData(initMData(uiData.getTASK_DATA().get(0).getACT_DATA()));
            // The list from progressing() is taken before pauseAll() runs and is then handed to
            // retry(), so it reflects the adapter as just loaded.
            List<Integer> downLoadItem=mAdapter.progressing();
            mAdapter.pauseAll();
            mAdapter.retry(downLoadItem);
            loading.showContent();
        }else {
            // A null result, no tasks, or a first task with no activities all end up here.
            txtModule.setVisibility(View.GONE);
            loading.showEmpty();
        }
    }

    @Override
    public void showError() {
        loading.showError();

    }

    private void getData(){
        // mPresenter is injected in setupActivityComponent; without it the request is silently
        // skipped.
        if (mPresenter!=null){
            mPresenter.loadVideoManagement(taskId);
        }
    }

    //合并已缓存的数据到list
    private List<StudyOfflineActBean> initMData(List<StudyOfflineActBean> data){
        List<StudyOfflineActBean> mList;

        // An absent or empty cache string yields an empty list, and the input then comes back
        // unchanged.
        String examJson = CacheDiskUtils.getInstance().getString("CourseOffline");

        if (TextUtils.isEmpty(examJson)) {
            mList = new ArrayList<>();
        } else {
            mList = new Gson().fromJson(examJson, new TypeToken<List<StudyOfflineActBean>>() {
            }.getType());
        }

        if(mList.size()>0){
            for (int i=0;i<data.size();i++){
                for (int j=0;j<mList.size();j++){
                    // The item is replaced in place by the cached one, and the input list itself
                    // is mutated and returned. If the cache holds several matches, the last one
                    // wins. Example: data [A1, A2] with cache [A2'] gives [A1, A2'].
                    if(data.get(i).getACT_ID().equals(mList.get(j).getACT_ID())){
                        data.set(i,mList.get(j));
                    }
                }
            }
        }

        return data;
    }

}
