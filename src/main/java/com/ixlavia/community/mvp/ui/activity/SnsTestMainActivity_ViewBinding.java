/*
 * Connects SnsTestMainActivity's two input fields and login button to views found by id under a
 * root view, and routes button clicks to onViewClicked. unbind clears the fields and the listener.
 */
package com.ixlavia.community.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ixlavia.community.R;
import com.xw.repo.XEditText;

public class SnsTestMainActivity_ViewBinding implements Unbinder {
  private SnsTestMainActivity target;

  private View btnLoginView;

  @UiThread
  public SnsTestMainActivity_ViewBinding(SnsTestMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SnsTestMainActivity_ViewBinding(final SnsTestMainActivity target, View source) {
    this.target = target;

    target.mEdtAccount = Utils.findRequiredViewAsType(source, R.id.edtAccount, "field 'mEdtAccount'", XEditText.class);
    target.mEdtPassWord = Utils.findRequiredViewAsType(source, R.id.edtPassWord, "field 'mEdtPassWord'", XEditText.class);
    View view;
    // The view is looked up once as a plain View. The same object is cast into mBtnLogin and kept
    // in btnLoginView, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btnLogin, "field 'mBtnLogin'", SuperButton.class);
    btnLoginView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not open
    // the container twice.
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
    SnsTestMainActivity target = this.target;
    // unbind may run only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtAccount = null;
    target.mEdtPassWord = null;
    target.mBtnLogin = null;

    // Removing the listener stops a click after unbind from calling into the cleared target.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
