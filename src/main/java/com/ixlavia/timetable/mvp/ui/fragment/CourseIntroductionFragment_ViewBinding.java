/*
 * Binds the views of a course-introduction layout into the fields of a CourseIntroductionFragment
 * and sends clicks on three header images to the fragment's onViewClicked. The constructor looks
 * up each view by id under the given source view and casts it to the field's type. It throws if an
 * id is missing or its view has another type, and the quoted description names the field in that
 * error. The three clickable views are also kept in this object's own fields so unbind can detach
 * their listeners. unbind clears every view field on the fragment and those listeners, and may run
 * only once.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.timetable.R;
import com.ixlavia.timetable.widget.StretchyTextView;

import ezy.ui.layout.LoadingLayout;

public class CourseIntroductionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private CourseIntroductionFragment target;

  /**
   * Kept so unbind can remove the click listener set on this view. The fragment's own field is
   * cleared separately.
   */
  private View imgHeaderSpeakerTeacherView;

  private View imgHeaderHeadTeacherView;

  private View imgHeaderTutorshipTeacherView;

  public CourseIntroductionFragment_ViewBinding(final CourseIntroductionFragment target,
      View source) {
    this.target = target;

    target.mTxtIntroduction = Utils.findRequiredViewAsType(source, R.id.txtIntroduction, "field 'mTxtIntroduction'", StretchyTextView.class);
    target.mTxtClaim = Utils.findRequiredViewAsType(source, R.id.txtClaim, "field 'mTxtClaim'", StretchyTextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
    View view;
    // Looked up as a plain View first because it is used twice: it is cast into the fragment's
    // ImageView field and also given a click listener.
    view = Utils.findRequiredView(source, R.id.imgHeaderSpeakerTeacher, "field 'mImgHeaderSpeakerTeacher' and method 'onViewClicked'");
    target.mImgHeaderSpeakerTeacher = Utils.castView(view, R.id.imgHeaderSpeakerTeacher, "field 'mImgHeaderSpeakerTeacher'", ImageView.class);
    imgHeaderSpeakerTeacherView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession. All three header
    // images share onViewClicked, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTxtNameSpeakerTeacher = Utils.findRequiredViewAsType(source, R.id.txtNameSpeakerTeacher, "field 'mTxtNameSpeakerTeacher'", TextView.class);
    target.mTxtTypeSpeakerTeacher = Utils.findRequiredViewAsType(source, R.id.txtTypeSpeakerTeacher, "field 'mTxtTypeSpeakerTeacher'", TextView.class);
    target.mTxtContentSpeakerTeacher = Utils.findRequiredViewAsType(source, R.id.txtContentSpeakerTeacher, "field 'mTxtContentSpeakerTeacher'", TextView.class);
    target.mLayoutSpeakerTeacher = Utils.findRequiredViewAsType(source, R.id.layoutSpeakerTeacher, "field 'mLayoutSpeakerTeacher'", LinearLayout.class);
    // Same pattern as the speaker image: field, kept reference and shared click handler.
    view = Utils.findRequiredView(source, R.id.imgHeaderHeadTeacher, "field 'mImgHeaderHeadTeacher' and method 'onViewClicked'");
    target.mImgHeaderHeadTeacher = Utils.castView(view, R.id.imgHeaderHeadTeacher, "field 'mImgHeaderHeadTeacher'", ImageView.class);
    imgHeaderHeadTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTxtNameHeadTeacher = Utils.findRequiredViewAsType(source, R.id.txtNameHeadTeacher, "field 'mTxtNameHeadTeacher'", TextView.class);
    target.mTxtTypeHeadTeacher = Utils.findRequiredViewAsType(source, R.id.txtTypeHeadTeacher, "field 'mTxtTypeHeadTeacher'", TextView.class);
    target.mTxtContentHeadTeacher = Utils.findRequiredViewAsType(source, R.id.txtContentHeadTeacher, "field 'mTxtContentHeadTeacher'", TextView.class);
    target.mLayoutHeadTeacher = Utils.findRequiredViewAsType(source, R.id.layoutHeadTeacher, "field 'mLayoutHeadTeacher'", LinearLayout.class);
    // Third clickable header. Its listener is also removed in unbind.
    view = Utils.findRequiredView(source, R.id.imgHeaderTutorshipTeacher, "field 'mImgHeaderTutorshipTeacher' and method 'onViewClicked'");
    target.mImgHeaderTutorshipTeacher = Utils.castView(view, R.id.imgHeaderTutorshipTeacher, "field 'mImgHeaderTutorshipTeacher'", ImageView.class);
    imgHeaderTutorshipTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTxtNameTutorshipTeacher = Utils.findRequiredViewAsType(source, R.id.txtNameTutorshipTeacher, "field 'mTxtNameTutorshipTeacher'", TextView.class);
    target.mTxtTypeTutorshipTeacher = Utils.findRequiredViewAsType(source, R.id.txtTypeTutorshipTeacher, "field 'mTxtTypeTutorshipTeacher'", TextView.class);
    target.mTxtContentTutorshipTeacher = Utils.findRequiredViewAsType(source, R.id.txtContentTutorshipTeacher, "field 'mTxtContentTutorshipTeacher'", TextView.class);
    target.mLayoutTutorshipTeacher = Utils.findRequiredViewAsType(source, R.id.layoutTutorshipTeacher, "field 'mLayoutTutorshipTeacher'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseIntroductionFragment target = this.target;
    // A repeated call throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtIntroduction = null;
    target.mTxtClaim = null;
    target.mLoading = null;
    target.mImgHeaderSpeakerTeacher = null;
    target.mTxtNameSpeakerTeacher = null;
    target.mTxtTypeSpeakerTeacher = null;
    target.mTxtContentSpeakerTeacher = null;
    target.mLayoutSpeakerTeacher = null;
    target.mImgHeaderHeadTeacher = null;
    target.mTxtNameHeadTeacher = null;
    target.mTxtTypeHeadTeacher = null;
    target.mTxtContentHeadTeacher = null;
    target.mLayoutHeadTeacher = null;
    target.mImgHeaderTutorshipTeacher = null;
    target.mTxtNameTutorshipTeacher = null;
    target.mTxtTypeTutorshipTeacher = null;
    target.mTxtContentTutorshipTeacher = null;
    target.mLayoutTutorshipTeacher = null;

    // Removing the listeners matters because each anonymous listener holds the fragment, and the
    // views would otherwise keep it reachable after unbinding.
    imgHeaderSpeakerTeacherView.setOnClickListener(null);
    imgHeaderSpeakerTeacherView = null;
    imgHeaderHeadTeacherView.setOnClickListener(null);
    imgHeaderHeadTeacherView = null;
    imgHeaderTutorshipTeacherView.setOnClickListener(null);
    imgHeaderTutorshipTeacherView = null;
  }
}
