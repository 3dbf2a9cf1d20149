/*
 * ButterKnife binding for StudyExamFileFragment. The constructor finds each annotated view in the
 * inflated layout, casts it to the field's type and assigns it to the fragment. It also connects
 * the previous, next and attachment views to onViewClicked. unbind clears those fields and
 * listeners, and can be called only once.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.ixlavia.study.widget.StudyIconTextView;

public class StudyExamFileFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so it can be cleared; null afterwards marks the binding as released.
   */
  private StudyExamFileFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View previousBtnView;
  private View nextBtnView;
  private View rlFileView;

  public StudyExamFileFragment_ViewBinding(final StudyExamFileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.topicContent = Utils.findRequiredViewAsType(source, R.id.topicContent, "field 'topicContent'", TextView.class);
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.leftIcon, "field 'leftIcon'", StudyIconTextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.rightIcon, "field 'rightIcon'", StudyIconTextView.class);
    // Clickable views are found once and then cast, so the same view both fills the field and gets
    // the click listener.
    view = Utils.findRequiredView(source, R.id.previousBtn, "field 'previousBtn' and method 'onViewClicked'");
    target.previousBtn = Utils.castView(view, R.id.previousBtn, "field 'previousBtn'", Button.class);
    previousBtnView = view;
    // The debouncing listener drops a click that comes right after another, so a double tap does
    // not post two events or open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_file, "field 'rlFile' and method 'onViewClicked'");
    target.rlFile = Utils.castView(view, R.id.rl_file, "field 'rlFile'", RelativeLayout.class);
    rlFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.file = Utils.findRequiredViewAsType(source, R.id.file, "field 'file'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyExamFileFragment target = this.target;
    // A second unbind call fails here instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.topicContent = null;
    target.leftIcon = null;
    target.rightIcon = null;
    target.previousBtn = null;
    target.nextBtn = null;
    target.rlFile = null;
    target.file = null;

    // Removing the listeners stops them from holding the released fragment and calling it after
    // unbinding.
    previousBtnView.setOnClickListener(null);
    previousBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    rlFileView.setOnClickListener(null);
    rlFileView = null;
  }
}
