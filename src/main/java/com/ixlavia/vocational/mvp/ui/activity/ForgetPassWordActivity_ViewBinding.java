/*
 * Binds ForgetPassWordActivity's annotated fields and click method to views. The constructor looks
 * up each view by id under a source view, casts it to the field type, and wires both buttons to
 * onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners. The two button views are kept in fields so unbind can remove their listeners.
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

public class ForgetPassWordActivity_ViewBinding implements Unbinder {
  private ForgetPassWordActivity target;

  private View sbPhoneCodeView;

  private View sbSubmitView;

  public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target) {
    // With only the activity given, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: the description string names the field in the error thrown when the id is
    // missing or the view has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.sbPhoneCode, "field 'sbPhoneCode' and method 'onViewClicked'");
    target.sbPhoneCode = Utils.castView(view, R.id.sbPhoneCode, "field 'sbPhoneCode'", SuperButton.class);
    sbPhoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.etPhoneCode, "field 'etPhoneCode'", XEditText.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.etPw, "field 'etPw'", XEditText.class);
    target.etPwAgain = Utils.findRequiredViewAsType(source, R.id.etPwAgain, "field 'etPwAgain'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.sbSubmit, "field 'sbSubmit' and method 'onViewClicked'");
    target.sbSubmit = Utils.castView(view, R.id.sbSubmit, "field 'sbSubmit'", SuperButton.class);
    sbSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassWordActivity target = this.target;
    // A second unbind throws because target is cleared on the first; nulling the fields stops the
    // activity from holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPhone = null;
    target.sbPhoneCode = null;
    target.etPhoneCode = null;
    target.etPw = null;
    target.etPwAgain = null;
    target.sbSubmit = null;

    sbPhoneCodeView.setOnClickListener(null);
    sbPhoneCodeView = null;
    sbSubmitView.setOnClickListener(null);
    sbSubmitView = null;
  }
}
