/*
 * Connects the view fields of StudyDiscussionActivity to the views in its layout and releases them
 * again. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument form looks up each id under the given root and casts it to the field type, and it
 * throws an exception naming the field if a view is missing or has another type. unbind clears the
 * target reference first, so a second call throws IllegalStateException, and then it nulls every
 * bound field.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.TabPageIndicator;
import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class StudyDiscussionActivity_ViewBinding implements Unbinder {
  private StudyDiscussionActivity target;

  @UiThread
  public StudyDiscussionActivity_ViewBinding(StudyDiscussionActivity target) {
    // The layout must already be set as content, since every lookup searches the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyDiscussionActivity_ViewBinding(StudyDiscussionActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.discussionTitle = Utils.findRequiredViewAsType(source, R.id.discussionTitle, "field 'discussionTitle'", TextView.class);
    target.discussionContent = Utils.findRequiredViewAsType(source, R.id.discussionContent, "field 'discussionContent'", TextView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.commentNum, "field 'commentNum'", TextView.class);
    target.commentReq = Utils.findRequiredViewAsType(source, R.id.commentReq, "field 'commentReq'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyDiscussionActivity target = this.target;
    // The target is cleared before the fields are nulled, so this check turns a repeated unbind
    // into an exception instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.loading = null;
    target.discussionTitle = null;
    target.discussionContent = null;
    target.commentNum = null;
    target.commentReq = null;
    target.indicator = null;
    target.viewpager = null;
  }
}
