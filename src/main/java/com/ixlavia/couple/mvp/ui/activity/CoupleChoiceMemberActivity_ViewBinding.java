/*
 * Binds CoupleChoiceMemberActivity's fields to views by id using ButterKnife's Utils, and routes
 * clicks on txtSearch and txtConfirm to its onClick through debouncing listeners. The one-argument
 * constructor looks views up from the window's decor view. unbind clears the fields and listeners
 * and works only once.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.couple.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CoupleChoiceMemberActivity_ViewBinding implements Unbinder {
  private CoupleChoiceMemberActivity target;

  private View txtSearchView;
  private View txtConfirmView;

  @UiThread
  public CoupleChoiceMemberActivity_ViewBinding(CoupleChoiceMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoupleChoiceMemberActivity_ViewBinding(final CoupleChoiceMemberActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'mEdtSearch'", EditText.class);
    // The search and confirm views are kept in fields so unbind can detach their click listeners
    // later.
    view = Utils.findRequiredView(source, R.id.txtSearch, "field 'mTxtSearch' and method 'onClick'");
    target.mTxtSearch = Utils.castView(view, R.id.txtSearch, "field 'mTxtSearch'", TextView.class);
    txtSearchView = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtConfirm, "field 'mTxtConfirm' and method 'onClick'");
    target.mTxtConfirm = Utils.castView(view, R.id.txtConfirm, "field 'mTxtConfirm'", TextView.class);
    txtConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoupleChoiceMemberActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEdtSearch = null;
    target.mTxtSearch = null;
    target.mRecyclerView = null;
    target.mTxtConfirm = null;

    txtSearchView.setOnClickListener(null);
    txtSearchView = null;
    txtConfirmView.setOnClickListener(null);
    txtConfirmView = null;
  }
}
