/*
 * Connects SnsUserDetailFragment to its inflated layout: the constructor finds each required view
 * in source by id, checks its type, and stores it in the fragment's matching field. unbind nulls
 * those eight fields and clears the target, so a second call throws.
 */
package com.ixlavia.community.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.community.R;
import com.ixlavia.community.widget.GroupTextView;

public class SnsUserDetailFragment_ViewBinding implements Unbinder {
  private SnsUserDetailFragment target;

  @UiThread
  public SnsUserDetailFragment_ViewBinding(SnsUserDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, naming the
    // field in the message.
    target.mBaseInfo = Utils.findRequiredViewAsType(source, R.id.base_info, "field 'mBaseInfo'", GroupTextView.class);
    target.mSummaryInfo = Utils.findRequiredViewAsType(source, R.id.summary_info, "field 'mSummaryInfo'", GroupTextView.class);
    target.mFromInfo = Utils.findRequiredViewAsType(source, R.id.from_info, "field 'mFromInfo'", GroupTextView.class);
    target.mFollowLayout = Utils.findRequiredViewAsType(source, R.id.follow_layout, "field 'mFollowLayout'", GroupTextView.class);
    target.mFollowList = Utils.findRequiredViewAsType(source, R.id.follow_list, "field 'mFollowList'", RecyclerView.class);
    target.mFansLayout = Utils.findRequiredViewAsType(source, R.id.fans_layout, "field 'mFansLayout'", GroupTextView.class);
    target.mFansList = Utils.findRequiredViewAsType(source, R.id.fans_list, "field 'mFansList'", RecyclerView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnsUserDetailFragment target = this.target;
    // The target is checked and cleared first so the bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to the old view tree, and any use of these
    // fields gives a NullPointerException until the next bind.
    target.mBaseInfo = null;
    target.mSummaryInfo = null;
    target.mFromInfo = null;
    target.mFollowLayout = null;
    target.mFollowList = null;
    target.mFansLayout = null;
    target.mFansList = null;
    target.mScroll = null;
  }
}
