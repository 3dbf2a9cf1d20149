/*
 * Shows a swipeable set of photos in a ViewPager backed by SnsPhotoPagerAdapter. onCreate builds
 * the paths and small_paths lists once and hands them to the adapter. setPhotos and setSmallPath
 * then refill those same lists in place instead of replacing them. The adapter picks up the change
 * after notifyDataSetChanged.
 */
package com.ixlavia.community.mvp.ui.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlavia.community.R;
import com.ixlavia.community.mvp.ui.adapter.SnsPhotoPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SnsImagePagerFragment extends Fragment {
    private ViewPager mViewPager;
    private SnsPhotoPagerAdapter mPagerAdapter;
    private ArrayList<String> paths;
    private ArrayList<String> small_paths;
    /**
     * Start page kept so onCreateView can apply it to a newly built pager.
     */
    private int currentItem = 0;

    /**
     * Uses mPagerAdapter and mViewPager, so onCreate and onCreateView must already have run; the
     * given list is copied into paths rather than stored.
     */
    public void setPhotos(List<String> paths, int currentItem) {
        if (this.paths != null) {
            this.paths.clear();
            this.paths.addAll(paths);
        }
        this.currentItem = currentItem;
        mPagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(currentItem);
    }

    /**
     * Refills small_paths in place without notifying the adapter; the notifyDataSetChanged in
     * setPhotos is what refreshes the pages.
     */
    public void setSmallPath(ArrayList<String> paths){
        if (this.small_paths != null) {
            this.small_paths.clear();
            this.small_paths.addAll(paths);
        }
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public ArrayList<String> getPaths() {
        return paths;
    }

    /**
     * Reads the live pager position, which can differ from currentItem after the user swipes.
     */
    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paths = new ArrayList<>();
        small_paths = new ArrayList<>();
        mPagerAdapter = new SnsPhotoPagerAdapter(getActivity(), paths,small_paths);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.sns_fragment_image_pager, container, false);
        mViewPager = (ViewPager) rootView.findViewById(R.id.vp_photos);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(currentItem);
        // Keeps up to five pages on each side of the current one alive, so nearby photos are not
        // rebuilt when swiping back.
        mViewPager.setOffscreenPageLimit(5);
        return rootView;
    }
}
