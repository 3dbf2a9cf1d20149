/*
 * Pages through a fixed list of prebuilt views. Each page's key object is the view itself, which
 * is why isViewFromObject compares by identity.
 */
package com.ixlavia.customer.mvp.ui.adapter;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class KfViewPagerAdapter extends PagerAdapter {
    private List<View> pageViews;

    public KfViewPagerAdapter(List<View> pageViews) {
        super();
        this.pageViews = pageViews;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adds the prebuilt view to the pager and returns that same view as the page key.
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view from the container only. It stays in the list, so the same view is
        // added again if the page comes back.
        container.removeView(pageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
