/*
 * Shows the replies to one discussion activity and lets the user post a new comment to it.
 * initData reads the activity ids and posting limits from the arguments, sets up the list and asks
 * the presenter for replies. The presenter answers through discussionReplyDone, which fills the
 * adapter or shows the empty state. A "StudyReleaseComment" bus event with a title and content is
 * sent on through the presenter's releaseComment. On success the dialog closes, the list reloads
 * and a completion event chosen by openType is posted. A "Refresh" bus event also reloads the
 * list.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.event.StudyDoneEvent;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyDiscussionReplyComponent;
import com.ixlavia.study.mvp.contract.StudyDiscussionReplyContract;
import com.ixlavia.study.mvp.model.bean.StudyCommentBean;
import com.ixlavia.study.mvp.model.bean.StudyDiscussionReplyBean;
import com.ixlavia.study.mvp.presenter.StudyDiscussionReplyPresenter;
import com.ixlavia.study.mvp.ui.activity.StudyDiscussionReplyDetailActivity;
import com.ixlavia.study.mvp.ui.adapter.StudyDiscussionReplyAdapter;
import com.ixlavia.study.mvp.ui.event.StudyRefreshEvent;
import com.ixlavia.study.mvp.ui.event.StudyReleaseCommentEvent;
import com.ixlavia.study.mvp.ui.event.StudyVideoActFinishEvent;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 讨论活动回复的fragment
 */

