/*
 * Links LearnEditAddressActivity's six view fields to the views with matching ids and routes
 * clicks on the area row to onViewClicked. The one-argument constructor searches the activity
 * window's decor view. unbind clears the fields and the click listener, and a second unbind
 * throws.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.learnservice.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LearnEditAddressActivity_ViewBinding implements Unbinder {
  private LearnEditAddressActivity target;

  /**
   * This view is kept so that unbind can remove the click listener from it after the target's
   * fields are cleared.
   */
  private View layoutAreaView;

  public LearnEditAddressActivity_ViewBinding(LearnEditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearnEditAddressActivity_ViewBinding(final LearnEditAddressActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'mEdtName'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'mEdtPhone'", EditText.class);
    target.mTxtArea = Utils.findRequiredViewAsType(source, R.id.txtArea, "field 'mTxtArea'", TextView.class);
    // One lookup serves both the field and the click handler. If the id is missing, the error
    // message names both.
    View view = Utils.findRequiredView(source, R.id.layoutArea, "field 'mLayoutArea' and method 'onViewClicked'");
    target.mLayoutArea = Utils.castView(view, R.id.layoutArea, "field 'mLayoutArea'", LinearLayout.class);
    layoutAreaView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens the picker only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mEdtStreet = Utils.findRequiredViewAsType(source, R.id.edtStreet, "field 'mEdtStreet'", EditText.class);
  }

  @Override
  public void unbind() {
    LearnEditAddressActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mEdtName = null;
    target.mEdtPhone = null;
    target.mTxtArea = null;
    target.mLayoutArea = null;
    target.mEdtStreet = null;

    // Removing the listener stops the view from holding the activity through the click handler.
    layoutAreaView.setOnClickListener(null);
    layoutAreaView = null;
  }
}
