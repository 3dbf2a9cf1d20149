/*
 * Connects StudyReadActivity's three view fields to its layout. The constructor finds each view by
 * id in the source view, checks its type and assigns it to the activity; the one-argument form
 * searches the window's decor view. unbind clears the fields and forgets the activity, and a
 * second unbind throws IllegalStateException.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StudyReadActivity_ViewBinding implements Unbinder {
  private StudyReadActivity target;

  public StudyReadActivity_ViewBinding(StudyReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyReadActivity_ViewBinding(StudyReadActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", CustomWebView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudyReadActivity target = this.target;
    // The target is nulled first, so this check turns any second unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.x5WebView = null;
    target.ivLoading = null;
  }
}
