/*
 * Wires a HeadMasterClassFragmentFragment to its inflated layout. The constructor looks up each
 * required child view by id, casts it and stores it in the fragment's fields. It also gives the
 * term and class selectors click listeners that forward to the fragment's onViewClicked. unbind
 * reverses this by clearing the fragment's fields and detaching both listeners, and it can run
 * only once per binding.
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

public class HeadMasterClassFragmentFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private HeadMasterClassFragmentFragment target;

  /**
   * Term selector view, kept only so unbind can remove its click listener; view741 below plays the
   * same role for the class selector.
   */
  private View view1141;

  private View view741;

  public HeadMasterClassFragmentFragment_ViewBinding(final HeadMasterClassFragmentFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTxtTerm = Utils.findRequiredViewAsType(source, R.id.txtTerm, "field 'mTxtTerm'", TextView.class);
    // The required-view lookup fails with an error naming the field and method when the id is
    // absent, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.selectTerm, "field 'mSelectTerm' and method 'onViewClicked'");
    target.mSelectTerm = Utils.castView(view, R.id.selectTerm, "field 'mSelectTerm'", LinearLayout.class);
    view1141 = view;
    // Both selectors call the same onViewClicked, so the fragment has to tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtClass = Utils.findRequiredViewAsType(source, R.id.txtClass, "field 'mTxtClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectClass, "field 'mSelectClass' and method 'onViewClicked'");
    target.mSelectClass = Utils.castView(view, R.id.selectClass, "field 'mSelectClass'", LinearLayout.class);
    view741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMyClassName = Utils.findRequiredViewAsType(source, R.id.myClassName, "field 'mMyClassName'", TextView.class);
    target.mImgChangeClass = Utils.findRequiredViewAsType(source, R.id.imgChangeClass, "field 'mImgChangeClass'", ImageView.class);
    target.mLayoutChangeClass = Utils.findRequiredViewAsType(source, R.id.layoutChangeClass, "field 'mLayoutChangeClass'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
    target.mSidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'mSidrbar'", SideBar.class);
  }

  @Override
  public void unbind() {
    HeadMasterClassFragmentFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call hits the check above.
    this.target = null;

    target.mTxtTerm = null;
    target.mSelectTerm = null;
    target.mTxtClass = null;
    target.mSelectClass = null;
    target.mMyClassName = null;
    target.mImgChangeClass = null;
    target.mLayoutChangeClass = null;
    target.mRecyclerView = null;
    target.mLoading = null;
    target.mSidrbar = null;

    // Listeners are removed through the stored views, since the fragment's own fields were nulled
    // above.
    view1141.setOnClickListener(null);
    view1141 = null;
    view741.setOnClickListener(null);
    view741 = null;
  }
}
