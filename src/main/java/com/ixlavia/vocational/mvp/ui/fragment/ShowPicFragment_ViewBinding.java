/*
 * Wires ShowPicFragment's photoView field to the PhotoView with id photoView in the given root,
 * and clears it again on unbind.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.vocational.R;
import com.github.chrisbanes.photoview.PhotoView;

public class ShowPicFragment_ViewBinding implements Unbinder {
  private ShowPicFragment target;

  public ShowPicFragment_ViewBinding(ShowPicFragment target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    ShowPicFragment target = this.target;
    // Because target is nulled before the field is cleared, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
