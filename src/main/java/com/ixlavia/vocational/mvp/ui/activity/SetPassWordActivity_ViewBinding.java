/*
 * Looks up the set-password screen's title bar, tip text, two password inputs and submit button in
 * a root view and stores them in the activity's fields. Taps on the submit button go through a
 * debounced listener to onViewClicked(). unbind() reverses this: it clears the fields and detaches
 * the listener, and it may run only once per binding.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

public class SetPassWordActivity_ViewBinding implements Unbinder {
  private SetPassWordActivity target;

  /**
   * Keeps the submit view itself, not just the activity field, so unbind() can remove its listener
   * after the field has been nulled.
   */
  private View sbSubmitClick;

  @UiThread
  public SetPassWordActivity_ViewBinding(SetPassWordActivity target) {
    // Binding against the window's decor view lets lookups reach any id in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPassWordActivity_ViewBinding(final SetPassWordActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.tvPwTip = Utils.findRequiredViewAsType(source, R.id.tvPwTip, "field 'tvPwTip'", TextView.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.etPw, "field 'etPw'", XEditText.class);
    target.etPwAgain = Utils.findRequiredViewAsType(source, R.id.etPwAgain, "field 'etPwAgain'", XEditText.class);
    View view;
    // findRequiredView fails with this description when the layout has no sbSubmit, so a renamed
    // id surfaces at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.sbSubmit, "field 'sbSubmit' and method 'onViewClicked'");
    target.sbSubmit = Utils.castView(view, R.id.sbSubmit, "field 'sbSubmit'", SuperButton.class);
    sbSubmitClick = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPassWordActivity target = this.target;
    // target doubles as the bound flag: a second unbind() finds it null and throws instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvPwTip = null;
    target.etPw = null;
    target.etPwAgain = null;
    target.sbSubmit = null;

    // Detaching the listener drops its reference to the activity, so the button no longer holds
    // the finished screen.
    sbSubmitClick.setOnClickListener(null);
    sbSubmitClick = null;
  }
}
