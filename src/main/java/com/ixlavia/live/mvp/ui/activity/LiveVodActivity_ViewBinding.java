/*
 * Looks up the four views a LiveVodActivity needs and stores them in its fields, taking them
 * either from a given root view or from the activity's window decor view, and clears those fields
 * again on unbind. Each lookup throws with the field name in its message if the view is missing or
 * has the wrong type, so a layout mismatch shows up at bind time rather than later.
 */
package com.ixlavia.live.mvp.ui.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.TabPageIndicator;
import com.ixlavia.live.R;
import com.ixlavia.live.widget.LiveVideoPlayer;

public class LiveVodActivity_ViewBinding implements Unbinder {
  private LiveVodActivity target;

  public LiveVodActivity_ViewBinding(LiveVodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveVodActivity_ViewBinding(LiveVodActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", LiveVideoPlayer.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.llVideoView = Utils.findRequiredViewAsType(source, R.id.ll_video_view, "field 'llVideoView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveVodActivity target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.tabs = null;
    target.mViewPager = null;
    target.llVideoView = null;
  }
}
