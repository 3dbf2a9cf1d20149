/*
 * Binds the promise activity's views and click handlers by id. The constructor looks up each
 * required view under the source view, assigns it to the matching activity field, and routes
 * clicks on both buttons to onViewClicked. unbind reverses all of this and may be called only
 * once.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.widget.sign.LearnSignatureView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LearnGraduationPromiseActivity_ViewBinding implements Unbinder {
  private LearnGraduationPromiseActivity target;

  /**
   * Kept so that unbind can remove the sign button's click listener.
   */
  private View view2177;

  /**
   * Kept so that unbind can remove the confirm button's click listener.
   */
  private View view2172;

  public LearnGraduationPromiseActivity_ViewBinding(LearnGraduationPromiseActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LearnGraduationPromiseActivity_ViewBinding(final LearnGraduationPromiseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted field name in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.mTvPromise = Utils.findRequiredViewAsType(source, R.id.tv_promise, "field 'mTvPromise'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mSvSign = Utils.findRequiredViewAsType(source, R.id.sv_sign, "field 'mSvSign'", LearnSignatureView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'mBtnSign' and method 'onViewClicked'");
    target.mBtnSign = Utils.castView(view, R.id.btn_sign, "field 'mBtnSign'", Button.class);
    view2177 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view2172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LearnGraduationPromiseActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mTvPromise = null;
    target.mTvTip = null;
    target.mSvSign = null;
    target.mBtnSign = null;
    target.mBtnConfirm = null;

    // Listeners are detached so the buttons no longer call back into the released activity.
    view2177.setOnClickListener(null);
    view2177 = null;
    view2172.setOnClickListener(null);
    view2172 = null;
  }
}
