/*
 * Shows the list of topics for one video activity, fetched through the injected presenter and
 * shown in a RecyclerView inside a LoadingLayout that switches between loading, empty, error and
 * content states. initData reads the activity, type and task ids from the arguments, builds the
 * views, then asks the presenter for topics. The presenter answers through getVideoTopicDone or
 * showError. Tapping a row posts its position on the event bus. Bus events tagged VIDEO_ACT_TOPIC
 * open the topics screen for a position, and VideoActFinish reloads the list.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.event.GsyVideoActTopicEvent;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyVideoTopicComponent;
import com.ixlavia.study.mvp.contract.StudyVideoTopicContract;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicOptionBean;
import com.ixlavia.study.mvp.presenter.StudyVideoTopicPresenter;
import com.ixlavia.study.mvp.ui.activity.StudyVideoTopicsActivity;
import com.ixlavia.study.mvp.ui.adapter.StudyVideoTopicAdapter;
import com.ixlavia.study.mvp.ui.event.StudyVideoActFinishEvent;
import com.ixlavia.study.mvp.ui.event.StudyVideoChangeSkipStateEvent;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class StudyVideoTopicFragment extends BaseFragment<StudyVideoTopicPresenter> implements StudyVideoTopicContract.View {
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R2.id.loading)
    LoadingLayout loading;


    /**
     * Copied from the arguments in initData and passed unchanged to the presenter; actId and
     * taskId also go to the activity opened by updateWithTag. All three stay null when no
     * arguments were supplied.
     */
    private String actId, actType, taskId;

    private StudyVideoTopicAdapter topicAdapter;
    private View mView;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects mPresenter,
        // which getMData checks for null before use.
        DaggerStudyVideoTopicComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreation. When it is reused it is first detached
        // from its old parent, because a view can have only one parent and adding it again would
        // throw.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.study_fragment_video_topic, container, false);
        return mView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            actId = getArguments().getString("ActId");
            actType = getArguments().getString("ActType");
            taskId = getArguments().getString("TaskId");
        }
        // Views must exist before the request, because the presenter's reply goes to
        // getVideoTopicDone or showError, which use topicAdapter and loading.
        initMView();
        getMData();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void getVideoTopicDone(List<StudyVideoTopicOptionBean> list) {
        // A null or empty list shows the empty state and leaves the adapter as it was; otherwise
        // the adapter's data is replaced as a whole.
        if (list == null || list.size() == 0) {
            loading.showEmpty();
        } else {
            topicAdapter.setNewData(list);
            loading.showContent();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showError() {
        loading.showError();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private void initMView() {
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        // Retry puts the layout back into its loading state, then refetches with the same stored
        // ids.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                getMData();
            }
        });
        StudyDividerLine dividerLine = new StudyDividerLine(StudyDividerLine.VERTICAL);
        dividerLine.setSize(1);
        dividerLine.setColor(0xFFDDDDDD);
        recyclerView.addItemDecoration(dividerLine);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        topicAdapter = new StudyVideoTopicAdapter();
        recyclerView.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row position is sent; what it does is decided by whichever subscriber
                // listens on this tag.
                EventBus.getDefault().post(new StudyVideoChangeSkipStateEvent(position), "StudyVideoChangeSkipState");
            }
        });
    }

    private void getMData() {
        // With no injected presenter, no request is made and the layout stays in its current
        // state.
        if (mPresenter != null) {
            mPresenter.getVideoTopic(actId, taskId, actType);
        }
    }


    @Subscriber(tag = "VIDEO_ACT_TOPIC")
    private void updateWithTag(GsyVideoActTopicEvent event) {
        if (event != null) {
            // The event's position indexes the adapter's current data, so it only matches rows
            // after getVideoTopicDone has filled the list; a null item skips navigation.
            StudyVideoTopicOptionBean modelInfo = topicAdapter.getItem(event.getPosition());
            if (modelInfo != null) {
                // The next screen gets the selected option and the activity and task ids; actType
                // is not passed on.
                Bundle bundle = new Bundle();
                bundle.putParcelable("TopicOption", modelInfo);
                bundle.putString("ActId", actId);
                bundle.putString("TaskId", taskId);
                Intent intent = new Intent(getContext(), StudyVideoTopicsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }

    }

    /**
     * Each finish event refetches with the stored ids without first showing the loading state,
     * unlike the retry path.
     */
    @Subscriber(tag = "VideoActFinish")
    private void updateWithTag(StudyVideoActFinishEvent event) {
        if (event != null) {
            getMData();
        }
    }
}
