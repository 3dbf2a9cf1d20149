/*
 * Looks up the detail screen's views in the given root view and stores them in the activity's
 * fields, then clears those fields again on unbind. Every lookup is required: a missing id or a
 * view of another type makes the lookup fail, so the layout must contain all eleven views with
 * matching types. The binding holds the activity until unbind, and unbind may run only once.
 */
package com.ixlavia.community.mvp.ui.activity;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.community.R;
import com.ixlavia.community.widget.keyboard.EmoticonsKeyboard;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class SnsWeiboDetailActivity_ViewBinding implements Unbinder {
  private SnsWeiboDetailActivity target;

  public SnsWeiboDetailActivity_ViewBinding(SnsWeiboDetailActivity target) {
    // With no root given, the window's decor view is used, so this form only works once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public SnsWeiboDetailActivity_ViewBinding(SnsWeiboDetailActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the failure message when the id is absent or the view
    // has a different type.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'mLayoutContent'", FrameLayout.class);
    target.mRecyclerViewDigg = Utils.findRequiredViewAsType(source, R.id.recyclerViewDigg, "field 'mRecyclerViewDigg'", RecyclerView.class);
    target.mTxtDiggCount = Utils.findRequiredViewAsType(source, R.id.txtDiggCount, "field 'mTxtDiggCount'", TextView.class);
    target.mLayoutDigg = Utils.findRequiredViewAsType(source, R.id.layoutDigg, "field 'mLayoutDigg'", LinearLayout.class);
    target.mTxtCommentTitle = Utils.findRequiredViewAsType(source, R.id.txtCommentTitle, "field 'mTxtCommentTitle'", TextView.class);
    target.mRecyclerViewDiggComment = Utils.findRequiredViewAsType(source, R.id.recyclerViewDiggComment, "field 'mRecyclerViewDiggComment'", RecyclerView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", NestedScrollView.class);
    target.mKeyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'mKeyboard'", EmoticonsKeyboard.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mLayoutAll = Utils.findRequiredViewAsType(source, R.id.layoutAll, "field 'mLayoutAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SnsWeiboDetailActivity target = this.target;
    // The target is cleared before the fields, so a second call finds it null and throws instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree after it is torn down.
    target.mTitlebar = null;
    target.mLayoutContent = null;
    target.mRecyclerViewDigg = null;
    target.mTxtDiggCount = null;
    target.mLayoutDigg = null;
    target.mTxtCommentTitle = null;
    target.mRecyclerViewDiggComment = null;
    target.mScroll = null;
    target.mKeyboard = null;
    target.mLoadingLayout = null;
    target.mLayoutAll = null;
  }
}
