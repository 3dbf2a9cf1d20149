/*
 * Hosts one learning page inside the oucMain frame and picks it from the AppConstants.Colleges
 * list. An entry whose tab type is "2" gets LearningFragment when its isGK is "1" and
 * EnuoLearnFragment otherwise. initData adds the page on start, and a "Login" event later swaps it
 * with replace. The inflated root is kept in mView and reused when the view is created again, and
 * no presenter is injected.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.mvp.model.bean.CollegeBean;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;

/**
 * 学习页容器，按学院配置加载对应的学习页面
 */
public class GkLearnFragment extends BaseFragment {

    private View mView;
    @BindView(R.id.oucMain)
    FrameLayout oucMain;//主体内容

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, so the cached root is taken out of the container it was
        // last in before it is returned for reuse; adding it while still attached would throw.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) parent.removeView(mView);
            return mView;
        }
        mView = inflater.inflate(R.layout.fragment_gk_learn, container, false);
        return mView;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A null or empty list leaves oucMain empty. Each matching entry adds another page, so two
        // entries with tab type "2" stack two fragments in the frame, and the later one is drawn
        // on top.
        if (AppConstants.Colleges != null && AppConstants.Colleges.size() != 0) {
            for (CollegeBean school : AppConstants.Colleges) {
                if ("2".equals(school.getTabType())) {
                    // Calling equals on the literal tolerates a null isGK, which falls through to
                    // EnuoLearnFragment, as does any value other than "1".
                    if ("1".equals(school.getIsGK()))
                        getChildFragmentManager().beginTransaction().add(R.id.oucMain, new LearningFragment()).commit();
                    else
                        getChildFragmentManager().beginTransaction().add(R.id.oucMain, new EnuoLearnFragment()).commit();
                }
            }
        }
    }


    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        // replace swaps out whatever oucMain holds. With several matching colleges the last one in
        // the list is the page that stays. The login may come while another screen covers this one
        // and its state is saved, so the swap is committed allowing state loss.
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (AppConstants.Colleges != null && AppConstants.Colleges.size() != 0) {
                    for (CollegeBean school : AppConstants.Colleges) {
                        if ("2".equals(school.getTabType())) {
                            if ("1".equals(school.getIsGK()))
                                getChildFragmentManager().beginTransaction().replace(R.id.oucMain, new LearningFragment()).commitAllowingStateLoss();
                            else
                                getChildFragmentManager().beginTransaction().replace(R.id.oucMain, new EnuoLearnFragment()).commitAllowingStateLoss();
                        }

                    }
                }
            }
        });
    }

    /**
     * Left empty: no component is built, so this fragment gets no injected presenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * updateWithTag only fires through the event bus, so this must stay true.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }
}
