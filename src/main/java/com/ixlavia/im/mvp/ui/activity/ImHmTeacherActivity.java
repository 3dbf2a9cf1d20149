/*
 * Shows the teachers of a student named by the launching intent, and opens a chat with a teacher
 * when a row is tapped. startActivity packs studentId and type into the intent extras. initData
 * reads them back, sets up the title bar, the retry action of the LoadingLayout, a divider and the
 * adapter, then calls getData to ask the presenter for the list. The presenter answers through
 * studentMyTeacherDone or showError, which switch the LoadingLayout between content, empty and
 * error states.
 */
package com.ixlavia.im.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.DividerLine;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.im.R;
import com.ixlavia.im.R2;
import com.ixlavia.im.di.component.DaggerImHmTeacherComponent;
import com.ixlavia.im.mvp.contract.ImHmTeacherContract;
import com.ixlavia.im.mvp.model.bean.ImHmTeacherBean;
import com.ixlavia.im.mvp.presenter.ImHmTeacherPresenter;
import com.ixlavia.im.mvp.ui.adapter.ImHmTeacherAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class ImHmTeacherActivity extends BaseActivity<ImHmTeacherPresenter> implements ImHmTeacherContract.View {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView   recyclerView;
    @BindView(R2.id.loading)
    LoadingLayout  loading;

    private ImHmTeacherAdapter mAdapter;
    /**
     * studentId and type stay null if the activity is started without extras, and are then passed
     * to the presenter as null.
     */
    private String studentId;
    private String type;

    /**
     * The context only resolves the target class; the launch itself goes through
     * ArmsUtils.startActivity. The keys "studentId" and "type" must match the ones read in
     * initData.
     */
    public static void startActivity(Context context,String studentId,String type){
        Bundle bundle = new Bundle();
        bundle.putString("studentId",studentId);
        bundle.putString("type",type);
        Intent intent1= new Intent(context, ImHmTeacherActivity.class);
        intent1.putExtras(bundle);
        ArmsUtils.startActivity(intent1);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerImHmTeacherComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.im_activity_hm_teacher; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        if (getIntent().getExtras()!=null){
            studentId = getIntent().getExtras().getString("studentId");
            type = getIntent().getExtras().getString("type");
        }

        titleBar.getCenterTextView().setText("TA的老师列表");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action value 2 closes the screen; every other title bar action is ignored.
                if (action ==2){
                    finish();
                }
            }
        });

        //设置重试监听
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading view is shown again before the refetch; the result then arrives
                // through studentMyTeacherDone or showError.
                loading.showLoading();
                getData();
            }
        });

        // The app component's image loader is handed to the adapter for loading images in the
        // rows.
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();

        //设置间隔线
        DividerLine dividerLine = new DividerLine(1);
        dividerLine.setSize(1);
        dividerLine.setColor(0xFFdddddd);
        recyclerView.addItemDecoration(dividerLine);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ImHmTeacherAdapter(this,imageLoader);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(ImHmTeacherActivity.this, ChatActivity.class);
                // The tapped teacher's hx account becomes the "userId" extra and the teacher's
                // name becomes "nickName" for ChatActivity.
                intent.putExtra("userId", mAdapter.getItem(position).getHxAccount());
                intent.putExtra("nickName", mAdapter.getItem(position).getName());
                startActivity(intent);

            }
        });

        // The fetch runs only after the adapter is attached, so a quick answer already has an
        // adapter to fill.
        getData();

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
        finish();
    }

    @Override
    public void studentMyTeacherDone(List<ImHmTeacherBean> list) {
        // A null or empty list shows the empty view. Any other list replaces the adapter's data
        // completely before the content view is shown.
        if (list == null||list.size()==0){
            loading.showEmpty();
        }else {
            mAdapter.setNewData(list);
            loading.showContent();
        }
    }

    @Override
    public void showError() {
        loading.showError();
    }

    /**
     * Does nothing if no presenter was injected, and then the loading view stays as it is.
     */
    private void getData(){
        if (mPresenter!=null){
            mPresenter.studentMyTeacher(studentId,type);
        }
    }
}
