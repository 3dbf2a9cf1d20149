/*
 * Binds LearnExamHelpActivity's views by id and routes taps on the contact button to
 * onViewClicked, and unbind undoes all of it. Every lookup is required, so an id absent from the
 * searched views throws instead of leaving a null field.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.learnservice.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class LearnExamHelpActivity_ViewBinding implements Unbinder {
  private LearnExamHelpActivity target;

  private View view2174;

  public LearnExamHelpActivity_ViewBinding(LearnExamHelpActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public LearnExamHelpActivity_ViewBinding(final LearnExamHelpActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_contact, "field 'btnContact' and method 'onViewClicked'");
    target.btnContact = Utils.castView(view, R.id.btn_contact, "field 'btnContact'", Button.class);
    view2174 = view;
    // The debouncing listener keeps a rapid double tap from starting two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LearnExamHelpActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.loading = null;
    target.btnContact = null;

    view2174.setOnClickListener(null);
    view2174 = null;
  }
}
