/*
 * Binds the notice detail activity's four view fields to views found by id. The constructor looks
 * up each view under the given root and assigns it, and unbind clears them again. The target
 * reference acts as a one-shot guard, so a binding can be cleared only once.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.learnservice.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class LearnStudyNoticeDetailActivity_ViewBinding implements Unbinder {
  private LearnStudyNoticeDetailActivity target;

  @UiThread
  public LearnStudyNoticeDetailActivity_ViewBinding(LearnStudyNoticeDetailActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnStudyNoticeDetailActivity_ViewBinding(LearnStudyNoticeDetailActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, so a layout change surfaces here
    // instead of as a later null field.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnStudyNoticeDetailActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mLoadingLayout = null;
  }
}
