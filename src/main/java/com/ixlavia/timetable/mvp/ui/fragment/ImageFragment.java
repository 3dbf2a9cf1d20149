/*
 * Shows one image, given by the "imageUrl" argument, in a zoomable PhotoView. initView inflates
 * the layout once and returns the same view on later calls. initData then asks the app-wide image
 * loader to load the URL into the view.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.R2;
import com.github.chrisbanes.photoview.PhotoView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

/**
 * 查看图片界面
 */

public class ImageFragment extends BaseFragment {
	@BindView( R2.id.img_showImage )
	PhotoView imgShowImage;

	private View view;
	@Override
	public View initView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		// The view is cached across view creations. It is detached from its old parent first
		// because a View can have only one parent, and adding it again would throw.
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView( view );
			}
			return view;
		}
		view = inflater.inflate( R.layout.time_fragment_image, container, false );
		return view;
	}

	@Override
	public void initData( Bundle savedInstanceState ) {
		// The loader comes from the application component, reached through the fragment's context.
		ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext( mContext ).imageLoader();
		if (getArguments() != null) {
			String imageUrl = getArguments().getString( "imageUrl" );
			// A missing argument bundle or an empty URL loads nothing and leaves the image view as
			// inflated.
			if (!TextUtils.isEmpty( imageUrl )) {
				imageLoader.loadImage( mContext, ImageConfigImpl.builder()
						.url( imageUrl )
						.imageView( imgShowImage )
						.build() );
			}
		}
	}

	@Override
	protected void loadData() {

	}

	@Override
	public void setupFragmentComponent( AppComponent appComponent ) {

	}

	@Override
	public void setData( Object data ) {

	}
}
