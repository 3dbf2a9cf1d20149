/*
 * Looks up each annotated view by id, casts it, and assigns it to the matching
 * EnuoRegisterActivity field. Five views are wired to call onViewClicked: the company text, the
 * code button, both clause texts and the submit button. Their views are kept here so unbind can
 * detach the listeners and clear the activity's fields.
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

public class EnuoRegisterActivity_ViewBinding implements Unbinder {
  private EnuoRegisterActivity target;

  private View tvCompanyView;

  private View sbPhoneCodeView;

  private View tvClauseView;

  private View sbSubmitView;

  private View tvUserClauseView;

  public EnuoRegisterActivity_ViewBinding(EnuoRegisterActivity target) {
    // Searches from the window's decor view, so the whole content hierarchy of the activity is
    // covered.
    this(target, target.getWindow().getDecorView());
  }

  public EnuoRegisterActivity_ViewBinding(final EnuoRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout must provide every bound id.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tvCompany, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = Utils.castView(view, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    tvCompanyView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before
    // forwarding to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", XEditText.class);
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
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", XEditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvClause, "field 'tvClause' and method 'onViewClicked'");
    target.tvClause = Utils.castView(view, R.id.tvClause, "field 'tvClause'", TextView.class);
    tvClauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbSubmit, "field 'sbSubmit' and method 'onViewClicked'");
    target.sbSubmit = Utils.castView(view, R.id.sbSubmit, "field 'sbSubmit'", SuperButton.class);
    sbSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvUserClause has no field in the activity, only a click handler, so it is kept solely here
    // for unbind to detach.
    view = Utils.findRequiredView(source, R.id.tvUserClause, "method 'onViewClicked'");
    tvUserClauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnuoRegisterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCompany = null;
    target.etName = null;
    target.etPhone = null;
    target.sbPhoneCode = null;
    target.etCode = null;
    target.checkBox = null;
    target.tvClause = null;
    target.sbSubmit = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable after unbind.
    tvCompanyView.setOnClickListener(null);
    tvCompanyView = null;
    sbPhoneCodeView.setOnClickListener(null);
    sbPhoneCodeView = null;
    tvClauseView.setOnClickListener(null);
    tvClauseView = null;
    sbSubmitView.setOnClickListener(null);
    sbSubmitView = null;
    tvUserClauseView.setOnClickListener(null);
    tvUserClauseView = null;
  }
}
