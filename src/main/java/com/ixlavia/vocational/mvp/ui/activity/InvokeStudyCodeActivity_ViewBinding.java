/*
 * Connects the activity's four annotated fields to views in its layout and sends clicks on the
 * code image and the done button to onViewClicked. The constructor looks each view up by id and
 * fails at once if one is missing or of the wrong type. It keeps the two clickable views so unbind
 * can detach their listeners before clearing every field.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ixlavia.vocational.R;
import com.tuo.customview.VerificationCodeView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class InvokeStudyCodeActivity_ViewBinding implements Unbinder {
  private InvokeStudyCodeActivity target;

  private View ivCodeView;
  private View sbDoneView;

  public InvokeStudyCodeActivity_ViewBinding(InvokeStudyCodeActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public InvokeStudyCodeActivity_ViewBinding(final InvokeStudyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.ivCode, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.ivCode, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not send two refresh
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeView = Utils.findRequiredViewAsType(source, R.id.codeView, "field 'codeView'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.sbDone, "field 'sbDone' and method 'onViewClicked'");
    target.sbDone = Utils.castView(view, R.id.sbDone, "field 'sbDone'", SuperButton.class);
    sbDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvokeStudyCodeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivCode = null;
    target.codeView = null;
    target.sbDone = null;

    // Detaching the listeners drops their references to the activity, which the click closures
    // capture.
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    sbDoneView.setOnClickListener(null);
    sbDoneView = null;
  }
}
