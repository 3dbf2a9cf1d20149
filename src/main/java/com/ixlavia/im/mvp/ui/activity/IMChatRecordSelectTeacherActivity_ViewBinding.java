/*
 * Links the teacher picker's title bar, hint text, list and loading layout to views in its layout,
 * and sets them back to null on unbind. The activity is kept in target between the two calls.
 */
package com.ixlavia.im.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.im.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class IMChatRecordSelectTeacherActivity_ViewBinding implements Unbinder {
  private IMChatRecordSelectTeacherActivity target;

  @UiThread
  public IMChatRecordSelectTeacherActivity_ViewBinding(
      IMChatRecordSelectTeacherActivity target) {
    // With only an activity, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMChatRecordSelectTeacherActivity_ViewBinding(
      IMChatRecordSelectTeacherActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another view type, so the layout must contain
    // all four views.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mTxtHint = Utils.findRequiredViewAsType(source, R.id.txtHint, "field 'mTxtHint'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMChatRecordSelectTeacherActivity target = this.target;
    // Only the first unbind call succeeds; a later one throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTxtHint = null;
    target.mRecyclerView = null;
    // After this, callbacks still running on the activity see null view fields.
    target.mLoading = null;
  }
}
