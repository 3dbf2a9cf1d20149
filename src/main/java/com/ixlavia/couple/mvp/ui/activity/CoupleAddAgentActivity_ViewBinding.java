/*
 * Fills the activity's five view fields by looking up each id in a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root.
 * findRequiredViewAsType throws when an id is missing or the view has another type.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.couple.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CoupleAddAgentActivity_ViewBinding implements Unbinder {
  private CoupleAddAgentActivity target;

  @UiThread
  public CoupleAddAgentActivity_ViewBinding(CoupleAddAgentActivity target) {
    // The decor view makes the whole window searchable, including the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoupleAddAgentActivity_ViewBinding(CoupleAddAgentActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mEditTitle = Utils.findRequiredViewAsType(source, R.id.editTitle, "field 'mEditTitle'", EditText.class);
    target.mEditDescription = Utils.findRequiredViewAsType(source, R.id.editDescription, "field 'mEditDescription'", EditText.class);
    target.mLayoutFileShow = Utils.findRequiredViewAsType(source, R.id.layoutFileShow, "field 'mLayoutFileShow'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoupleAddAgentActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEditTitle = null;
    target.mEditDescription = null;
    target.mLayoutFileShow = null;
    target.mRecyclerView = null;
  }
}
