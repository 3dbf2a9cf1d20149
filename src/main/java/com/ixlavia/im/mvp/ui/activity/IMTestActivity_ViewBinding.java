/*
 * Connects IMTestActivity's two input fields and its login button to views in the layout and sends
 * button clicks to onViewClicked; unbind undoes all of this. The one-argument constructor searches
 * the window's decor view, so the content view must already be set. findRequiredView fails at once
 * if an id is missing, and castView fails if the view has the wrong type.
 */
package com.ixlavia.im.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.im.R;

public class IMTestActivity_ViewBinding implements Unbinder {
  private IMTestActivity target;

  /**
   * Keeps the button view so unbind can still remove its click listener after the activity's field
   * is cleared.
   */
  private View view2131427410;

  @UiThread
  public IMTestActivity_ViewBinding(IMTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMTestActivity_ViewBinding(final IMTestActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtAccount = Utils.findRequiredViewAsType(source, R.id.edtAccount, "field 'mEdtAccount'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'mEdtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnGoIn, "field 'mBtnGoIn' and method 'onViewClicked'");
    target.mBtnGoIn = Utils.castView(view, R.id.btnGoIn, "field 'mBtnGoIn'", Button.class);
    view2131427410 = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so fast repeated
    // taps start a single login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IMTestActivity target = this.target;
    // A second call to unbind throws rather than passing silently, because target is null after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtAccount = null;
    target.mEdtPassword = null;
    target.mBtnGoIn = null;

    view2131427410.setOnClickListener(null);
    view2131427410 = null;
  }
}
