/*
 * Looks up each view of the registration layout by id under a root view and stores it in the
 * matching activity field, failing at once if a required view is missing or of the wrong type. The
 * four clickable views also get debouncing listeners that forward to onViewClicked. unbind clears
 * those fields and listeners again, and can be called only once.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These four fields keep the clickable views so that unbind can detach their listeners after the
   * activity's fields have been cleared.
   */
  private View view2131298172;

  private View view2131298217;

  private View view2131298121;

  private View view2131296489;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no root given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", XEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", XEditText.class);
    // Clickable views are fetched untyped and then cast, because the plain View is also needed to
    // attach the listener and is stored in its field.
    view = Utils.findRequiredView(source, R.id.tvPhoneCode, "field 'tvPhoneCode' and method 'onViewClicked'");
    target.tvPhoneCode = Utils.castView(view, R.id.tvPhoneCode, "field 'tvPhoneCode'", TextView.class);
    view2131298172 = view;
    // The debouncing listener drops clicks that come in quick succession, so the register and code
    // actions are not fired twice by one rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", XEditText.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.etPw, "field 'etPw'", XEditText.class);
    target.cbClause = Utils.findRequiredViewAsType(source, R.id.cbClause, "field 'cbClause'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvUserClause, "field 'tvUserClause' and method 'onViewClicked'");
    target.tvUserClause = Utils.castView(view, R.id.tvUserClause, "field 'tvUserClause'", TextView.class);
    view2131298217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClause, "field 'tvClause' and method 'onViewClicked'");
    target.tvClause = Utils.castView(view, R.id.tvClause, "field 'tvClause'", TextView.class);
    view2131298121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", SuperButton.class);
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etName = null;
    target.etPhone = null;
    target.tvPhoneCode = null;
    target.etCode = null;
    target.etPw = null;
    target.cbClause = null;
    target.tvUserClause = null;
    target.tvClause = null;
    target.btnRegister = null;

    // Removing the listeners stops the views from still holding a reference to the activity
    // through the anonymous listeners.
    view2131298172.setOnClickListener(null);
    view2131298172 = null;
    view2131298217.setOnClickListener(null);
    view2131298217 = null;
    view2131298121.setOnClickListener(null);
    view2131298121 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
  }
}
