/*
 * Shows the activities for one chosen date as a list, with a loading/empty state and
 * pull-to-refresh. The text of activeDate is the shared state: initData sets it to today, picking
 * a day in the month calendar rewrites it, and getData sends that text to the presenter as the
 * query date. initData, calendar selection, swipe refresh and the retry button each call getData.
 * The presenter answers through activeListDone or showError, and hideLoading stops the refresh
 * spinner.
 */
package com.ixlavia.active.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.active.R;
import com.ixlavia.active.R2;
import com.ixlavia.active.app.ActiveConstants;
import com.ixlavia.active.di.component.DaggerActiveCalendarComponent;
import com.ixlavia.active.mvp.contract.ActiveCalendarContract;
import com.ixlavia.active.mvp.model.bean.ActiveContentBean;
import com.ixlavia.active.mvp.presenter.ActiveCalendarPresenter;
import com.ixlavia.active.mvp.ui.activity.ActiveDetailsActivity;
import com.ixlavia.active.mvp.ui.adapter.ActiveCalendarAdapter;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;

import ezy.ui.layout.LoadingLayout;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;

/**
 * @Describe 普通日历
 */
public class ActiveCalendarFragment extends BaseFragment<ActiveCalendarPresenter> implements ActiveCalendarContract.View {
    @BindView(R2.id.activeDate)
    TextView activeDate;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.monthCalendar)
    MonthCalendar monthCalendar;
    @BindView(R2.id.monthLayout)
    LinearLayout monthLayout;
    @BindView(R2.id.loading)
    LoadingLayout loading;
    @BindView(R2.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    private View mView;
    private ActiveCalendarAdapter mAdapter;


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Dagger builds the component from the app component and this view, and inject fills
        // mPresenter. Until then getData does nothing.
        DaggerActiveCalendarComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // After the first call the same root view is returned instead of inflating a new one.
        if (mView!=null) {
            // 缓存的rootView需要判断是否已经被加过parent，
            // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        // attachToRoot is false because the fragment machinery adds the returned view to its
        // container itself.
        mView = inflater.inflate(R.layout.act_fragment_active_calendar,container,false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();

        // Single selection makes the change listener report one chosen date at a time.
        monthCalendar.setSelectedMode(SelectedModel.SINGLE_SELECTED);
        monthCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {

            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                // Only a non-null date leads to a new query, and the calendar panel closes once a
                // day is picked. Year, month and day are joined without zero padding, so month 3
                // and day 5 end in "-3-5" in the text that getData sends.
                if(localDate!=null) {
                    monthLayout.setVisibility(View.GONE);
                    String nowYear = Integer.toString(localDate.getYear());
                    String nowMonth = Integer.toString(localDate.getMonthOfYear());
                    String nowDayOfMonth = Integer.toString(localDate.getDayOfMonth());
                    activeDate.setText(nowYear+"-"+nowMonth+"-"+nowDayOfMonth);
                    getData();
                }
            }
        });

        swipeRefresh.setColorSchemeResources(R.color.color_app);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout switches back to its loading state before refetching, so the empty
                // view is replaced while the request runs.
                loading.showLoading();
                getData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(),RecyclerView.VERTICAL,false));
        mAdapter = new ActiveCalendarAdapter(getLifecycleActivity(),imageLoader);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped item's ID and TYPE along with ActiveConstants.IM_ID. position
                // indexes the adapter's current data.
                ActiveDetailsActivity.startActivity(getLifecycleActivity(),mAdapter.getItem(position).getID(), ActiveConstants.IM_ID,mAdapter.getItem(position).getTYPE());
            }
        });

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINESE);
        // The first query date is today in yyyy-MM-dd form, read back from this text by the
        // getData call below.
        activeDate.setText(TimeUtils.getNowString(sdf));
        getData();
    }

    @Override
    public void hideLoading() {
        // The null check covers a presenter callback arriving after unbinding, which sets
        // swipeRefresh to null.
        if(swipeRefresh!=null) {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }


    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void activeListDone(List<ActiveContentBean> list) {
        // A null list and an empty list both show the empty state, and neither one replaces the
        // items already in the adapter.
        if(list!=null) {
            if (list.size() != 0) {
                mAdapter.setNewData(list);
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }else{
            loading.showEmpty();
        }
    }

    @Override
    public void showError() {
        // Errors are shown with the same empty state used for an empty result.
        loading.showEmpty();
    }

    @OnClick(R2.id.activeDate)
    public void onViewClicked() {
        // Toggles the calendar panel. Choosing a date in the calendar closes it again.
        if(monthLayout.getVisibility()==View.GONE){
            monthLayout.setVisibility(View.VISIBLE);
        }else{
            monthLayout.setVisibility(View.GONE);
        }
    }

    private void getData() {
        if(mPresenter!=null){
            // Sends ActiveConstants.Student_Id, the current activeDate text, and the fixed
            // arguments 99 and 1.
            mPresenter.activeList(ActiveConstants.Student_Id, activeDate.getText().toString(), 99, 1);
        }
    }
}
