/*
 * Pages through a fixed list of prebuilt views, adding a view to the container when its page is
 * created and removing it when the page is destroyed. Each view is itself the page key, and
 * isViewFromObject matches it by identity.
 */
package com.ixlavia.live.mvp.ui.adapter;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class LiveEmojiPagerAdapter extends PagerAdapter {

    private List<View> mListViews;

    public LiveEmojiPagerAdapter(List<View> listViews) {
        mListViews = listViews;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The index is taken modulo the list size so positions wrap; with 3 views, position 4 maps
        // to view 1.
        container.removeView(mListViews.get(position % mListViews.size()));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // addView throws if the view already has a parent; the exception is caught and logged, and
        // the same view is still returned as the page key.
        try {
            container.addView(mListViews.get(position % mListViews.size()), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mListViews.get(position % mListViews.size());
    }

    @Override
    public int getCount() {
        // Returns 0 when no list is set.
        return mListViews == null ? 0 : mListViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
