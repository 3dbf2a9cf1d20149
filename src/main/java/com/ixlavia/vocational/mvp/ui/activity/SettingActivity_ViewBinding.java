/*
 * Fills SettingActivity's thirteen view fields from a root view. Ten of them, the tappable rows
 * and buttons, get a debounced listener that passes the tapped view to onViewClicked(View), which
 * picks the action by view id. The two switch rows are only looked up, since their changes are
 * handled in the activity. Each clickable view is also kept in its own field so unbind() can
 * detach its listener after the activity fields are cleared.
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
import com.allen.library.SuperTextView;
import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These ten fields mirror the clickable activity fields. They exist because unbind() nulls the
   * activity's fields first and still needs the views to remove their listeners.
   */
  private View stvUserInfoClick;
  private View stvCertificationClick;
  private View stvUseClick;
  private View stvPrivacyClick;
  private View stvDisclaimerClick;
  private View changePwClick;
  private View superCheckClick;
  private View superCacheClick;
  private View btnLogOutClick;
  private View tvCancellationClick;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the root for all lookups below, so every id must be in the window's view
    // tree when the activity binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    View view;
    // Each clickable view follows the same three steps: find it (failing with this description if
    // the id is missing), cast it to the field's type, and keep it in its click field.
    view = Utils.findRequiredView(source, R.id.stvUserInfo, "field 'stvUserInfo' and method 'onViewClicked'");
    target.stvUserInfo = Utils.castView(view, R.id.stvUserInfo, "field 'stvUserInfo'", SuperTextView.class);
    stvUserInfoClick = view;
    // Every listener forwards p0, the tapped view, so one onViewClicked method serves all ten
    // views and tells them apart with view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvCertification, "field 'stvCertification' and method 'onViewClicked'");
    target.stvCertification = Utils.castView(view, R.id.stvCertification, "field 'stvCertification'", SuperTextView.class);
    stvCertificationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvUse, "field 'stvUse' and method 'onViewClicked'");
    target.stvUse = Utils.castView(view, R.id.stvUse, "field 'stvUse'", SuperTextView.class);
    stvUseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvPrivacy, "field 'stvPrivacy' and method 'onViewClicked'");
    target.stvPrivacy = Utils.castView(view, R.id.stvPrivacy, "field 'stvPrivacy'", SuperTextView.class);
    stvPrivacyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvDisclaimer, "field 'stvDisclaimer' and method 'onViewClicked'");
    target.stvDisclaimer = Utils.castView(view, R.id.stvDisclaimer, "field 'stvDisclaimer'", SuperTextView.class);
    stvDisclaimerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePw, "field 'changePw' and method 'onViewClicked'");
    target.changePw = Utils.castView(view, R.id.changePw, "field 'changePw'", SuperTextView.class);
    changePwClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.superCheck, "field 'superCheck' and method 'onViewClicked'");
    target.superCheck = Utils.castView(view, R.id.superCheck, "field 'superCheck'", SuperTextView.class);
    superCheckClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.superCache, "field 'superCache' and method 'onViewClicked'");
    target.superCache = Utils.castView(view, R.id.superCache, "field 'superCache'", SuperTextView.class);
    superCacheClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnLogOut is cast to SuperButton, not SuperTextView, so a layout that changes its widget
    // type fails here with the quoted field name.
    view = Utils.findRequiredView(source, R.id.btnLogOut, "field 'btnLogOut' and method 'onViewClicked'");
    target.btnLogOut = Utils.castView(view, R.id.btnLogOut, "field 'btnLogOut'", SuperButton.class);
    btnLogOutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCancellation is a plain TextView; the debounced listener works for any View.
    view = Utils.findRequiredView(source, R.id.tvCancellation, "field 'tvCancellation' and method 'onViewClicked'");
    target.tvCancellation = Utils.castView(view, R.id.tvCancellation, "field 'tvCancellation'", TextView.class);
    tvCancellationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch rows are bound last and without listeners, so a tap on them does not reach
    // onViewClicked.
    target.stvContent = Utils.findRequiredViewAsType(source, R.id.stvContent, "field 'stvContent'", SuperTextView.class);
    target.stvAd = Utils.findRequiredViewAsType(source, R.id.stvAd, "field 'stvAd'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A null target means unbind() already ran; a repeat call throws rather than dereferencing the
    // click fields, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.stvUserInfo = null;
    target.stvCertification = null;
    target.stvUse = null;
    target.stvPrivacy = null;
    target.stvDisclaimer = null;
    target.changePw = null;
    target.superCheck = null;
    target.superCache = null;
    target.btnLogOut = null;
    target.tvCancellation = null;
    target.stvContent = null;
    target.stvAd = null;

    // Each listener holds the activity, so removing all ten before dropping the views keeps the
    // views from holding the finished screen.
    stvUserInfoClick.setOnClickListener(null);
    stvUserInfoClick = null;
    stvCertificationClick.setOnClickListener(null);
    stvCertificationClick = null;
    stvUseClick.setOnClickListener(null);
    stvUseClick = null;
    stvPrivacyClick.setOnClickListener(null);
    stvPrivacyClick = null;
    stvDisclaimerClick.setOnClickListener(null);
    stvDisclaimerClick = null;
    changePwClick.setOnClickListener(null);
    changePwClick = null;
    superCheckClick.setOnClickListener(null);
    superCheckClick = null;
    superCacheClick.setOnClickListener(null);
    superCacheClick = null;
    btnLogOutClick.setOnClickListener(null);
    btnLogOutClick = null;
    tvCancellationClick.setOnClickListener(null);
    tvCancellationClick = null;
  }
}