public class StudyDiscussionReplyFragment extends BaseFragment<StudyDiscussionReplyPresenter> implements StudyDiscussionReplyContract.View{

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.addEdit)
    EditText addEdit;
    @BindView(R2.id.addComment)
    LinearLayout addComment;
    @BindView(R2.id.loading)
    LoadingLayout loading;
    private View mView;
    /**
     * Set in initData from the arguments and null when there are none; passed to the presenter and
     * forwarded to the detail activity.
     */
    private String actId,actType,taskId,forumId;
    private StudyCommentDialogFragment dialogFragment;
    private StudyDiscussionReplyAdapter mAdapter;
    /**
     * Picks the completion event posted by onReleaseSuccess: 1 posts "StudyDone", 2 posts
     * "VideoActFinish", and any other value posts nothing. It stays 0 when the argument is absent.
     */
    private int openType;
    /**
     * mainWordCount goes to the adapter and the comment dialog; mainCount and layerCount go to
     * releaseComment and the detail activity.
     */
    private String mainWordCount,mainCount,layerCount;
    //发布评论时传给后台的参数
    private String myReplayCount,needTypeCode,needPoint;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view and injects mPresenter, which
        // getMData and the release handler check for null before use.
        DaggerStudyDiscussionReplyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later calls hand back the root inflated on the first call instead of inflating a new
        // one.
        if(mView!=null){
            // 缓存的rootView需要判断是否已经被加过parent，
            // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }else{
            // attachToRoot is false because the fragment framework attaches the returned view
            // itself.
            mView = inflater.inflate(R.layout.study_fragment_discussion_reply, container, false);
            return mView;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments every id stays null and openType stays 0, yet the list is still set up
        // and queried with those nulls.
        if(getArguments()!=null){
            actId = getArguments().getString("ActId");
            actType = getArguments().getString("ActType");
            taskId = getArguments().getString("TaskId");
            forumId = getArguments().getString("ForumId");
            openType = getArguments().getInt("OpenType");
            mainWordCount = getArguments().getString("MainWordCount");
            mainCount = getArguments().getString("MainCount");
            layerCount =  getArguments().getString("LayerCount");
            myReplayCount =  getArguments().getString("MyReplayCount");
            needTypeCode = getArguments().getString("NeedTypeCode");
            needPoint = getArguments().getString("NeedPoint");
        }
        // initMView must run first: the presenter's reply reaches discussionReplyDone, which uses
        // mAdapter and would fail if it did not exist yet.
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
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }
    /**
     * A null bean, a null list and an empty list all lead to the empty layout; otherwise
     * setNewData replaces the whole list rather than appending.
     */
    @Override
    public void discussionReplyDone(StudyDiscussionReplyBean bean) {
        if(bean!=null){
            List<StudyCommentBean> beanList = bean.getDataList();
            if(beanList!=null && beanList.size()!=0){
                mAdapter.setNewData(beanList);
                loading.showContent();
            }else {
                loading.showEmpty();
            }
        }else{
            loading.showEmpty();
        }
    }

    /**
     * The dialog is dismissed before the list is reloaded. The completion event comes last, so
     * listeners react only after the reload request has gone out.
     */
    @Override
    public void onReleaseSuccess() {
        disPlayGeneralMsg("发布成功");
        // The dialog is dismissed but the reference is kept, so the next tap on the edit field
        // shows the same instance again.
        if(dialogFragment!=null){
            dialogFragment.dismiss();
        }
        getMData();
        //根据打开方式发送对应的活动完成事件
        if(openType==1){
            EventBus.getDefault().post(new StudyDoneEvent(),"StudyDone");
        }else if(openType==2){
            EventBus.getDefault().post(new StudyVideoActFinishEvent(),"VideoActFinish");
        }
    }

    /**
     * The dialog is not dismissed here, so it stays open after a failed post.
     */
    @Override
    public void onReleaseFailure() {
        disPlayGeneralMsg("发布失败");
    }

    private void initMView(){
        // The image loader from the app-wide component is passed to the adapter.
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        StudyDividerLine dividerLine = new StudyDividerLine(StudyDividerLine.VERTICAL);
        dividerLine.setSize(1);
        // A 1-unit, fully opaque light grey line between rows, added in the same way as in the
        // catalog fragment.
        dividerLine.setColor(0xffdddddd);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(dividerLine);
        mAdapter = new StudyDiscussionReplyAdapter(mContext,imageLoader,mainWordCount,true,forumId);
        recyclerView.setAdapter(mAdapter);

        // Opens the detail activity with the same ids and limits. The keys differ from the field
        // names: needTypeCode is sent as "NeedCode" and myReplayCount as "ReplyCount". The clicked
        // item is cast to Parcelable and sent as "DetailData", so adapter items must be
        // Parcelable.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, StudyDiscussionReplyDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("OpenType",openType);
                bundle.putString("ActId", actId);
                bundle.putString("TaskId", taskId);
                bundle.putString("ForumId", forumId);
                bundle.putString("MainCount", mainCount);
                bundle.putString("LayerCount", layerCount);
                bundle.putString("NeedCode", needTypeCode);
                bundle.putString("NeedPoint", needPoint);
                bundle.putString("ReplyCount", myReplayCount);
                bundle.putString("MainWordCount", mainWordCount);
                bundle.putParcelable("DetailData",(Parcelable) mAdapter.getItem(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // The first tap creates the dialog through initFragment; later taps re-show that same
        // instance under the same tag.
        addEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogFragment!=null){
                    dialogFragment.show(getChildFragmentManager(),"StudyCommentDialogFragment");
                }else {
                    initFragment();
                }
            }
        });
    }

    /**
     * Does nothing if the presenter was not injected; the last argument is always an empty string.
     */
    private void getMData(){
        if(mPresenter!=null){
            mPresenter.getDiscussionReply(taskId,actId,actType,"");
        }
    }

    private void initFragment(){
        // The dialog gets mainWordCount, the same value given to the adapter.
        dialogFragment = StudyCommentDialogFragment.newInstance(false,mainWordCount);
        dialogFragment.show(getChildFragmentManager(),"StudyCommentDialogFragment");
    }

    /**
     * Reloads the reply list whenever any sender posts on the "Refresh" tag.
     */
    @Subscriber(tag = "Refresh")
    private void updateWithTag(StudyRefreshEvent event){
        getMData();
    }

    /**
     * 监听我要评论的发布
     */

    @Subscriber(tag = "StudyReleaseComment")
    private void updateWithTag(StudyReleaseCommentEvent event){
        // A null event is ignored. Otherwise the event's title and content are sent together with
        // the stored ids and limits, and the result comes back through onReleaseSuccess or
        // onReleaseFailure.
        if(event!=null){
            if(mPresenter!=null){
                mPresenter.releaseComment(actId,taskId,forumId,event.getCommentTitle(),event.getCommentContent(),mainCount,layerCount,myReplayCount,needTypeCode,needPoint);
            }
        }

    }

}
