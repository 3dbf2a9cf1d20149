/*
 * Looks up IMTaskFragment's list and loading views by id when bound, failing with a message naming
 * the field if either is absent. unbind nulls both views; a second unbind throws because the
 * target is cleared first.
 */
package com.ixlavia.im.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.im.R;

import ezy.ui.layout.LoadingLayout;

public class IMTaskFragment_ViewBinding implements Unbinder {
  private IMTaskFragment target;

  public IMTaskFragment_ViewBinding(IMTaskFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    IMTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoading = null;
  }
}
