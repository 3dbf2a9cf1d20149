/*
 * Binds the login layout's views to EnuoLoginActivity's fields and routes clicks on its three
 * buttons to onViewClicked; unbind undoes both. The constructor looks each view up by id under
 * source and fails if a required one is missing. It keeps the three clickable views so their
 * listeners can be cleared later.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ixlavia.vocational.R;
import com.xw.repo.XEditText;

public class EnuoLoginActivity_ViewBinding implements Unbinder {
  private EnuoLoginActivity target;

  private View sbPhoneCodeView;

  private View sbLoginView;

  private View sbRegisterView;

  public EnuoLoginActivity_ViewBinding(EnuoLoginActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public EnuoLoginActivity_ViewBinding(final EnuoLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.sbPhoneCode, "field 'sbPhoneCode' and method 'onViewClicked'");
    target.sbPhoneCode = Utils.castView(view, R.id.sbPhoneCode, "field 'sbPhoneCode'", SuperButton.class);
    sbPhoneCodeView = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a quick double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.sbLogin, "field 'sbLogin' and method 'onViewClicked'");
    target.sbLogin = Utils.castView(view, R.id.sbLogin, "field 'sbLogin'", SuperButton.class);
    sbLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbRegister, "field 'sbRegister' and method 'onViewClicked'");
    target.sbRegister = Utils.castView(view, R.id.sbRegister, "field 'sbRegister'", SuperButton.class);
    sbRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnuoLoginActivity target = this.target;
    // A second unbind fails fast instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.sbPhoneCode = null;
    target.etCode = null;
    target.sbLogin = null;
    target.sbRegister = null;

    // Listeners are cleared so the views no longer reach the activity through the click callbacks.
    sbPhoneCodeView.setOnClickListener(null);
    sbPhoneCodeView = null;
    sbLoginView.setOnClickListener(null);
    sbLoginView = null;
    sbRegisterView.setOnClickListener(null);
    sbRegisterView = null;
  }
}
