/*
 * Connects SnsUserDetailActivity's view fields to views in its layout. The constructor looks up
 * every id under a root view and assigns the result to the matching field. unbind later sets all
 * those fields back to null and drops the reference to the activity. A binding serves one activity
 * and can be unbound only once.
 */
package com.ixlavia.community.mvp.ui.activity;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.community.R;

public class SnsUserDetailActivity_ViewBinding implements Unbinder {
  private SnsUserDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the content layout must be set before this runs.
   * Otherwise the lookups below fail.
   */
  public SnsUserDetailActivity_ViewBinding(SnsUserDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SnsUserDetailActivity_ViewBinding(SnsUserDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under the root or the view is not of the given
    // class. The quoted text names the field in that error.
    target.mCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", ImageView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    target.mHeaderNick = Utils.findRequiredViewAsType(source, R.id.headerNick, "field 'mHeaderNick'", TextView.class);
    target.mHeaderFollowAount = Utils.findRequiredViewAsType(source, R.id.headerFollowAount, "field 'mHeaderFollowAount'", TextView.class);
    target.mHeaderFansCount = Utils.findRequiredViewAsType(source, R.id.headerFansCount, "field 'mHeaderFansCount'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mPagers = Utils.findRequiredViewAsType(source, R.id.pagers, "field 'mPagers'", ViewPager.class);
    target.mBtnFollow = Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'mBtnFollow'", TextView.class);
    target.mBtnPrivateChat = Utils.findRequiredViewAsType(source, R.id.btnPrivateChat, "field 'mBtnPrivateChat'", TextView.class);
    target.mUserDetailBottomLayout = Utils.findRequiredViewAsType(source, R.id.userDetailBottomLayout, "field 'mUserDetailBottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SnsUserDetailActivity target = this.target;
    // A second unbind throws. target is cleared before the fields so this object no longer holds
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCover = null;
    target.mAvatar = null;
    target.mHeaderNick = null;
    target.mHeaderFollowAount = null;
    target.mHeaderFansCount = null;
    target.mToolbar = null;
    target.mCollapsingToolbar = null;
    target.mTabs = null;
    target.mPagers = null;
    target.mBtnFollow = null;
    target.mBtnPrivateChat = null;
    target.mUserDetailBottomLayout = null;
  }
}
