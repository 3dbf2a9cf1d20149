/*
 * Connects the title bar, tab indicator and ViewPager of LiveStudyMainActivity to its fields by
 * view id, and unbind clears those fields again.
 */
package com.ixlavia.live.mvp.ui.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.TabPageIndicator;
import com.ixlavia.live.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LiveStudyMainActivity_ViewBinding implements Unbinder {
  private LiveStudyMainActivity target;

  public LiveStudyMainActivity_ViewBinding(LiveStudyMainActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LiveStudyMainActivity_ViewBinding(LiveStudyMainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // that drops or retypes one of these views fails here at bind time.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LiveStudyMainActivity target = this.target;
    // A second unbind call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTabs = null;
    target.mViewPager = null;
  }
}
