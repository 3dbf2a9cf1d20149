/*
 * Shows the paged question-and-answer history of a recorded session in a LiveVodQaView. setData
 * must supply the VodSite and updateVodId the session id before loadData or any load-more request
 * runs, because both requests go through mVodSite with mVodId. loadData clears the list and asks
 * for page 1, and the view's load-more listener asks for later pages. Results come back through
 * notifyAdapter, which turns each QAMsg into display rows and passes them to the view with the
 * page index and the more-pages flag.
 */
package com.ixlavia.live.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.live.R;
import com.ixlavia.live.R2;
import com.ixlavia.live.mvp.model.bean.LiveVodQaBean;
import com.ixlavia.live.mvp.model.bean.LiveVodQuestionBean;
import com.ixlavia.live.utils.LiveUtils;
import com.ixlavia.live.widget.LiveVodQaView;
import com.gensee.entity.QAMsg;
import com.gensee.vod.VodSite;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class LiveVodAnswerFragment extends BaseFragment {

    @BindView(R2.id.vod_qa)
    LiveVodQaView vodQa;

    protected View mView = null;       //父布局
    private VodSite mVodSite;
    private String mVodId;

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    /**
     * Inflates the layout once and keeps it in mView. On later calls the cached view is first
     * removed from its old parent, since a View can have only one parent and adding it to a new
     * container would otherwise throw.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.live_fragment_vod_qa, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The view supplies the page number. The request is sent through mVodSite, so setData must
        // already have run when the user scrolls for more.
        vodQa.setLoadMoreListener(pageNumber -> mVodSite.getQaHistory(mVodId, pageNumber));
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected void loadData() {
        // Clears the old rows before page 1 is requested, so a reload does not append to the
        // previous list.
        vodQa.reset();
        mVodSite.getQaHistory(mVodId, 1);
    }

    @Override
    public void setData(Object data) {
        // The cast throws ClassCastException if the argument is not a VodSite.
        mVodSite = (VodSite) data;
    }

    /**
     * Only stores the id and does not reload. loadData must be called afterwards for the new id to
     * take effect.
     */
    public void updateVodId(String vodId){
        mVodId = vodId;
    }

    /**
     * A question from "A" answered by "B" becomes two rows, "A 问：" with the question and "B 回答 A："
     * with the answer. An unanswered question becomes only the first row. Both rows share the
     * asker's isSelf flag, and a null bean is ignored.
     */
    public void notifyAdapter(LiveVodQaBean listBean){
        if (listBean != null){
            List<LiveVodQuestionBean> vodQuestionBeans = new ArrayList<>();
            for (QAMsg qaMsg : listBean.getList()){
                boolean isSelf = LiveUtils.isSelf(qaMsg.getQuestOwnerName());
                LiveVodQuestionBean questionBean = new LiveVodQuestionBean(qaMsg.getQuestOwnerName() + " 问：", qaMsg.getQuestion(), isSelf);
                vodQuestionBeans.add(questionBean);
                if (!TextUtils.isEmpty(qaMsg.getAnswer())){
                    LiveVodQuestionBean vodQuestionBean = new LiveVodQuestionBean(qaMsg.getAnswerOwner() + " 回答 " + qaMsg.getQuestOwnerName() + "：", qaMsg.getAnswer(), isSelf);
                    vodQuestionBeans.add(vodQuestionBean);
                }
            }
            // vodQa is null once the bindings are cleared, so a result that arrives after the view
            // is gone is dropped.
            if (vodQa != null) {
                vodQa.onLoadSuccess(listBean.getPageIndex(), vodQuestionBeans, listBean.isMore());
            }

        }
    }

}
