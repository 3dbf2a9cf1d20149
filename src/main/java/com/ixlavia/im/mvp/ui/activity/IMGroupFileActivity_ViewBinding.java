/*
 * Connects IMGroupFileActivity's view fields to the views in its layout and disconnects them
 * again. The constructor looks up each of the five views by id and assigns it to the matching
 * field. unbind later nulls every field, so the activity no longer holds those views.
 */
package com.ixlavia.im.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.im.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class IMGroupFileActivity_ViewBinding implements Unbinder {
  private IMGroupFileActivity target;

  @UiThread
  public IMGroupFileActivity_ViewBinding(IMGroupFileActivity target) {
    // Without an explicit root, the lookup starts from the window's decor view, so the layout has
    // to be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMGroupFileActivity_ViewBinding(IMGroupFileActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, naming the field in
    // the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'mEdtSearch'", EditText.class);
    target.mTxtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'mTxtSearch'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMGroupFileActivity target = this.target;
    // Clearing target first makes a second unbind fail with an exception instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEdtSearch = null;
    target.mTxtSearch = null;
    target.mRecyclerView = null;
    target.mLoading = null;
  }
}
