/*
 * Lists the members of a group passed in the intent, lets the founder pick one member to remove,
 * and caches member and user data locally. initData reads the group, wires the title-bar buttons
 * and the adapter, prepares the confirm dialog, starts the member load, and shows the manage
 * button only to the founder. The load saves members to the repository and shows them, then
 * fetches the accounts that are not local friends in one comma-joined request and stores them as
 * users. Removal runs from the dialog's right button through the HTTP manager;
 * onHttpRequestSucceed then updates both the adapter and the repository.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.database.CoupleFriendRepository;
import com.ixlavia.couple.database.CoupleGroupMemberRepository;
import com.ixlavia.couple.database.model.CoupleGroup;
import com.ixlavia.couple.database.model.CoupleGroupMember;
import com.ixlavia.couple.mvp.model.api.service.CoupleService;
import com.ixlavia.couple.mvp.model.bean.CoupleHostBean;
import com.ixlavia.couple.mvp.model.bean.CoupleHostListBean;
import com.ixlavia.couple.mvp.model.bean.CoupleUser;
import com.ixlavia.couple.mvp.model.service.CoupleURLConstant;
import com.ixlavia.couple.mvp.ui.adapter.CoupleGroupMemberListViewAdapter;
import com.ixlavia.couple.mvp.ui.listener.CoupleHttpRequestListener;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnDialogButtonClickListener;
import com.ixlavia.couple.network.http.CoupleHttpServiceManager;
import com.ixlavia.couple.network.http.CoupleOriginalCall;
import com.ixlavia.couple.network.result.CoupleBaseResult;
import com.ixlavia.couple.widget.CoupleCustomDialog;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class CoupleGroupMemberListActivity extends BaseActivity
        implements CoupleOnDialogButtonClickListener, CoupleHttpRequestListener, View.OnClickListener {


    /**
     * Built once in initData with the remove-member message; its buttons call back into
     * onLeftButtonClicked and onRightButtonClicked.
     */
    private CoupleCustomDialog customDialog;

    private CommonTitleBar titleBar;
    private ImageView ivDelete;
    private TextView tvSureCancel;
    /**
     * 群对象
     */
    private CoupleGroup group;
    /**
     * Shared by the manage toggle, the delete icon, the member load and removal; its selected
     * member is the one that gets removed.
     */
    private CoupleGroupMemberListViewAdapter adapter;
    private CoupleUser self;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.couple_activity_group_member;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The group must arrive under the "group" extra, because later steps read group.founder
        // and group.id directly.
        group = (CoupleGroup) getIntent().getSerializableExtra("group");
        titleBar = findViewById(R.id.titleBar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    //关闭活动页面
                    finish();
                }
            }
        });

        // Both buttons live in the title bar's custom right view, so that view's layout must
        // contain these ids.
        tvSureCancel = this.titleBar.getRightCustomView().findViewById(R.id.tvSureCancel);
        ivDelete = this.titleBar.getRightCustomView().findViewById(R.id.ivDelete);
        tvSureCancel.setOnClickListener(this);
        ivDelete.setOnClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives this activity and the founder's account when it is created.
        recyclerView.setAdapter(adapter = new CoupleGroupMemberListViewAdapter(this, this.group.founder));

        //初始化
        customDialog = new CoupleCustomDialog(this);
        customDialog.setOnDialogButtonClickListener(this);
        customDialog.setIcon(R.drawable.couple_icon_dialog_hint);
        customDialog.setMessage(R.string.couple_tip_kickout_group);

        // self must be set before the founder comparison below.
        self = CoupleGlobal.getCurrentUser();


            // Starts before the founder check; members arrive asynchronously and are added to the
            // adapter on the main thread.
            performLoadMembersRequest();


        // Only the founder gets a visible manage label; for anyone else it keeps the visibility
        // from the layout.
        if (group.founder.equals(self.account)) {
            tvSureCancel.setVisibility(View.VISIBLE);
            tvSureCancel.setText("管理");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvSureCancel) {
            // Each tap flips manage mode and swaps the label between manage and cancel.
            if (adapter.isManageMode()) {
                adapter.setManageMode(false);
                tvSureCancel.setText(R.string.couple_common_manage);
            } else {
                adapter.setManageMode(true);
                tvSureCancel.setText(R.string.couple_common_cancel);
            }
        }
        if (v.getId() == R.id.ivDelete) {
            // The confirm dialog appears only once a member is selected.
            if (adapter.getSelected() != null) {
                customDialog.show();
            }
        }

    }

    @Override
    public void onHttpRequestSucceed(CoupleBaseResult result, CoupleOriginalCall call) {
        // Only the batch member-delete call is handled here.
        if (call.equalsDelete(CoupleURLConstant.GROUP_MEMBER_BATCH_URL)) {
            closeLoading();
            // Read before adapter.remove so the account is still at hand for the repository
            // delete.
            CoupleGroupMember selected = adapter.getSelected();
            adapter.remove(selected);
            tvSureCancel.setText(R.string.couple_common_cancel);
            CoupleGroupMemberRepository.delete(group.id, selected.account);
            disPlayGeneralMsg(getString(R.string.couple_tip_group_kickout_complete));
        }
    }

    @Override
    public void onHttpRequestFailure(Exception e, CoupleOriginalCall call) {
        // Only hides the loading view; the selection and the list stay as they were.
        closeLoading();
    }

    @Override
    public void onLeftButtonClicked() {
        customDialog.dismiss();
    }

    @Override
    public void onRightButtonClicked() {
        customDialog.dismiss();
        // The dialog is dismissed first, then the removal request shows its own loading view.
        this.performRemoveMembersRequest();
    }

    /**
     * Once a member is selected, the delete icon replaces the manage/cancel label.
     */
    public void onMemberSelected() {
        ivDelete.setVisibility(View.VISIBLE);
        tvSureCancel.setVisibility(View.GONE);
    }

    private void performLoadMembersRequest() {
        // Current time in milliseconds as a decimal string, sent with the token and group id.
        String timestamp= Long.toString(TimeUtils.getNowMills());
        // Runs on the io scheduler with up to 3 retries 2 seconds apart and delivers on the main
        // thread so the adapter can be touched; errors go to the app's RxErrorHandler.
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .<CoupleService>obtainRetrofitService(CoupleService.class)
                .getGroupMembers(CoupleGlobal.getAccessToken(),"YOUR_APP_KEY",timestamp,group.id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new ErrorHandleSubscriber<CoupleHostListBean<List<CoupleGroupMember>>>(ArmsUtils.obtainAppComponentFromContext(CoupleAppLifecycleImpl.getInstance()).rxErrorHandler()) {
                    @Override
                    public void onNext( CoupleHostListBean<List<CoupleGroupMember>> value) {
                        // Only code 200 with a non-empty list is used; any other response leaves
                        // the list unchanged.
                        if (value!=null&&value.getCode()==200){
                            if (value.getDataList()==null||value.getDataList().size()==0){
                                return;
                            }
                            CoupleGroupMemberRepository.saveAll(value.getDataList());
                            adapter.addAll(value.getDataList());
                            // Collects members who are not local friends, so only those accounts
                            // are looked up.
                            List<String> accounts=new ArrayList<>();
                            for (CoupleGroupMember groupMember:value.getDataList()){
                                if (!CoupleFriendRepository.isFriend(groupMember.account)){
                                    accounts.add(groupMember.account);
                                }
                            }
                            if (accounts.size()!=0) {
                                // Skipped when every member is already a friend.
                                getGroupMembers(accounts);
                            }
                        }
                    }
                });
    }

    private void performRemoveMembersRequest() {
        disPlayLoading(getString(R.string.couple_tip_loading, getString(R.string.couple_common_handle)));

        // Sends the selected member's account with this activity as listener; the outcome returns
        // through onHttpRequestSucceed or onHttpRequestFailure.
        CoupleHttpServiceManager.removeGroupMember(group.id, adapter.getSelected().account, this);
    }

    private void getGroupMembers(List<String> accounts){
        // Joins with commas and no trailing comma: ["a","b","c"] gives "a,b,c", and a single
        // account gives "a".
        StringBuilder sb = new StringBuilder();
        for(int i = 0 ;i<accounts.size();i++){
            if( i == accounts.size() - 1){
                sb.append(accounts.get(i));
            }else{
                sb.append(accounts.get(i)+",");
            }
        }
        String timestamp= Long.toString(TimeUtils.getNowMills());
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .<CoupleService>obtainRetrofitService(CoupleService.class)
                .getUserListByAccounts(CoupleGlobal.getAccessToken(),"YOUR_APP_KEY",timestamp,sb.toString())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new ErrorHandleSubscriber<CoupleHostBean<List<CoupleGroupMember>>>(ArmsUtils.obtainAppComponentFromContext(CoupleAppLifecycleImpl.getInstance()).rxErrorHandler()) {
                    @Override
                    public void onNext( CoupleHostBean<List<CoupleGroupMember>> value) {
                        // Same acceptance rule as the member load: code 200 and a non-empty list.
                        if (value!=null&&value.getCode()==200){
                            if (value.getData()==null||value.getData().size()==0){
                                return;
                            }
                            insertUserData(value.getData());
                        }
                    }
                });
    }

    private void insertUserData(List<CoupleGroupMember> dataList){
        // Converts by a JSON round trip, so each member field whose JSON name matches a CoupleUser
        // field carries over and the rest keep their defaults.
        List<CoupleUser> userList = GsonUtils.fromJson(GsonUtils.toJson(dataList), new TypeToken<List<CoupleUser>>() {
        }.getType());
        CoupleHttpServiceManager.insertUserData2(userList);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
