/*
 * Attaches the shared-case detail activity's view fields to views looked up by id, and detaches
 * them again. Built with only the activity, it searches the window's decor view. Built with an
 * explicit source, it searches that view. It fails on a missing or mistyped view. unbind clears
 * the stored target and all eleven fields, and a repeat call throws.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.study.R;
import com.ixlavia.study.widget.StudyIconTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudyCaseStudentDetailActivity_ViewBinding implements Unbinder {
  private StudyCaseStudentDetailActivity target;

  public StudyCaseStudentDetailActivity_ViewBinding(StudyCaseStudentDetailActivity target) {
    // Delegates with the decor view, the window's root, so every layout id is in reach.
    this(target, target.getWindow().getDecorView());
  }

  public StudyCaseStudentDetailActivity_ViewBinding(StudyCaseStudentDetailActivity target,
      View source) {
    this.target = target;

    // Required lookups fail with an error naming the field when the id is absent or the view has
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.replyIcon = Utils.findRequiredViewAsType(source, R.id.replyIcon, "field 'replyIcon'", CircleImageView.class);
    target.replyProblem = Utils.findRequiredViewAsType(source, R.id.replyProblem, "field 'replyProblem'", TextView.class);
    target.replyReq = Utils.findRequiredViewAsType(source, R.id.replyReq, "field 'replyReq'", TextView.class);
    target.wo = Utils.findRequiredViewAsType(source, R.id.wo, "field 'wo'", TextView.class);
    target.replyTime = Utils.findRequiredViewAsType(source, R.id.replyTime, "field 'replyTime'", TextView.class);
    target.commentReq = Utils.findRequiredViewAsType(source, R.id.commentReq, "field 'commentReq'", TextView.class);
    target.teacherIcon = Utils.findRequiredViewAsType(source, R.id.teacherIcon, "field 'teacherIcon'", StudyIconTextView.class);
    target.teacherText = Utils.findRequiredViewAsType(source, R.id.teacherText, "field 'teacherText'", TextView.class);
    // The field is declared as View, so no type check applies here.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.teacherMarkText = Utils.findRequiredViewAsType(source, R.id.teacherMarkText, "field 'teacherMarkText'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyCaseStudentDetailActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so this binding cannot be reused.
    this.target = null;

    target.titleBar = null;
    target.replyIcon = null;
    target.replyProblem = null;
    target.replyReq = null;
    target.wo = null;
    target.replyTime = null;
    target.commentReq = null;
    target.teacherIcon = null;
    target.teacherText = null;
    target.line = null;
    target.teacherMarkText = null;
  }
}
