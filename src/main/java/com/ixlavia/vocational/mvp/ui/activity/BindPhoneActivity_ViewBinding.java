/*
 * Wires the bind-phone screen's views into BindPhoneActivity's fields and sends taps on its code
 * and submit buttons to the activity. It undoes all of this in unbind. Construction looks up each
 * required view under a root view and throws if an id is missing or the view has the wrong type.
 * It keeps the two clickable views so their listeners can be removed later. After unbind the
 * activity's view fields are null, and a second unbind call is rejected.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BindPhoneActivity target;

  private View sbPhoneCodeView;
  private View sbSubmitView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.sbPhoneCode, "field 'sbPhoneCode' and method 'onViewClicked'");
    target.sbPhoneCode = Utils.castView(view, R.id.sbPhoneCode, "field 'sbPhoneCode'", SuperButton.class);
    sbPhoneCodeView = view;
    // Both buttons call the same onViewClicked(View), so the activity tells them apart by the view
    // passed in. The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.etPhoneCode, "field 'etPhoneCode'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.sbSubmit, "field 'sbSubmit' and method 'onViewClicked'");
    target.sbSubmit = Utils.castView(view, R.id.sbSubmit, "field 'sbSubmit'", SuperButton.class);
    sbSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPhone = null;
    target.sbPhoneCode = null;
    target.etPhoneCode = null;
    target.sbSubmit = null;

    // Detaching the listeners drops their references to the activity held through the anonymous
    // classes.
    sbPhoneCodeView.setOnClickListener(null);
    sbPhoneCodeView = null;
    sbSubmitView.setOnClickListener(null);
    sbSubmitView = null;
  }
}
