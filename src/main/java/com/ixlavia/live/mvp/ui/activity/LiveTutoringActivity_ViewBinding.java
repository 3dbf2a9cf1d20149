/*
 * Connects the views of LiveTutoringActivity to its fields by view id: the tutoring containers,
 * tab indicator, ViewPager, video area, content layout, emoticon keyboard and loading layout.
 * unbind sets every one of them back to null so the activity no longer holds the view tree.
 */
package com.ixlavia.live.mvp.ui.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.TabPageIndicator;
import com.ixlavia.live.R;
import com.ixlavia.live.widget.LiveEmoticonsKeyboard;
import com.ixlavia.live.widget.LiveLinearLayout;

import ezy.ui.layout.LoadingLayout;

public class LiveTutoringActivity_ViewBinding implements Unbinder {
  private LiveTutoringActivity target;

  public LiveTutoringActivity_ViewBinding(LiveTutoringActivity target) {
    // Searches the window's decor view, so this form only works after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public LiveTutoringActivity_ViewBinding(LiveTutoringActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another class, so
    // renaming an id or changing a widget type in the layout breaks binding here rather than
    // later.
    target.tutoring = Utils.findRequiredViewAsType(source, R.id.tutoring, "field 'tutoring'", FrameLayout.class);
    target.rlTutoring = Utils.findRequiredViewAsType(source, R.id.rl_tutoring, "field 'rlTutoring'", RelativeLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.llVideoView = Utils.findRequiredViewAsType(source, R.id.ll_video_view, "field 'llVideoView'", LinearLayout.class);
    // liveContentView and keyboard must be these exact custom classes, not just any LinearLayout
    // or keyboard view, or the typed lookup throws.
    target.liveContentView = Utils.findRequiredViewAsType(source, R.id.live_content_view, "field 'liveContentView'", LiveLinearLayout.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", LiveEmoticonsKeyboard.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    LiveTutoringActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The cleared set matches the bound set. Any field added in the constructor needs a matching
    // null assignment here, or the activity keeps a reference to that view.
    target.tutoring = null;
    target.rlTutoring = null;
    target.tabs = null;
    target.mViewPager = null;
    target.llVideoView = null;
    target.liveContentView = null;
    target.keyboard = null;
    target.loading = null;
  }
}
