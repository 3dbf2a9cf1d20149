/*
 * Connects a LoginInitSettingActivity's title bar, company label, region label and submit button
 * to its fields, and sends clicks on all of them except the title bar to onViewClicked. Each
 * clickable view is also kept in a view7f… field so that unbind can remove its listener after
 * nulling the activity's fields. A missing or wrongly typed view makes the constructor throw, and
 * a second unbind throws too.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ixlavia.vocational.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LoginInitSettingActivity_ViewBinding implements Unbinder {
  private LoginInitSettingActivity target;

  private View view7f0800f0;

  private View view7f080165;

  private View view7f0801fa;

  /**
   * Searches under the decor view, so the layout must already be set.
   */
  public LoginInitSettingActivity_ViewBinding(LoginInitSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginInitSettingActivity_ViewBinding(final LoginInitSettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tvCompany, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = Utils.castView(view, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    view7f0800f0 = view;
    // A debounced listener calls onViewClicked only once for a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegion, "field 'tvRegion' and method 'onViewClicked'");
    target.tvRegion = Utils.castView(view, R.id.tvRegion, "field 'tvRegion'", TextView.class);
    view7f080165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbSubmit, "field 'sbSubmit' and method 'onViewClicked'");
    target.sbSubmit = Utils.castView(view, R.id.sbSubmit, "field 'sbSubmit'", SuperButton.class);
    view7f0801fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginInitSettingActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCompany = null;
    target.tvRegion = null;
    target.sbSubmit = null;

    // Removing the listeners drops their references to the activity, which they captured when they
    // were attached.
    view7f0800f0.setOnClickListener(null);
    view7f0800f0 = null;
    view7f080165.setOnClickListener(null);
    view7f080165 = null;
    view7f0801fa.setOnClickListener(null);
    view7f0801fa = null;
  }
}
