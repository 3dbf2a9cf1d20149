/*
 * Binds the case-essence detail activity's view fields to views found by id, and later clears
 * them. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches the given source. Each lookup throws if the view is missing or of the wrong type.
 * unbind nulls every bound field and may run only once.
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

public class StudyCaseEssenceDetailActivity_ViewBinding implements Unbinder {
  private StudyCaseEssenceDetailActivity target;

  public StudyCaseEssenceDetailActivity_ViewBinding(StudyCaseEssenceDetailActivity target) {
    // The decor view is the window's root, so every id in the inflated layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public StudyCaseEssenceDetailActivity_ViewBinding(StudyCaseEssenceDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist, and the description string names the field in the
    // error raised when it does not.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.replyIcon = Utils.findRequiredViewAsType(source, R.id.replyIcon, "field 'replyIcon'", CircleImageView.class);
    target.replyProblem = Utils.findRequiredViewAsType(source, R.id.replyProblem, "field 'replyProblem'", TextView.class);
    target.replyReq = Utils.findRequiredViewAsType(source, R.id.replyReq, "field 'replyReq'", TextView.class);
    target.wo = Utils.findRequiredViewAsType(source, R.id.wo, "field 'wo'", TextView.class);
    target.replyTime = Utils.findRequiredViewAsType(source, R.id.replyTime, "field 'replyTime'", TextView.class);
    target.commentReq = Utils.findRequiredViewAsType(source, R.id.commentReq, "field 'commentReq'", TextView.class);
    target.teacherIcon = Utils.findRequiredViewAsType(source, R.id.teacherIcon, "field 'teacherIcon'", StudyIconTextView.class);
    target.teacherText = Utils.findRequiredViewAsType(source, R.id.teacherText, "field 'teacherText'", TextView.class);
    // The divider field is a plain View, so this lookup has no type to check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.teacherMarkText = Utils.findRequiredViewAsType(source, R.id.teacherMarkText, "field 'teacherMarkText'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyCaseEssenceDetailActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so this binding cannot be used again.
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
