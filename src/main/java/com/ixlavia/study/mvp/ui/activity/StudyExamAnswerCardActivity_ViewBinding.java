/*
 * Binds the answer-card screen's views to fields of a StudyExamAnswerCardActivity and sends clicks
 * on the close icon and on the submit button to its onViewClicked. The clicked view is passed
 * along, so the activity can tell the two apart. Binding happens once in the constructor. unbind
 * reverses it by nulling the activity's view fields and detaching both listeners, and it may run
 * only once.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.ixlavia.study.widget.StudyIconTextView;

public class StudyExamAnswerCardActivity_ViewBinding implements Unbinder {
  private StudyExamAnswerCardActivity target;

  private View viewIconColse;
  private View viewSubmitBtn;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the required lookups throw.
   */
  public StudyExamAnswerCardActivity_ViewBinding(StudyExamAnswerCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyExamAnswerCardActivity_ViewBinding(final StudyExamAnswerCardActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes Utils throw, with the quoted field
    // description in the message, so the layout and these fields must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.icon_colse, "field \'iconColse\' and method 'onViewClicked\'");
      target.iconColse = Utils.castView(view,R.id.icon_colse, "field 'iconColse'", StudyIconTextView.class);
    // The raw view is kept here so that unbind can remove its listener after the typed field on
    // the activity has been nulled.
    viewIconColse = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so a rapid
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.ansGridView = Utils.findRequiredViewAsType(source, R.id.ansGridView, "field 'ansGridView'", GridView.class);
      View view1;
      view1 = Utils.findRequiredView(source, R.id.submitBtn, "field \'submitBtn\' and method 'onViewClicked\'");
      target.submitBtn = Utils.castView(view1, R.id.submitBtn, "field 'submitBtn'", Button.class);
      viewSubmitBtn = view1;
      view1.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
  }

  @Override
  public void unbind() {
    StudyExamAnswerCardActivity target = this.target;
    // A second unbind call fails here rather than reaching the listener views below, which were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iconColse = null;
    target.titleLayout = null;
    target.ansGridView = null;
    target.submitBtn = null;

    viewIconColse.setOnClickListener(null);
    viewIconColse = null;
      viewSubmitBtn.setOnClickListener(null);
      viewSubmitBtn = null;

  }
}
