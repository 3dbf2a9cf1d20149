/*
 * Binds the note-publishing screen's title bar, two text inputs and two clickable text views onto
 * the activity's fields, and sends clicks on both text views to the activity's one onViewClicked
 * handler. The constructor does every lookup and wires both listeners. unbind undoes this by
 * clearing the fields and listeners, and a binding can be unbound only once.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StudyPublishNoteActivity_ViewBinding implements Unbinder {
  private StudyPublishNoteActivity target;

  /**
   * Keeps the first clickable view so unbind can detach its listener later; view2814 does the same
   * for the second one.
   */
  private View view2813;

  private View view2814;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public StudyPublishNoteActivity_ViewBinding(StudyPublishNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyPublishNoteActivity_ViewBinding(final StudyPublishNoteActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.notetitle = Utils.findRequiredViewAsType(source, R.id.notetitle, "field 'notetitle'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    // The required lookup throws if the id is not in the layout, so a missing view fails here
    // rather than at the first click.
    view = Utils.findRequiredView(source, R.id.secret, "field 'secret' and method 'onViewClicked'");
    target.secret = Utils.castView(view, R.id.secret, "field 'secret'", TextView.class);
    view2813 = view;
    // Both views share onViewClicked, which has to tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.communion, "field 'communion' and method 'onViewClicked'");
    target.communion = Utils.castView(view, R.id.communion, "field 'communion'", TextView.class);
    view2814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    StudyPublishNoteActivity target = this.target;
    // A second call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.notetitle = null;
    target.content = null;
    target.secret = null;
    target.communion = null;

    // Clearing the listeners drops the anonymous classes, which hold a reference to the activity.
    view2813.setOnClickListener(null);
    view2813 = null;
    view2814.setOnClickListener(null);
    view2814 = null;
  }
}
