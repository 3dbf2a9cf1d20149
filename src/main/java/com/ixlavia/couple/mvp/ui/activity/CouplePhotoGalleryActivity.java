/*
 * Reads a list of moment images from the intent and shows one page per image in a ViewPager. Each
 * page is built on demand as a web image view, loaded from a URL built from the image's bucket and
 * image field. A page is removed from the container when the pager destroys it.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleSNSImage;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.ixlavia.couple.utils.CoupleFileURLBuilder;
import com.ixlavia.couple.widget.CoupleWebImageView;
import com.jess.arms.di.component.AppComponent;
import java.util.List;

/**
 * Pages through the pictures of a moment (extra under CoupleAppTools' class name).
 */
public class CouplePhotoGalleryActivity extends BaseActivity {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_photo_gallery;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initData(Bundle savedInstanceState) {
        List<CoupleSNSImage> images = (List<CoupleSNSImage>) getIntent().getSerializableExtra(CoupleAppTools.class.getName());
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count follows the list size, so an empty list gives a pager with no
                // pages.
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so a view matches its
                // key only by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                CoupleSNSImage image = images.get(position);
                CoupleWebImageView view = new CoupleWebImageView(container.getContext());
                // The URL is built separately for each page as the page is created, not for the
                // whole list up front.
                view.load(CoupleFileURLBuilder.getFileUrl(image.getBucket(), image.image), R.color.color_35);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view here pairs with addView in instantiateItem, so only pages the
                // pager keeps stay in the container.
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
