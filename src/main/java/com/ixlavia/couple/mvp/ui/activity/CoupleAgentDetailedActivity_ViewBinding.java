/*
 * Binds the detail screen's views into CoupleAgentDetailedActivity's fields: the title bar, two
 * EditText fields, two RecyclerViews, a file-display layout and a completion TextView. Taps on the
 * completion view are routed to target.onClick(). The one-argument constructor searches from the
 * window's decor view. Each required lookup throws if its id is absent or the view is not of the
 * declared type. unbind nulls every field and detaches the click listener. txtCompletionView is
 * held only for that detach step, and a second unbind call is rejected because target is already
 * null.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.couple.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CoupleAgentDetailedActivity_ViewBinding implements Unbinder {
  private CoupleAgentDetailedActivity target;

  private View txtCompletionView;

  @UiThread
  public CoupleAgentDetailedActivity_ViewBinding(CoupleAgentDetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoupleAgentDetailedActivity_ViewBinding(final CoupleAgentDetailedActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mEditTitle = Utils.findRequiredViewAsType(source, R.id.editTitle, "field 'mEditTitle'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditDescription = Utils.findRequiredViewAsType(source, R.id.editDescription, "field 'mEditDescription'", EditText.class);
    target.mLayoutFileShow = Utils.findRequiredViewAsType(source, R.id.layoutFileShow, "field 'mLayoutFileShow'", LinearLayout.class);
    target.mRecyclerInfoShow = Utils.findRequiredViewAsType(source, R.id.recyclerInfoShow, "field 'mRecyclerInfoShow'", RecyclerView.class);
    // One lookup serves both the mTxtCompletion field and the click binding, which is why the
    // error message names both.
    view = Utils.findRequiredView(source, R.id.txtCompletion, "field 'mTxtCompletion' and method 'onClick'");
    target.mTxtCompletion = Utils.castView(view, R.id.txtCompletion, "field 'mTxtCompletion'", TextView.class);
    txtCompletionView = view;
    // Debounced, so rapid repeated taps on the completion view reach target.onClick() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoupleAgentDetailedActivity target = this.target;
    // Guards against unbinding twice; target is cleared right after, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEditTitle = null;
    target.mRecyclerView = null;
    target.mEditDescription = null;
    target.mLayoutFileShow = null;
    target.mRecyclerInfoShow = null;
    target.mTxtCompletion = null;

    // Removing the listener first stops the view from keeping the detail activity reachable after
    // unbind.
    txtCompletionView.setOnClickListener(null);
    txtCompletionView = null;
  }
}
