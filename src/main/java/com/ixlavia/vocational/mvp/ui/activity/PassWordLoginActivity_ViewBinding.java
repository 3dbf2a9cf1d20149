/*
 * Connects PassWordLoginActivity to its layout. The constructor looks up each annotated view by id
 * under the root and assigns it to the activity's field, and for the six clickable views it
 * installs a listener that forwards to onViewClicked. unbind reverses this once, nulling every
 * field and detaching each listener. The binding keeps its own references to the clickable views
 * because the activity's fields are nulled before the listeners are removed.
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

public class PassWordLoginActivity_ViewBinding implements Unbinder {
  private PassWordLoginActivity target;

  /**
   * Held separately from the activity fields so unbind can still reach these views after those
   * fields are cleared.
   */
  private View sbLoginClickView;
  private View forgetPwClickView;
  private View phoneLoginClickView;
  private View wcLoginClickView;
  private View userClauseClickView;
  private View clauseClickView;

  public PassWordLoginActivity_ViewBinding(PassWordLoginActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PassWordLoginActivity_ViewBinding(PassWordLoginActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", XEditText.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.etPw, "field 'etPw'", XEditText.class);
    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // in the message; castView then checks the view type, so a layout change fails here rather
    // than later.
    view = Utils.findRequiredView(source, R.id.sbLogin, "field 'sbLogin' and method 'onViewClicked'");
    target.sbLogin = Utils.castView(view, R.id.sbLogin, "field 'sbLogin'", SuperButton.class);
    sbLoginClickView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runnable, posted on the
    // first click, has run, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the constructor's target parameter, not the field, so it keeps
        // calling the activity until unbind removes it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPw, "field 'tvForgetPw' and method 'onViewClicked'");
    target.tvForgetPw = Utils.castView(view, R.id.tvForgetPw, "field 'tvForgetPw'", TextView.class);
    forgetPwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhoneLogin, "field 'tvPhoneLogin' and method 'onViewClicked'");
    target.tvPhoneLogin = Utils.castView(view, R.id.tvPhoneLogin, "field 'tvPhoneLogin'", TextView.class);
    phoneLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWcLogin, "field 'ivWcLogin' and method 'onViewClicked'");
    target.ivWcLogin = Utils.castView(view, R.id.ivWcLogin, "field 'ivWcLogin'", ImageView.class);
    wcLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserClause, "field 'tvUserClause' and method 'onViewClicked'");
    target.tvUserClause = Utils.castView(view, R.id.tvUserClause, "field 'tvUserClause'", TextView.class);
    userClauseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClause, "field 'tvClause' and method 'onViewClicked'");
    target.tvClause = Utils.castView(view, R.id.tvClause, "field 'tvClause'", TextView.class);
    clauseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are looked up directly as their type.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.llWx, "field 'llWx'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PassWordLoginActivity target = this.target;
    // Calling unbind twice throws here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPhone = null;
    target.etPw = null;
    target.sbLogin = null;
    target.tvForgetPw = null;
    target.tvPhoneLogin = null;
    target.ivWcLogin = null;
    target.tvUserClause = null;
    target.tvClause = null;
    target.checkBox = null;
    target.llWx = null;

    // Removing each listener stops clicks that come after unbind from reaching the activity.
    sbLoginClickView.setOnClickListener(null);
    sbLoginClickView = null;
    forgetPwClickView.setOnClickListener(null);
    forgetPwClickView = null;
    phoneLoginClickView.setOnClickListener(null);
    phoneLoginClickView = null;
    wcLoginClickView.setOnClickListener(null);
    wcLoginClickView = null;
    userClauseClickView.setOnClickListener(null);
    userClauseClickView = null;
    clauseClickView.setOnClickListener(null);
    clauseClickView = null;
  }
}
