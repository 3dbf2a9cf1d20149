/*
 * Shows the members of one course circle in two stacked lists, one of people and one of groups.
 * initData reads the WeiBaId extra, wires the title bar and retry button, and builds both lists
 * around one shared divider and image loader. Only after that does it ask the presenter for data.
 * The presenter answers through getOneCourseWeibaDone or showError, which switch the LoadingLayout
 * between its content, empty and error states. Clicking a person opens a teacher page or a user
 * detail page depending on the member type, and clicking a group opens that group's member list.
 */
package com.ixlavia.community.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.DividerLine;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.community.R;
import com.ixlavia.community.R2;
import com.ixlavia.community.di.component.DaggerSnsCourseGroupMemberComponent;
import com.ixlavia.community.mvp.contract.SnsCourseGroupMemberContract;
import com.ixlavia.community.mvp.model.bean.SnsCourseGroupMemberBean;
import com.ixlavia.community.mvp.presenter.SnsCourseGroupMemberPresenter;
import com.ixlavia.community.mvp.ui.adapter.SnsCourseGroupGAdapter;
import com.ixlavia.community.mvp.ui.adapter.SnsCourseGroupMemberAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

/**
 * 课程圈群成员列表
 */
public class SnsCourseGroupMemberActivity extends BaseActivity<SnsCourseGroupMemberPresenter> implements SnsCourseGroupMemberContract.View {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.userRecyclerView)
    RecyclerView userRecyclerView;
    @BindView(R2.id.groupRecyclerView)
    RecyclerView groupRecyclerView;
    @BindView(R2.id.loading)
    LoadingLayout loading;
    /**
     * Circle id from the launching intent. It stays null when the intent carries no extras, and is
     * then passed to the presenter as is.
     */
    private String weibaId;
    private SnsCourseGroupMemberAdapter uAdapter;
    private SnsCourseGroupGAdapter gAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSnsCourseGroupMemberComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.sns_activity_course_group_member;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if(this.getIntent().getExtras()!=null){
            weibaId=this.getIntent().getExtras().getString("WeiBaId");
        }
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 左侧返回按钮
                if(action==2){
                    finish();
                }
            }
        });
        // Retry puts the layout back into its loading state before requesting again, so a second
        // failure can show the error view again.
        loading.setRetryListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                loading.showLoading();
                getData();
            }
        });
        ImageLoader imageLoader= ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        // One divider instance is shared by both lists, so its size and color settings apply to
        // each of them.
        DividerLine dividerLine=new DividerLine(1);
        dividerLine.setSize(1);
        dividerLine.setColor(0xffdddddd);
        // Nested scrolling is turned off on both lists so they do not handle nested scroll events
        // themselves.
        userRecyclerView.setNestedScrollingEnabled(false);
        groupRecyclerView.setNestedScrollingEnabled(false);
        userRecyclerView.addItemDecoration(dividerLine);
        groupRecyclerView.addItemDecoration(dividerLine);
        userRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        groupRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        uAdapter=new SnsCourseGroupMemberAdapter(this,imageLoader);
        userRecyclerView.setAdapter(uAdapter);
        uAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Member type 4 goes to a route looked up by path, with the phone number passed
                // under TeacherPhone. Every other type opens the user detail page by uid.
                if(uAdapter.getItem(position).getType()==4){//老师类型
                    Bundle bundle=new Bundle();
                    bundle.putString("TeacherPhone",uAdapter.getData().get(position).getPhone());
                    ARouter.getInstance().build("/app/CourseTeacherActivity").with(bundle).navigation();
                }else {//不是老师
                    SnsUserDetailActivity.startActivity(SnsCourseGroupMemberActivity.this,uAdapter.getItem(position).getUid());
                }
            }
        });
        gAdapter=new SnsCourseGroupGAdapter(this,imageLoader);
        groupRecyclerView.setAdapter(gAdapter);
        gAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each group opens the shared member screen with the fixed list kind
                // weiba_member_list and that group's class_id.
                SnsMemberActivity.startActivity(SnsCourseGroupMemberActivity.this,"weiba_member_list",gAdapter.getItem(position).getClass_id());
            }
        });
        // This request comes last, after both adapters exist, because the result callback writes
        // into them.
        getData();
    }

    /**
     * The loading, message and launch hooks of the view contract are left empty. The result
     * callbacks switch the LoadingLayout directly instead.
     */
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
        finish();
    }

    @Override
    public void getOneCourseWeibaDone(SnsCourseGroupMemberBean bean) {
        // A null result shows the empty view. Otherwise each list is replaced only when its new
        // data is non-empty, so an empty list leaves earlier rows in place. The content view is
        // shown even if both lists are empty.
        if(bean!=null){
            if(bean.getList()!=null&&bean.getList().size()!=0){
                uAdapter.setNewData(bean.getList());
            }
            if(bean.getGroupList()!=null&&bean.getGroupList().size()!=0){
                gAdapter.setNewData(bean.getGroupList());
            }
            loading.showContent();
        }else{
            loading.showEmpty();
        }
    }

    @Override
    public void showError() {
        loading.showError();
    }

    /**
     * Does nothing when no presenter was injected, which leaves the layout in whatever state it
     * was in.
     */
    private void getData() {
        if(mPresenter!=null)mPresenter.getOneCourseWeiba(weibaId);
    }
}
