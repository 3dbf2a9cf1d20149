/*
 * Pages a full-screen picture viewer, one page per entry in paths. Each page shows a small preview
 * and a progress bar while the full picture loads, then swaps in the full picture. When
 * small_paths is non-empty it is read at the same positions, both for the previews and as the url
 * for any empty full path. A single tap on any page finishes the hosting activity.
 */
package com.ixlavia.community.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixlavia.community.R;
import com.ixlavia.community.widget.TouchImageView;

import java.util.List;

public class SnsPhotoPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> paths;
    private List<String> small_paths;
    private LayoutInflater mLayoutInflater;

    /**
     * The lists are held as given; getCount reads paths, so a non-empty small_paths needs an entry
     * at every position paths has.
     */
    public SnsPhotoPagerAdapter(Context context, List<String> path,List<String> smallPath) {
        this.mContext = context;
        this.paths = path;
        this.small_paths=smallPath;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mLayoutInflater.inflate(R.layout.sns_item_pager, container, false);
        final TouchImageView imageView = (TouchImageView) view.findViewById(R.id.iv_pager);
        // a single tap closes the viewer
        imageView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Only an Activity context can be finished; with any other context the tap does
                // nothing.
                if (mContext instanceof Activity){
                    ((Activity)mContext).finish();
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });

        final ImageView img_small = (ImageView) view.findViewById(R.id.img_small);

        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.ProgressBar);

        String path = paths.get(position);

        // With previews available, a null or empty full path takes the preview url, and the
        // preview loads into img_small at once.
        if (small_paths!=null&&!small_paths.isEmpty()){
            final String small_path = small_paths.get(position);
            if (path==null||path.equals("")){
                path=small_path;
            }
            Glide.with(mContext).load(small_path).into(img_small);
        }
        // thumbnail(0.4f) makes Glide show a 40%-size copy of the same image first; the target
        // receives the final drawable and only then hides the progress bar and preview and shows
        // the zoomable view.
        Glide.with(mContext).load(path).thumbnail(0.4f).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                imageView.setImageDrawable(resource);
                progressBar.setVisibility(View.GONE);
                img_small.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // The progress bar appears when loading starts and stays until onResourceReady
                // hides it.
                progressBar.setVisibility(View.VISIBLE);
            }
        });


        // The page adds itself to the container and returns its own view as the key object, which
        // isViewFromObject compares against and destroyItem removes.
        container.addView(view);
            return view;
        }


        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page instead of
            // keeping the existing ones.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
}
