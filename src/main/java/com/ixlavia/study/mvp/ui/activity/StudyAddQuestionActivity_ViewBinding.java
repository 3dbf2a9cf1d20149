/*
 * Connects StudyAddQuestionActivity's view fields to the views in its layout and wires the photo
 * row's click to onViewClicked. The constructor looks up each view by id under the given root and
 * fails with the field's name if a view is missing or has the wrong type. unbind clears every
 * field and removes the click listener. The binding can be used only once, because a second unbind
 * throws.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.ixlavia.study.widget.StudyGridImageView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StudyAddQuestionActivity_ViewBinding implements Unbinder {
  private StudyAddQuestionActivity target;

  /**
   * Kept only so that unbind can take the click listener off the photo row.
   */
  private View viewAddPhotograph;

  @UiThread
  public StudyAddQuestionActivity_ViewBinding(StudyAddQuestionActivity target) {
    // With no root given, the lookup starts at the window's decor view, so the activity's content
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyAddQuestionActivity_ViewBinding(final StudyAddQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.txtAddUQTitle = Utils.findRequiredViewAsType(source, R.id.txt_addUQTitle, "field 'txtAddUQTitle'", EditText.class);
    target.txtAddUQContent = Utils.findRequiredViewAsType(source, R.id.txt_addUQContent, "field 'txtAddUQContent'", EditText.class);
    target.multiImagView = Utils.findRequiredViewAsType(source, R.id.multiImagView, "field 'multiImagView'", StudyGridImageView.class);
    target.imgIconDayi = Utils.findRequiredViewAsType(source, R.id.img_icon_dayi, "field 'imgIconDayi'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
    // One lookup serves both the field and the listener, so the failure text names both uses of
    // this id.
    view = Utils.findRequiredView(source, R.id.rl_add_photograph, "field 'rlAddPhotograph' and method 'onViewClicked'");
    target.rlAddPhotograph = Utils.castView(view, R.id.rl_add_photograph, "field 'rlAddPhotograph'", RelativeLayout.class);
    viewAddPhotograph = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyAddQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the check above and throws instead of
    // clearing the fields again.
    this.target = null;

    target.titleBar = null;
    target.txtAddUQTitle = null;
    target.txtAddUQContent = null;
    target.multiImagView = null;
    target.imgIconDayi = null;
    target.imgRight = null;
    target.txtNumber = null;
    target.rlAddPhotograph = null;

    viewAddPhotograph.setOnClickListener(null);
    viewAddPhotograph = null;
  }
}
