/*
 * Connects a LoginActivity's views, found under a root view, to its fields, and sends clicks on
 * seven of them to the activity's one onViewClicked method; unbind undoes this. The constructor
 * looks up each view by resource id and fails at once if a required view is missing or has the
 * wrong type. It keeps each clickable view in a view7f… field so unbind can later remove that
 * view's listener. It gives each clickable view a DebouncingOnClickListener. Binding must finish
 * before the activity reads its view fields, and unbind may run only once, because a second call
 * throws.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f08006b;

  private View view7f0800e1;

  private View view7f0801f0;

  private View view7f0801e8;

  private View view7f080161;

  private View view7f080220;

  private View view7f080214;

  /**
   * Searches under the window's decor view, so the activity must set its content view before this
   * runs, or the required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it and call its onViewClicked.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", XEditText.class);
    // The description string only appears in the exception thrown when the id is missing, and it
    // names both the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.tvPhoneCode, "field 'tvPhoneCode' and method 'onViewClicked'");
    target.tvPhoneCode = Utils.castView(view, R.id.tvPhoneCode, "field 'tvPhoneCode'", TextView.class);
    view7f08006b = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.tvVoice, "field 'tvVoice' and method 'onViewClicked'");
    target.tvVoice = Utils.castView(view, R.id.tvVoice, "field 'tvVoice'", TextView.class);
    view7f0800e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", SuperButton.class);
    view7f0801f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPwLogin, "field 'tvPwLogin' and method 'onViewClicked'");
    target.tvPwLogin = Utils.castView(view, R.id.tvPwLogin, "field 'tvPwLogin'", TextView.class);
    view7f0801e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWcLogin, "field 'ivWcLogin' and method 'onViewClicked'");
    target.ivWcLogin = Utils.castView(view, R.id.ivWcLogin, "field 'ivWcLogin'", ImageView.class);
    view7f080161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserClause, "field 'tvUserClause' and method 'onViewClicked'");
    target.tvUserClause = Utils.castView(view, R.id.tvUserClause, "field 'tvUserClause'", TextView.class);
    view7f080220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClause, "field 'tvClause' and method 'onViewClicked'");
    target.tvClause = Utils.castView(view, R.id.tvClause, "field 'tvClause'", TextView.class);
    view7f080214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // checkBox and llWx get no listener, so they have no saved view field and unbind only nulls
    // them.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.llWx, "field 'llWx'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind has already run, and throwing here makes a second unbind fail
    // loudly instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPhone = null;
    target.tvPhoneCode = null;
    target.etCode = null;
    target.tvVoice = null;
    target.btnLogin = null;
    target.tvPwLogin = null;
    target.ivWcLogin = null;
    target.tvUserClause = null;
    target.tvClause = null;
    target.checkBox = null;
    target.llWx = null;

    // Listeners are removed through the saved views because the activity fields above are already
    // null; this drops each listener's reference to the activity.
    view7f08006b.setOnClickListener(null);
    view7f08006b = null;
    view7f0800e1.setOnClickListener(null);
    view7f0800e1 = null;
    view7f0801f0.setOnClickListener(null);
    view7f0801f0 = null;
    view7f0801e8.setOnClickListener(null);
    view7f0801e8 = null;
    view7f080161.setOnClickListener(null);
    view7f080161 = null;
    view7f080220.setOnClickListener(null);
    view7f080220 = null;
    view7f080214.setOnClickListener(null);
    view7f080214 = null;
  }
}
