/*
 * Connects ImMyClassFragment's annotated view fields and its click handler to an inflated layout:
 * the constructor finds each view in source by id, checks its type and assigns it, and unbind
 * releases all of them again.
 */
package com.ixlavia.im.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.commonres.SideBar;
import com.ixlavia.im.R;

import ezy.ui.layout.LoadingLayout;

public class ImMyClassFragment_ViewBinding implements Unbinder {
  private ImMyClassFragment target;

  /**
   * Kept only so unbind can detach the click listener it installs.
   */
  private View layoutChangeClassView;

  public ImMyClassFragment_ViewBinding(final ImMyClassFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message.
    target.myClassName = Utils.findRequiredViewAsType(source, R.id.myClassName, "field 'myClassName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.mImgChangeClass = Utils.findRequiredViewAsType(source, R.id.imgChangeClass, "field 'mImgChangeClass'", ImageView.class);
    // One lookup serves both the mLayoutChangeClass field and the onViewClicked handler, so the
    // description names both.
    View view = Utils.findRequiredView(source, R.id.layoutChangeClass, "field 'mLayoutChangeClass' and method 'onViewClicked'");
    target.mLayoutChangeClass = Utils.castView(view, R.id.layoutChangeClass, "field 'mLayoutChangeClass'", LinearLayout.class);
    layoutChangeClassView = view;
    // The debouncing listener ignores a click that arrives right after one it already handled, so
    // a quick double tap toggles the popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ImMyClassFragment target = this.target;
    // A second unbind on the same binding throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myClassName = null;
    target.recyclerView = null;
    target.loading = null;
    target.sidrbar = null;
    target.mImgChangeClass = null;
    target.mLayoutChangeClass = null;

    // Removing the listener drops its reference to the fragment, so the view no longer calls into
    // it.
    layoutChangeClassView.setOnClickListener(null);
    layoutChangeClassView = null;
  }
}
