/*
 * Binds the result activity's views. The constructor looks up each required view by id in source,
 * casts it and writes it into the activity's fields. It also attaches click listeners to the two
 * buttons, and both listeners call onViewClicked. The button views are kept so that unbind can
 * remove those listeners. unbind clears every field and works once only: a second call throws
 * IllegalStateException.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.commonres.CustomGridView;
import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StudyPracticeResultActivity_ViewBinding implements Unbinder {
  private StudyPracticeResultActivity target;

  private View seeanlsBtnView;

  private View doaginBtnView;

  public StudyPracticeResultActivity_ViewBinding(StudyPracticeResultActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set before
    // this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public StudyPracticeResultActivity_ViewBinding(final StudyPracticeResultActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field for the error raised when the view is absent or of
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.rightGridView = Utils.findRequiredViewAsType(source, R.id.rightGridView, "field 'rightGridView'", CustomGridView.class);
    target.warnGridView = Utils.findRequiredViewAsType(source, R.id.warnGridView, "field 'warnGridView'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.seeanlsBtn, "field 'seeanlsBtn' and method 'onViewClicked'");
    target.seeanlsBtn = Utils.castView(view, R.id.seeanlsBtn, "field 'seeanlsBtn'", Button.class);
    seeanlsBtnView = view;
    // Both buttons go to the same target method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.doaginBtn, "field 'doaginBtn' and method 'onViewClicked'");
    target.doaginBtn = Utils.castView(view, R.id.doaginBtn, "field 'doaginBtn'", Button.class);
    doaginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StudyPracticeResultActivity target = this.target;
    // The target is nulled first, so this check catches a repeated unbind before any field is
    // touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rightGridView = null;
    target.warnGridView = null;
    target.seeanlsBtn = null;
    target.doaginBtn = null;

    // Listeners are removed through the stored views, because the activity's button fields were
    // already nulled above.
    seeanlsBtnView.setOnClickListener(null);
    seeanlsBtnView = null;
    doaginBtnView.setOnClickListener(null);
    doaginBtnView = null;
  }
}
