/*
 * Connects SnsRecommendTopicActivity's four view fields to views found by id under a root view,
 * and clears them again in unbind. The one-argument constructor uses the window's decor view as
 * that root.
 */
package com.ixlavia.community.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.community.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SnsRecommendTopicActivity_ViewBinding implements Unbinder {
  private SnsRecommendTopicActivity target;

  @UiThread
  public SnsRecommendTopicActivity_ViewBinding(SnsRecommendTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SnsRecommendTopicActivity_ViewBinding(SnsRecommendTopicActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The message names the
    // field, so a layout change fails at bind time instead of later.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    target.mInputSearchQuery = Utils.findRequiredViewAsType(source, R.id.input_search_query, "field 'mInputSearchQuery'", EditText.class);
    target.mSearchBarContainer = Utils.findRequiredViewAsType(source, R.id.searchBarContainer, "field 'mSearchBarContainer'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnsRecommendTopicActivity target = this.target;
    // unbind may run only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the activity be collected even if this binder is still held.
    this.target = null;

    target.mTitlebar = null;
    target.mInputSearchQuery = null;
    target.mSearchBarContainer = null;
    target.mRecyclerView = null;
  }
}
