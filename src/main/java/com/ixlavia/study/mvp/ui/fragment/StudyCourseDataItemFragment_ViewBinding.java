/*
 * Binds StudyCourseDataItemFragment's web view field to the view with id x5WebView inside the
 * given source view, and unbind clears it again. The constructor fails if that view is missing or
 * is not a CustomWebView. Because unbind nulls its target reference, a second call throws
 * IllegalStateException.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.study.R;

public class StudyCourseDataItemFragment_ViewBinding implements Unbinder {
  private StudyCourseDataItemFragment target;

  @UiThread
  public StudyCourseDataItemFragment_ViewBinding(StudyCourseDataItemFragment target, View source) {
    this.target = target;

    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCourseDataItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x5WebView = null;
  }
}
