/*
 * Binds the title bar, account field and login button of BindXueJiActivity from a root view. Taps
 * on the login button go to the activity's no-argument onViewClicked. The login view is kept so
 * unbind can detach its listener. unbind clears the activity's fields and throws if it is called a
 * second time.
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

public class BindXueJiActivity_ViewBinding implements Unbinder {
  private BindXueJiActivity target;

  private View sbLoginView;

  public BindXueJiActivity_ViewBinding(BindXueJiActivity target) {
    // The decor view is the lookup root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public BindXueJiActivity_ViewBinding(final BindXueJiActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", XEditText.class);
    // Uses a plain lookup plus castView because the same view serves as both the field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.sbLogin, "field 'sbLogin' and method 'onViewClicked'");
    target.sbLogin = Utils.castView(view, R.id.sbLogin, "field 'sbLogin'", SuperButton.class);
    sbLoginView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BindXueJiActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etAccount = null;
    target.sbLogin = null;

    sbLoginView.setOnClickListener(null);
    sbLoginView = null;
  }
}
