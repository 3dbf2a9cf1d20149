/*
 * Binds the image, header group and body layout fields of a PerfectSignFragment to the views with
 * ids iv_sign, sign and ll_sign, and clears all three on unbind.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.InfoTypeGroup;
import com.ixlavia.timetable.R;

public class PerfectSignFragment_ViewBinding implements Unbinder {
  private PerfectSignFragment target;

  public PerfectSignFragment_ViewBinding(PerfectSignFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing from the
    // layout or the view has the wrong type.
    target.mIvSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'mIvSign'", ImageView.class);
    target.mSign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'mSign'", InfoTypeGroup.class);
    target.mLlSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'mLlSign'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PerfectSignFragment target = this.target;
    // Only one unbind per binding: target is nulled first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSign = null;
    target.mSign = null;
    target.mLlSign = null;
  }
}
