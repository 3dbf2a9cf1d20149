/*
 * Shows a student's sign image in a section the user can collapse. initData gets the app's image
 * loader, makes the section header toggle the body, and asks the presenter for the sign photo by
 * TimeTableConstants.StudentId. The presenter answers through getSignPhotoDone, which loads the
 * image URL into mIvSign. baseExpand is the only state the toggle reads and flips.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixlavia.commonres.InfoTypeGroup;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.R2;
import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.di.component.DaggerPerfectSignComponent;
import com.ixlavia.timetable.mvp.contract.PerfectSignContract;
import com.ixlavia.timetable.mvp.model.bean.SignPhotoBean;
import com.ixlavia.timetable.mvp.model.bean.SignPhotoSecondBean;
import com.ixlavia.timetable.mvp.presenter.PerfectSignPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class PerfectSignFragment extends BaseFragment<PerfectSignPresenter> implements PerfectSignContract.View {
    /**
     * Set in initData, so getSignPhotoDone relies on initData having run first.
     */
    private ImageLoader mImageLoader;//Glide加载图片管理器
    @BindView(R2.id.iv_sign)
    ImageView mIvSign;
    @BindView(R2.id.sign)
    InfoTypeGroup mSign;
    @BindView(R2.id.ll_sign)
    LinearLayout mLlSign;
    private View mView;
    /**
     * True while mLlSign is visible, so the first header click hides it.
     */
    private boolean baseExpand = true;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerPerfectSignComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view is detached from its old parent before reuse, since a View may have only
        // one parent.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.time_fragment_perfect_sign, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();

        mSign.setOnExpandClickListener(new InfoTypeGroup.OnExpandClickListener() {
            @Override
            public void onExpandClickListener(View view) {
                // Example: with baseExpand true, a click hides mLlSign, shows time_icon_top and
                // flips the flag to false. The next click shows mLlSign with time_icon_down.
                if (baseExpand) {
                    mLlSign.setVisibility(View.GONE);
                    mSign.getExpandIv().setImageResource(R.mipmap.time_icon_top);
                } else {
                    mLlSign.setVisibility(View.VISIBLE);
                    mSign.getExpandIv().setImageResource(R.mipmap.time_icon_down);
                }
                baseExpand = !baseExpand;
            }
        });

        if (mPresenter != null)
            mPresenter.getSignPhoto(TimeTableConstants.StudentId);
    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void getSignPhotoDone(SignPhotoBean bean) {
        SignPhotoSecondBean bean1 = bean.getData();
        // A null data object, or a null or empty sign string, skips the load and leaves mIvSign as
        // it was.
        if (bean1 != null && !TextUtils.isEmpty(bean1.getSign())) {
            mImageLoader.loadImage(mContext, ImageConfigImpl
                    .builder()
                    .url(bean1.getSign())
                    .imageView(mIvSign)
                    .build());
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Empty: this section shows no loading state of its own.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

}
