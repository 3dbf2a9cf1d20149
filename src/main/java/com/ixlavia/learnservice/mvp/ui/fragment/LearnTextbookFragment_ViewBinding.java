/*
 * Binds the twelve view fields of LearnTextbookFragment to views in its inflated layout, and
 * clears them again. The constructor looks up each id as a required view of the field's type, so a
 * missing or mistyped view fails at once with the field named in the message. unbind nulls the
 * same twelve fields and can succeed only once per binding.
 */
package com.ixlavia.learnservice.mvp.ui.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.learnservice.R;

public class LearnTextbookFragment_ViewBinding implements Unbinder {
  private LearnTextbookFragment target;

  @UiThread
  public LearnTextbookFragment_ViewBinding(LearnTextbookFragment target, View source) {
    this.target = target;

    // The quoted field description is used only in the failure message when the id is missing or
    // has another type.
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", LinearLayout.class);
    target.timeOutLayout = Utils.findRequiredViewAsType(source, R.id.timeOutLayout, "field 'timeOutLayout'", LinearLayout.class);
    target.txtTimeOut = Utils.findRequiredViewAsType(source, R.id.txtTimeOut, "field 'txtTimeOut'", TextView.class);
    target.mTermName = Utils.findRequiredViewAsType(source, R.id.termName, "field 'mTermName'", TextView.class);
    target.mBookTotalNum = Utils.findRequiredViewAsType(source, R.id.bookTotalNum, "field 'mBookTotalNum'", TextView.class);
    target.mBookTime = Utils.findRequiredViewAsType(source, R.id.bookTime, "field 'mBookTime'", TextView.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The stub fields keep pointing at the ViewStub objects even after inflation removes them from
    // the layout. That is why the fragment checks getParent before it inflates a stub.
    target.mStubBtn = Utils.findRequiredViewAsType(source, R.id.stubBtn, "field 'mStubBtn'", ViewStub.class);
    target.mStubTwoBtn = Utils.findRequiredViewAsType(source, R.id.stubTwoBtn, "field 'mStubTwoBtn'", ViewStub.class);
    target.mStubOneBtn = Utils.findRequiredViewAsType(source, R.id.stubOneBtn, "field 'mStubOneBtn'", ViewStub.class);
    target.mViewLayout = Utils.findRequiredViewAsType(source, R.id.viewLayout, "field 'mViewLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LearnTextbookFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.timeOutLayout = null;
    target.txtTimeOut = null;
    target.mTermName = null;
    target.mBookTotalNum = null;
    target.mBookTime = null;
    target.mHeaderLayout = null;
    target.mRecyclerView = null;
    target.mStubBtn = null;
    target.mStubTwoBtn = null;
    target.mStubOneBtn = null;
    target.mViewLayout = null;
  }
}
