/*
 * Butter Knife binding that finds the activity's views under a root view, assigns them to its
 * bound fields and routes submit clicks to onViewClicked. unbind reverses all of this. The
 * one-argument constructor uses the window's decor view, so it only works once the layout is set.
 * Each lookup throws if the id is absent or the view has the wrong type.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

public class ChangePassWordActivity_ViewBinding implements Unbinder {
  private ChangePassWordActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View sbSubmitView;

  public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassWordActivity_ViewBinding(final ChangePassWordActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.etOldPw = Utils.findRequiredViewAsType(source, R.id.etOldPw, "field 'etOldPw'", XEditText.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.etPw, "field 'etPw'", XEditText.class);
    target.etPwAgain = Utils.findRequiredViewAsType(source, R.id.etPwAgain, "field 'etPwAgain'", XEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sbSubmit, "field 'sbSubmit' and method 'onViewClicked'");
    target.sbSubmit = Utils.castView(view, R.id.sbSubmit, "field 'sbSubmit'", SuperButton.class);
    sbSubmitView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassWordActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etOldPw = null;
    target.etPw = null;
    target.etPwAgain = null;
    target.sbSubmit = null;

    // Removing the listener stops a late click from calling into the released activity.
    sbSubmitView.setOnClickListener(null);
    sbSubmitView = null;
  }
}
