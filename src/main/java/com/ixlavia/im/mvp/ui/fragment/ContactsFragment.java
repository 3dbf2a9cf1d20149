/*
 * Shows a paged list of the teacher's students. initData sets up the adapter and asks for page 1;
 * reaching the end of the list asks for mPage + 1. The presenter answers with addData or getError.
 * mPage records the page last asked for, and both answers read it to decide whether to replace,
 * append or step back, which assumes replies arrive in request order.
 */
package com.ixlavia.im.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.im.R;
import com.ixlavia.im.R2;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.di.component.DaggerContactsComponent;
import com.ixlavia.im.di.module.ContactsModule;
import com.ixlavia.im.mvp.contract.ContactsContract;
import com.ixlavia.im.mvp.model.bean.IMContactsBean;
import com.ixlavia.im.mvp.model.bean.IMContactsDataBean;
import com.ixlavia.im.mvp.presenter.ContactsPresenter;
import com.ixlavia.im.mvp.ui.activity.ChatActivity;
import com.ixlavia.im.mvp.ui.adapter.IMContactsAdapter;
import com.ixlavia.im.utils.CommonUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import ezy.ui.layout.LoadingLayout;

/**
 * 联系人: the teacher's students from the host, 20 a page; a tap opens the chat.
 */
public class ContactsFragment extends BaseFragment<ContactsPresenter> implements ContactsContract.View {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.loading)
    LoadingLayout mLoading;
    private IMContactsAdapter mAdapter;
    /**
     * The page of the latest request, starting at 1. It is set in getData and lowered in getError.
     */
    private int mPage = 1;

    public static ContactsFragment newInstance() {
        return new ContactsFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerContactsComponent
                .builder()
                .appComponent(appComponent)
                .contactsModule(new ContactsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.im_fragment_contacts, container, false);
    }

    /**
     * Left empty; loading starts in initData instead.
     */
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
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new IMContactsAdapter(getContext(), ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> getData(mPage + 1), mRecyclerView);
        // A tap opens a one-to-one chat. The contact's letter id becomes the IM id and the name
        // becomes the title, in the extras ChatActivity reads.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            IMContactsBean contact = mAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("chatType", CommonUtils.CHATTYPE_SINGLE);
            intent.putExtra("userId", contact.getLetterId());
            intent.putExtra("nickName", contact.getName());
            startActivity(intent);
        });
        // Retry starts over from page 1.
        mLoading.setRetryListener(v -> {
            mLoading.showLoading();
            getData(1);
        });
        mLoading.showLoading();
        getData(1);
    }

    private void getData(int page) {
        // Set before the request so the reply handlers know which page they answer. The page is
        // sent as text, e.g. "2".
        mPage = page;
        mPresenter.getContactsList(IMHelper.getInstance().getTeacherId(), String.valueOf(page));
    }

    @Override
    public void addData(IMContactsDataBean data) {
        // Page 1 replaces the list, even with null; later pages are appended only when the list is
        // non-null.
        if (mPage == 1) {
            mAdapter.setNewData(data.getUserPictureMessageList());
        } else if (data.getUserPictureMessageList() != null) {
            mAdapter.addData(data.getUserPictureMessageList());
        }
        // Loading more ends once the loaded count reaches the total. For example, with a total of
        // 45, pages of 20, 20 and 5 reach 45 after page 3, so loadMoreEnd runs there.
        if (mAdapter.getData().size() >= data.getTotal()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // With nothing loaded the empty state shows; otherwise the content shows.
        if (mAdapter.getData().isEmpty()) {
            mLoading.showEmpty();
        } else {
            mLoading.showContent();
        }
    }

    @Override
    public void getError() {
        // A failed first page shows the error screen, whose retry reloads page 1. A failed later
        // page steps mPage back so the next load asks for it again: if page 3 fails, mPage returns
        // to 2 and the next load-more asks for 3.
        if (mPage == 1) {
            mLoading.showError();
        } else {
            mPage--;
            mAdapter.loadMoreFail();
        }
    }
}
