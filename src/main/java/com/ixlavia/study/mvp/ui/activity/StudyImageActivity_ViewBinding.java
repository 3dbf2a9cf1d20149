/*
 * Fills StudyImageActivity's titleBar and imgShow fields from its layout and clears them again
 * under ButterKnife's Unbinder contract. A view that is absent or of another type makes
 * findRequiredViewAsType throw while the binding is built.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StudyImageActivity_ViewBinding implements Unbinder {
  private StudyImageActivity target;

  @UiThread
  public StudyImageActivity_ViewBinding(StudyImageActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyImageActivity_ViewBinding(StudyImageActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.imgShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'imgShow'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudyImageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgShow = null;
  }
}
