/*
 * Shows the paged chat history of a recorded session in a LiveVodChatView. The VodSite comes from
 * setData. updateVodId stores the session id and immediately reloads page 1, and the load-more
 * listener requests later pages. Results come back through notifyAdapter, which forwards them
 * unchanged.
 */
package com.ixlavia.live.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.live.R;
import com.ixlavia.live.R2;
import com.ixlavia.live.mvp.model.bean.LiveVodChatBean;
import com.ixlavia.live.widget.LiveVodChatView;
import com.gensee.vod.VodSite;
import com.jess.arms.di.component.AppComponent;

public class LiveVodChatFragment extends BaseFragment {

    @BindView(R2.id.vod_chat)
    LiveVodChatView vodChat;

    protected View mView = null;       //父布局
    private VodSite mVodSite;
    private String mVodId;

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the cached layout and detaches it from any previous parent, because a View
        // attached to two parents throws.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.live_fragment_vod_chat, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        vodChat.setLoadMoreListener(pageNumber -> mVodSite.getChatHistory(mVodId, pageNumber));
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected void loadData() {
        // The view may already be unbound. In that case the reset is skipped, but the page-1
        // request is still sent.
        if (vodChat != null){
            vodChat.reset();
        }
        mVodSite.getChatHistory(mVodId, 1);
    }

    @Override
    public void setData(Object data) {
        mVodSite = (VodSite) data;

    }

    /**
     * The reload happens here, so setData must have supplied mVodSite before the first id arrives.
     */
    public void updateVodId(String vodId){
        mVodId = vodId;
        loadData();
    }

    /**
     * Forwards the page index, the message list and the more-pages flag unchanged. A null bean or
     * an unbound view drops the result.
     */
    public void notifyAdapter(LiveVodChatBean listBean){
        if (listBean != null){
            if (vodChat != null) {
                vodChat.onLoadSuccess(listBean.getPageIndex(), listBean.getList(), listBean.isMore());
            }

        }
    }

}
