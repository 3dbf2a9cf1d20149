/*
 * Shows one remote image in a zoomable PhotoView under a black status bar. Instance packs the
 * image URL into the fragment arguments. initView inflates the layout once and reuses it, and
 * initData fetches the app-wide ImageLoader. loadData reads the URL back and hands it to that
 * loader with photoView as the target. loadData depends on initData having run first, because it
 * uses mImageLoader.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.vocational.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class ShowPicFragment extends BaseFragment {

    @BindView(R.id.photoView)
    PhotoView photoView;


    /**
     * Set in initData from the app component and null until then.
     */
    private ImageLoader mImageLoader;

    /**
     * The URL is stored under "ImgUrl", the key loadData reads back; a null or empty URL is
     * accepted here and skipped at load time.
     */
    public static ShowPicFragment Instance(String url) {
        Bundle args = new Bundle();
        args.putString("ImgUrl", url);
        ShowPicFragment fragment = new ShowPicFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Kept after the first inflation and returned by later initView calls instead of inflating
     * again.
     */
    private View mView;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the cached view, detaching it from its old parent first
        if (mView != null) {
            // A view can have only one parent, and Android throws if it is added to a new
            // container while still attached to the old one.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.fragment_show_pic, container, false);
        return mView;
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
    }

    @Override
    public void setData(Object data) {

    }


    /**
     * 加载远程图片
     */
    @Override
    protected void loadData() {
        //远程
        String urlStr = getArguments() != null ? getArguments().getString("ImgUrl") : "";
        // Without an argument bundle urlStr is "", so nothing is loaded and photoView stays blank.
        if (!TextUtils.isEmpty(urlStr)) {
            mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                    .url(urlStr)
                    .imageView(photoView)
                    .build());
        }
    }

    /**
     * 沉浸栏设置
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

}
