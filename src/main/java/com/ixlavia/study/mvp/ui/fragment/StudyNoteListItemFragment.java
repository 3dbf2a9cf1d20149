/*
 * Lists study notes in a pull-to-refresh list wrapped in a loading layout that shows a content,
 * empty or error state. The IS_MY_NOTE argument picks the user's own notes or shared notes.
 * initData sets up the list and fetches once. Pull-to-refresh, the error layout's retry and, for
 * own notes, a publish event each fetch again through getData. The presenter answers through
 * noteDataDone, showError and hideLoading, and tapping a note opens its detail screen.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyNoteListItemComponent;
import com.ixlavia.study.mvp.contract.StudyNoteListItemContract;
import com.ixlavia.study.mvp.model.bean.StudyNoteListBean;
import com.ixlavia.study.mvp.model.bean.StudyNoteMapBean;
import com.ixlavia.study.mvp.presenter.StudyNoteListItemPresenter;
import com.ixlavia.study.mvp.ui.activity.StudyNoteDetailActivity;
import com.ixlavia.study.mvp.ui.adapter.StudyNoteAdapter;
import com.ixlavia.study.mvp.ui.event.StudyPublishNoteEvent;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class StudyNoteListItemFragment extends BaseFragment<StudyNoteListItemPresenter> implements StudyNoteListItemContract.View, SwipeRefreshLayout.OnRefreshListener {
    private View mView;
    /**
     * Chosen once from the arguments. It decides the request parameters, the adapter's mode and
     * whether publish events cause a reload.
     */
    private boolean isMyNote;
    private StudyNoteAdapter mAdapter;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.loading)
    LoadingLayout loading;

    /**
     * Request parameters for getNote, and initData sets exactly one of them. Own notes send ("my",
     * "") and shared notes send ("", "CLSMT_SHARE"). Without arguments isMyNote stays false and
     * both are sent empty.
     */
    private String myNote = "", shareNote = "";

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerStudyNoteListItemComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the cached root and detaches it from any previous parent, which Android requires
        // before the view can be attached again.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.study_fragment_note_list_item, container, false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            isMyNote = getArguments().getBoolean("IS_MY_NOTE");
            if (isMyNote) {
                myNote = "my";
            } else {
                shareNote = "CLSMT_SHARE";
            }
        }
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout switches back to its loading state before fetching, so the error view
                // does not stay up while the request runs.
                loading.showLoading();
                getData();
            }
        });
        // A divider of size 1 in colour 0xFFDDDDDD, added between list rows below.
        StudyDividerLine studyDividerLine = new StudyDividerLine(StudyDividerLine.VERTICAL);
        studyDividerLine.setSize(1);
        studyDividerLine.setColor(0xFFDDDDDD);
        refresh.setColorSchemeColors(Color.parseColor("#0177d9"));
        refresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(studyDividerLine);
        mAdapter = new StudyNoteAdapter(isMyNote);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen receives the tapped note, the list mode and the tapped
                // position under "NOTE", "IS_MY_NOTE" and "INDEX".
                StudyNoteMapBean item = mAdapter.getItem(position);
                Intent intent = new Intent(mContext, StudyNoteDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("NOTE", item);
                bundle.putBoolean("IS_MY_NOTE", isMyNote);
                bundle.putInt("INDEX", position);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The first fetch runs after the adapter is attached, so noteDataDone has an adapter to
        // fill.
        getData();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void showMessage(String s) {
        disPlayGeneralMsg(s);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void noteDataDone(List<StudyNoteListBean> data) {
        // Each list bean is reduced to its map bean, which the adapter displays, and the new list
        // replaces the old one. Null or empty data shows the empty state and leaves the adapter's
        // previous items in place.
        if (data != null && data.size() != 0) {
            List<StudyNoteMapBean> studyNoteMapBeans = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                studyNoteMapBeans.add(data.get(i).getMap());
            }
            mAdapter.setNewData(studyNoteMapBeans);
            loading.showContent();
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // refresh is null once the bindings are cleared, and the spinner is stopped only when it
        // is running.
        if (refresh != null && refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    @Override
    public void showError() {
        loading.showError();
    }

    @Override
    public void onRefresh() {
        getData();
    }

    private void getData() {
        // With no presenter there is no request and no change of state.
        if (mPresenter != null) {
            mPresenter.getNote(myNote, shareNote);
        }
    }

    @Subscriber(tag = "StudyPublishNote")
    private void updateWithTag(StudyPublishNoteEvent studyPublishNoteEvent) {
        // Only the own-notes list reloads when a "StudyPublishNote" event arrives; the event's
        // contents are not read.
        if (isMyNote) {
            getData();
        }
    }

    @Override
    public boolean useEventBus() {
        // Opts this fragment in to the event bus that the tagged subscriber above listens on.
        return true;
    }
}
