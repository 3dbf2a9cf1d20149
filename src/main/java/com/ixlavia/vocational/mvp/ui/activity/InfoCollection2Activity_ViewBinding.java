/*
 * Ties InfoCollection2Activity's fields to its layout with ButterKnife helpers. The constructor
 * finds fifteen views by id under the source view and casts each one to its field's type. Four of
 * them (sbPhoto, tvPhotoSample, sbVideo, tvVideoSample) also get a click listener that calls
 * target.onViewClicked. unbind reverses this: it nulls every field and removes those four
 * listeners.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds the views and click handlers of InfoCollection2Activity. unbind may be called only once for
 * each instance.
 */
public class InfoCollection2Activity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets this to null, and a null here means the bindings were
     * already cleared.
     */
    private InfoCollection2Activity target;

    /**
     * One field for each view that gets a click listener, kept so unbind can still reach these
     * views after it has nulled the target's fields.
     */
    private View view7f0805d4;
    private View view7f08059d;
    private View view7f0805da;
    private View view7f08059c;

    /**
     * Searches the window's decor view, so this constructor must run after setContentView, or the
     * required views are missing and the lookup throws.
     */
    public InfoCollection2Activity_ViewBinding(InfoCollection2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InfoCollection2Activity_ViewBinding(final InfoCollection2Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not in source or the view has another type;
        // the quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.tvPhotoNum = Utils.findRequiredViewAsType(source, R.id.tvPhotoNum, "field 'tvPhotoNum'", TextView.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
        // The lookup and the cast are separate steps because the raw view is also stored below and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.sbPhoto, "field 'sbPhoto' and method 'onViewClicked'");
        target.sbPhoto = Utils.castView(view, R.id.sbPhoto, "field 'sbPhoto'", SuperButton.class);
        view7f0805d4 = view;
        // The debouncing listener ignores a click that comes in before an earlier click has been
        // handled, so a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views share this handler, so onViewClicked must tell them
                // apart by p0's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPhotoSample, "field 'tvPhotoSample' and method 'onViewClicked'");
        target.tvPhotoSample = Utils.castView(view, R.id.tvPhotoSample, "field 'tvPhotoSample'", TextView.class);
        view7f08059d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tvVideoNum, "field 'tvVideoNum'", TextView.class);
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.sbVideo, "field 'sbVideo' and method 'onViewClicked'");
        target.sbVideo = Utils.castView(view, R.id.sbVideo, "field 'sbVideo'", SuperButton.class);
        view7f0805da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvVideoSample, "field 'tvVideoSample' and method 'onViewClicked'");
        target.tvVideoSample = Utils.castView(view, R.id.tvVideoSample, "field 'tvVideoSample'", TextView.class);
        view7f08059c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views only fill fields; none of them gets a listener.
        target.photoLoading = Utils.findRequiredViewAsType(source, R.id.photoLoading, "field 'photoLoading'", LoadingLayout.class);
        target.videoLoading = Utils.findRequiredViewAsType(source, R.id.videoLoading, "field 'videoLoading'", LoadingLayout.class);
        target.llPhotoSample = Utils.findRequiredViewAsType(source, R.id.llPhotoSample, "field 'llPhotoSample'", LinearLayout.class);
        target.llVideoSample = Utils.findRequiredViewAsType(source, R.id.llVideoSample, "field 'llVideoSample'", LinearLayout.class);
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.llVideo, "field 'llVideo'", LinearLayout.class);
        target.llPhoto = Utils.findRequiredViewAsType(source, R.id.llPhoto, "field 'llPhoto'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InfoCollection2Activity target = this.target;
        // Reading target into a local and then clearing the field makes a second unbind throw here
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvPhotoNum = null;
        target.rvPhoto = null;
        target.sbPhoto = null;
        target.tvPhotoSample = null;
        target.tvVideoNum = null;
        target.rvVideo = null;
        target.sbVideo = null;
        target.tvVideoSample = null;
        target.photoLoading = null;
        target.videoLoading = null;
        target.llPhotoSample = null;
        target.llVideoSample = null;
        target.llVideo = null;
        target.llPhoto = null;

        // Each listener captures target, so removing the listeners stops these views from keeping
        // the activity alive after unbind.
        view7f0805d4.setOnClickListener(null);
        view7f0805d4 = null;
        view7f08059d.setOnClickListener(null);
        view7f08059d = null;
        view7f0805da.setOnClickListener(null);
        view7f0805da = null;
        view7f08059c.setOnClickListener(null);
        view7f08059c = null;
    }
}
