/*
 * Wires CommunityActivity's annotated view fields and its tab click handler to views in a layout,
 * and undoes that wiring in unbind. The constructor looks up each view by id under the source view
 * and assigns it to the activity's field. For the three tab views it also installs a click
 * listener that forwards to onViewClicked. Those clickable views are kept in this object so that
 * unbind can remove their listeners after it clears the activity's fields.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CommunityActivity_ViewBinding implements Unbinder {
  private CommunityActivity target;

  private View messageView;
  private View communityView;
  private View classView;

  @UiThread
  public CommunityActivity_ViewBinding(CommunityActivity activity) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CommunityActivity_ViewBinding(final CommunityActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing or the view has the wrong type, it throws. The
    // quoted text names the field in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.txtMessage, "field 'mTxtMessage' and method 'onViewClicked'");
    target.mTxtMessage = Utils.castView(view, R.id.txtMessage, "field 'mTxtMessage'", TextView.class);
    messageView = view;
    // DebouncingOnClickListener ignores further clicks until its debounce resets, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCommunity, "field 'mTxtCommunity' and method 'onViewClicked'");
    target.mTxtCommunity = Utils.castView(view, R.id.txtCommunity, "field 'mTxtCommunity'", TextView.class);
    communityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtClass, "field 'txtClass' and method 'onViewClicked'");
    target.txtClass = Utils.castView(view, R.id.txtClass, "field 'txtClass'", TextView.class);
    classView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'mLayoutTop'", LinearLayout.class);
  }

  /**
   * Works only once. The first call clears target, and a second call finds it null and throws
   * IllegalStateException. The fields are nulled through a local copy because this.target has
   * already been cleared.
   */
  @Override
  public void unbind() {
    CommunityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mViewPager = null;
    target.mTxtMessage = null;
    target.mTxtCommunity = null;
    target.txtClass = null;
    target.mLayoutTop = null;

    messageView.setOnClickListener(null);
    messageView = null;
    communityView.setOnClickListener(null);
    communityView = null;
    classView.setOnClickListener(null);
    classView = null;
  }
}
