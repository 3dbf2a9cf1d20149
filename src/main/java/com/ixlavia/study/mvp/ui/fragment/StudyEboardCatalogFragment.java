/*
 * Lists the e-textbook activities of a task and opens the one the user picks. getMData takes the
 * list and the task id from the arguments, and a "StudyEboarState" bus event can later replace the
 * list. A tap or a "VIDEO_ACT_TOPIC" event with a position builds a StudyGoBody for that row and
 * hands it to StudyGotoActTool. A tap also posts the position on "StudyVideoChangeSkipState".
 * isCanSkip gates only the event-driven jump: after any jump it is false until onResume sets it
 * back to true.
 */
package com.ixlavia.study.mvp.ui.fragment;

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
import com.ixlavia.commonservice.study.service.StudyGoBody;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.model.bean.StudyEboardActBean;
import com.ixlavia.study.mvp.ui.adapter.StudyEboardCatalogAdapter;
import com.ixlavia.study.mvp.ui.event.StudyEboarStateEvent;
import com.ixlavia.study.mvp.ui.event.StudyVideoChangeSkipStateEvent;
import com.ixlavia.study.utils.StudyGotoActTool;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class StudyEboardCatalogFragment extends BaseFragment {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.loading)
    LoadingLayout loading;
    private View mView;
    private StudyEboardCatalogAdapter mAdapter;
    private String mTaskId;
    /**
     * Starts true and is reset in onResume. Any jump sets it false, and while it is false
     * "VIDEO_ACT_TOPIC" events are ignored; taps are never blocked.
     */
    private boolean isCanSkip = true;

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * No component is built, so nothing is injected into this fragment.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Coming back to this screen allows the next event-driven jump again.
     */
    @Override
    public void onResume() {
        super.onResume();
        isCanSkip = true;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later calls return the cached root after detaching it from any old parent.
        if (mView != null) {
            // 缓存的rootView需要判断是否已经被加过parent，
            // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        } else {
            mView = inflater.inflate(R.layout.study_fragment_eboard_catalog, container,false);
            return mView;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initMView();
        getMData();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * A 1-unit, fully opaque light grey line between rows.
     */
    private void initMView() {
        StudyDividerLine dividerLine = new StudyDividerLine(StudyDividerLine.VERTICAL);
        dividerLine.setSize(1);
        dividerLine.setColor(0xffdddddd);
        recyclerView.addItemDecoration(dividerLine);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new StudyEboardCatalogAdapter();
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row at the clicked position. Speed and course id come from
                // StudyConstants at click time, not when the list was loaded. Open type 2 and
                // video type "1" are fixed for every row.
                StudyEboardActBean bean = mAdapter.getData().get(position);
                StudyGoBody body = new StudyGoBody();
                body.setActName(bean.getACT_NAME());
                body.setActId(bean.getACT_ID());
                body.setTaskId(mTaskId);
                body.setActType(bean.getACT_TYPE_ID());
                body.setProgress(bean.getPRO_OVER());
                body.setOpenType(2);
                body.setVideoType("1");//1表示电子教材的类型
                body.setOpenSpeed(StudyConstants.OpenSpeed);
                body.setOtherCourseId(StudyConstants.OtherCourseId);
                new StudyGotoActTool().gotoAct(getContext(),body);

                //点击的时候，把position发送过去
                EventBus.getDefault().post(new StudyVideoChangeSkipStateEvent(position),"StudyVideoChangeSkipState");

                // Set after the tap so that a "VIDEO_ACT_TOPIC" event arriving before onResume
                // cannot open another activity.
                isCanSkip = false;
            }
        });
    }

    /**
     * mTaskId is read here and used by every later jump. With no arguments, nothing is loaded and
     * the loading layout keeps its initial state; a null or empty list shows the empty state.
     */
    private void getMData() {
        if (getArguments() != null) {
            ArrayList<StudyEboardActBean> actList = getArguments().getParcelableArrayList("ActList");
            mTaskId = getArguments().getString("TaskId");
            if (actList != null && actList.size() != 0) {
                mAdapter.setNewData(actList);
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
    }

    @Subscriber(tag = "VIDEO_ACT_TOPIC")
    private void updateWithTag(GsyVideoActTopicEvent event) {
        // The position indexes the current adapter data: position 2 opens the third row. The body
        // is built the same way as for a tap.
        if (event != null && isCanSkip) {
            int position = event.getPosition();
            StudyEboardActBean bean = mAdapter.getData().get(position);
            StudyGoBody body = new StudyGoBody();
            body.setActName(bean.getACT_NAME());
            body.setActId(bean.getACT_ID());
            body.setTaskId(mTaskId);
            body.setActType(bean.getACT_TYPE_ID());
            body.setProgress(bean.getPRO_OVER());
            body.setOpenType(2);
            body.setVideoType("1");//1表示电子教材的类型
            body.setOpenSpeed(StudyConstants.OpenSpeed);
            body.setOtherCourseId(StudyConstants.OtherCourseId);
            new StudyGotoActTool().gotoAct(getContext(),body);
            isCanSkip = false;

        }
    }

    @Subscriber(tag = "StudyEboarState")
    private void updateWithTag(StudyEboarStateEvent event) {
        // A null event is ignored. A non-empty list replaces the adapter data. If the adapter does
        // not exist yet, or the list is null or empty, the empty state is shown instead.
        if (event != null) {
            if (event.getActList() != null && event.getActList().size() > 0) {
                if (mAdapter != null) {
                    mAdapter.setNewData(event.getActList());
                    loading.showContent();
                } else {
                    loading.showEmpty();
                }
            } else {
                loading.showEmpty();
            }
        }
    }
}
