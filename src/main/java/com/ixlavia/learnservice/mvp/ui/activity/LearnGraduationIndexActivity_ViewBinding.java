/*
 * Connects the views of a LearnGraduationIndexActivity layout to that activity's fields and click
 * handlers, and later undoes the connection. The constructor looks up each view by resource id
 * under a root view, casts it to the declared widget type and writes it into a field on the
 * target. Fourteen of those views also get a debouncing click listener that forwards to one of
 * four target methods. Those fourteen views are kept in this object's own fields so unbind can
 * detach exactly those listeners. unbind may run only once: it clears the target reference, nulls
 * every bound field and removes every listener.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.widget.LearnGradProcessView;

import ezy.ui.layout.LoadingLayout;

/**
 * One instance serves one binding of one activity; after unbind it cannot be reused, so a new
 * binding needs a new instance.
 */
public class LearnGraduationIndexActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private LearnGraduationIndexActivity target;

  /**
   * Each view field keeps a view that got a click listener, so unbind can still call
   * setOnClickListener(null) on it after the matching target field has been nulled.
   */
  private View viewBack;

  private View viewCustomerService;

  /**
   * viewRlShare0 through viewRlShare9 follow the same pattern for the ten share rows, and all ten
   * listeners forward to the same target method.
   */
  private View viewRlShare0;

  private View viewRlShare1;

  private View viewRlShare2;

  private View viewRlShare3;

  private View viewRlShare4;

  private View viewRlShare5;

  private View viewRlShare6;

  private View viewRlShare7;

  private View viewRlShare8;

  private View viewRlShare9;

  /**
   * These two buttons' listeners call target methods that take no argument, while the other twelve
   * listeners pass the clicked view on.
   */
  private View viewBtGradImage;

  private View viewBtGradRegister;

  /**
   * Binds against the activity's window decor view, so every id below is searched in the whole
   * window. It must run after the activity's content view is set, or the first required lookup,
   * back, fails with an IllegalStateException.
   */
  public LearnGraduationIndexActivity_ViewBinding(LearnGraduationIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root explicitly so lookups can be limited to a given view tree. Steps run in order,
   * and a missing id or wrong widget type throws at that step. That leaves the fields and
   * listeners set so far in place, and no binder is returned to undo them.
   */
  public LearnGraduationIndexActivity_ViewBinding(final LearnGraduationIndexActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a typed field and a listener.
    View view;
    // The description string is used only in the exception message when the id is absent, naming
    // the field and method that expected it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView reuses the view already found instead of doing a second lookup. It fails with a
    // message naming the field if the view is not an ImageView.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops further clicks until a re-enable posted on the view has run,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back and customer service both route to onViewClicked, so the target must tell them
        // apart by the view passed here.
        target.onViewClicked(p0);
      }
    });
    // Views bound only by lookup get no listener and no saved reference here; unbind just nulls
    // their target fields.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_service, "field 'customerService' and method 'onViewClicked'");
    target.customerService = Utils.castView(view, R.id.customer_service, "field 'customerService'", LinearLayout.class);
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.mVGradProcessView = Utils.findRequiredViewAsType(source, R.id.v_gradProcessView, "field 'mVGradProcessView'", LearnGradProcessView.class);
    target.mTxtLine0 = Utils.findRequiredViewAsType(source, R.id.txt_line0, "field 'mTxtLine0'", TextView.class);
    target.mTvGradIndexDesc0 = Utils.findRequiredViewAsType(source, R.id.tv_grad_index_desc0, "field 'mTvGradIndexDesc0'", TextView.class);
    target.mTvGradIndexScore0 = Utils.findRequiredViewAsType(source, R.id.tv_grad_index_score0, "field 'mTvGradIndexScore0'", TextView.class);
    // Share row 0; rows 1 to 9 below repeat this exact pattern with their own ids and fields.
    view = Utils.findRequiredView(source, R.id.rl_share0, "field 'mRlShare0' and method 'onClickShare'");
    target.mRlShare0 = Utils.castView(view, R.id.rl_share0, "field 'mRlShare0'", RelativeLayout.class);
    viewRlShare0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every share row calls onClickShare with the row that was tapped, so the handler
        // identifies the row through the passed view.
        target.onClickShare(p0);
      }
    });
    // This and the other per-step buttons, such as quit, delay, apply degree, refuse, get diploma
    // and attend, are bound without listeners. Any click handling for them must be set up
    // elsewhere, and unbind will not remove it.
    target.mBtGradApplyGrad = Utils.findRequiredViewAsType(source, R.id.bt_grad_apply_grad, "field 'mBtGradApplyGrad'", Button.class);
    target.mTvGradIndexDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_grad_index_desc1, "field 'mTvGradIndexDesc1'", TextView.class);
    target.mTvGradIndexScore1 = Utils.findRequiredViewAsType(source, R.id.tv_grad_index_score1, "field 'mTvGradIndexScore1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share1, "field 'mRlShare1' and method 'onClickShare'");
    target.mRlShare1 = Utils.castView(view, R.id.rl_share1, "field 'mRlShare1'", RelativeLayout.class);
    viewRlShare1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    target.mBtGradQuitApplyGrad = Utils.findRequiredViewAsType(source, R.id.bt_grad_quit_apply_grad, "field 'mBtGradQuitApplyGrad'", Button.class);
    target.mBtGradDelayGrad = Utils.findRequiredViewAsType(source, R.id.bt_grad_delay_grad, "field 'mBtGradDelayGrad'", Button.class);
    // Index 2 binds a line text and a score but, unlike indices 1 and 3, no description text.
    target.mTxtLine2 = Utils.findRequiredViewAsType(source, R.id.txt_line2, "field 'mTxtLine2'", TextView.class);
    target.mTvGradIndexScore2 = Utils.findRequiredViewAsType(source, R.id.tv_grad_index_score2, "field 'mTvGradIndexScore2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share2, "field 'mRlShare2' and method 'onClickShare'");
    target.mRlShare2 = Utils.castView(view, R.id.rl_share2, "field 'mRlShare2'", RelativeLayout.class);
    viewRlShare2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    target.mBtGradApplyDegree = Utils.findRequiredViewAsType(source, R.id.bt_grad_apply_degree, "field 'mBtGradApplyDegree'", Button.class);
    target.mTvGradIndexDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_grad_index_desc3, "field 'mTvGradIndexDesc3'", TextView.class);
    target.mTvGradIndexScore3 = Utils.findRequiredViewAsType(source, R.id.tv_grad_index_score3, "field 'mTvGradIndexScore3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share3, "field 'mRlShare3' and method 'onClickShare'");
    target.mRlShare3 = Utils.castView(view, R.id.rl_share3, "field 'mRlShare3'", RelativeLayout.class);
    viewRlShare3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    target.mTxtLine4 = Utils.findRequiredViewAsType(source, R.id.txt_line4, "field 'mTxtLine4'", TextView.class);
    target.mTvGradIndexDesc4 = Utils.findRequiredViewAsType(source, R.id.tv_grad_index_desc4, "field 'mTvGradIndexDesc4'", TextView.class);
    target.mTvGradIndexScore4 = Utils.findRequiredViewAsType(source, R.id.tv_grad_index_score4, "field 'mTvGradIndexScore4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share4, "field 'mRlShare4' and method 'onClickShare'");
    target.mRlShare4 = Utils.castView(view, R.id.rl_share4, "field 'mRlShare4'", RelativeLayout.class);
    viewRlShare4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    target.mBtGradRefuseRealized = Utils.findRequiredViewAsType(source, R.id.bt_grad_refuse_realized, "field 'mBtGradRefuseRealized'", Button.class);
    target.mTvGradIndexDesc5 = Utils.findRequiredViewAsType(source, R.id.tv_grad_index_desc5, "field 'mTvGradIndexDesc5'", TextView.class);
    target.mTvGradIndexScore5 = Utils.findRequiredViewAsType(source, R.id.tv_grad_index_score5, "field 'mTvGradIndexScore5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share5, "field 'mRlShare5' and method 'onClickShare'");
    target.mRlShare5 = Utils.castView(view, R.id.rl_share5, "field 'mRlShare5'", RelativeLayout.class);
    viewRlShare5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    target.mTxtLine6 = Utils.findRequiredViewAsType(source, R.id.txt_line6, "field 'mTxtLine6'", TextView.class);
    target.mTvGradIndexDesc6 = Utils.findRequiredViewAsType(source, R.id.tv_grad_index_desc6, "field 'mTvGradIndexDesc6'", TextView.class);
    target.mTvGradIndexScore6 = Utils.findRequiredViewAsType(source, R.id.tv_grad_index_score6, "field 'mTvGradIndexScore6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share6, "field 'mRlShare6' and method 'onClickShare'");
    target.mRlShare6 = Utils.castView(view, R.id.rl_share6, "field 'mRlShare6'", RelativeLayout.class);
    viewRlShare6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    target.mTxtLine7 = Utils.findRequiredViewAsType(source, R.id.txt_line7, "field 'mTxtLine7'", TextView.class);
    target.mTvGradIndexDesc7 = Utils.findRequiredViewAsType(source, R.id.tv_grad_index_desc7, "field 'mTvGradIndexDesc7'", TextView.class);
    target.mTvGradIndexScore7 = Utils.findRequiredViewAsType(source, R.id.tv_grad_index_score7, "field 'mTvGradIndexScore7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share7, "field 'mRlShare7' and method 'onClickShare'");
    target.mRlShare7 = Utils.castView(view, R.id.rl_share7, "field 'mRlShare7'", RelativeLayout.class);
    viewRlShare7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    target.mTxtLine8 = Utils.findRequiredViewAsType(source, R.id.txt_line8, "field 'mTxtLine8'", TextView.class);
    // Bound without a listener, like the other per-step buttons; only the field reference is
    // managed here.
    target.mBtnGetDiploma = Utils.findRequiredViewAsType(source, R.id.btn_getDiploma, "field 'mBtnGetDiploma'", Button.class);
    target.mTvGradIndexDesc8 = Utils.findRequiredViewAsType(source, R.id.tv_grad_index_desc8, "field 'mTvGradIndexDesc8'", TextView.class);
    target.mTvGradIndexScore8 = Utils.findRequiredViewAsType(source, R.id.tv_grad_index_score8, "field 'mTvGradIndexScore8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share8, "field 'mRlShare8' and method 'onClickShare'");
    target.mRlShare8 = Utils.castView(view, R.id.rl_share8, "field 'mRlShare8'", RelativeLayout.class);
    viewRlShare8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    target.mBtGradAttend = Utils.findRequiredViewAsType(source, R.id.bt_grad_attend, "field 'mBtGradAttend'", Button.class);
    target.mTvGradIndexDesc9 = Utils.findRequiredViewAsType(source, R.id.tv_grad_index_desc9, "field 'mTvGradIndexDesc9'", TextView.class);
    target.mTvGradIndexScore9 = Utils.findRequiredViewAsType(source, R.id.tv_grad_index_score9, "field 'mTvGradIndexScore9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share9, "field 'mRlShare9' and method 'onClickShare'");
    target.mRlShare9 = Utils.castView(view, R.id.rl_share9, "field 'mRlShare9'", RelativeLayout.class);
    viewRlShare9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    target.mTvGradImageDesc = Utils.findRequiredViewAsType(source, R.id.tv_grad_image_desc, "field 'mTvGradImageDesc'", TextView.class);
    // The graduation image button keeps its view in viewBtGradImage so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_grad_image, "field 'mBtGradImage' and method 'graduationImageOnclick'");
    target.mBtGradImage = Utils.castView(view, R.id.bt_grad_image, "field 'mBtGradImage'", Button.class);
    viewBtGradImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the share and title-bar listeners, this one discards the clicked view and calls
        // graduationImageOnclick with no arguments.
        target.graduationImageOnclick();
      }
    });
    target.mLlGrad = Utils.findRequiredViewAsType(source, R.id.ll_grad, "field 'mLlGrad'", LinearLayout.class);
    target.mTvGradRegisterDesc = Utils.findRequiredViewAsType(source, R.id.tv_grad_register_desc, "field 'mTvGradRegisterDesc'", TextView.class);
    // Same pattern as the image button: the view is cast, saved for unbind and given an
    // argument-less handler.
    view = Utils.findRequiredView(source, R.id.bt_grad_register, "field 'mBtGradRegister' and method 'graduationRegisteOnclick'");
    target.mBtGradRegister = Utils.castView(view, R.id.bt_grad_register, "field 'mBtGradRegister'", Button.class);
    viewBtGradRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not forwarded, so graduationRegisteOnclick cannot tell which view
        // fired it and relies on this single binding.
        target.graduationRegisteOnclick();
      }
    });
    // The two RecyclerViews and the loading layout are only looked up; adapters, layout managers
    // and loading states are left for the target to set.
    target.mCyclerviewCeremony = Utils.findRequiredViewAsType(source, R.id.cyclerview_ceremony, "field 'mCyclerviewCeremony'", RecyclerView.class);
    target.mCyclerviewExcellent = Utils.findRequiredViewAsType(source, R.id.cyclerview_excellent, "field 'mCyclerviewExcellent'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    // The ten per-step containers, indices 0 to 9, are bound last and carry no listeners. A
    // missing one still aborts the constructor after every listener above is already installed.
    target.mGraduationIndex0 = Utils.findRequiredViewAsType(source, R.id.graduation_index_0, "field 'mGraduationIndex0'", RelativeLayout.class);
    target.mGraduationIndex1 = Utils.findRequiredViewAsType(source, R.id.graduation_index_1, "field 'mGraduationIndex1'", RelativeLayout.class);
    target.mGraduationIndex2 = Utils.findRequiredViewAsType(source, R.id.graduation_index_2, "field 'mGraduationIndex2'", RelativeLayout.class);
    target.mGraduationIndex3 = Utils.findRequiredViewAsType(source, R.id.graduation_index_3, "field 'mGraduationIndex3'", RelativeLayout.class);
    target.mGraduationIndex4 = Utils.findRequiredViewAsType(source, R.id.graduation_index_4, "field 'mGraduationIndex4'", RelativeLayout.class);
    target.mGraduationIndex5 = Utils.findRequiredViewAsType(source, R.id.graduation_index_5, "field 'mGraduationIndex5'", RelativeLayout.class);
    target.mGraduationIndex6 = Utils.findRequiredViewAsType(source, R.id.graduation_index_6, "field 'mGraduationIndex6'", RelativeLayout.class);
    target.mGraduationIndex7 = Utils.findRequiredViewAsType(source, R.id.graduation_index_7, "field 'mGraduationIndex7'", RelativeLayout.class);
    target.mGraduationIndex8 = Utils.findRequiredViewAsType(source, R.id.graduation_index_8, "field 'mGraduationIndex8'", RelativeLayout.class);
    target.mGraduationIndex9 = Utils.findRequiredViewAsType(source, R.id.graduation_index_9, "field 'mGraduationIndex9'", RelativeLayout.class);
  }

  /**
   * Releases the binding; must be called at most once per instance.
   */
  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the rest of the method can still
    // reach the activity after this.target is null.
    LearnGraduationIndexActivity target = this.target;
    // A second call finds target null and throws, so callers must pair each binding with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the instance already reads as unbound even if a later line
    // throws.
    this.target = null;

    // After this block, any target code that reads these fields sees null and must check for it
    // before touching a view.
    target.back = null;
    target.title = null;
    target.customerService = null;
    target.titleBar = null;
    target.mVGradProcessView = null;
    target.mTxtLine0 = null;
    target.mTvGradIndexDesc0 = null;
    target.mTvGradIndexScore0 = null;
    target.mRlShare0 = null;
    target.mBtGradApplyGrad = null;
    target.mTvGradIndexDesc1 = null;
    target.mTvGradIndexScore1 = null;
    target.mRlShare1 = null;
    target.mBtGradQuitApplyGrad = null;
    target.mBtGradDelayGrad = null;
    target.mTxtLine2 = null;
    target.mTvGradIndexScore2 = null;
    target.mRlShare2 = null;
    target.mBtGradApplyDegree = null;
    target.mTvGradIndexDesc3 = null;
    target.mTvGradIndexScore3 = null;
    target.mRlShare3 = null;
    target.mTxtLine4 = null;
    target.mTvGradIndexDesc4 = null;
    target.mTvGradIndexScore4 = null;
    target.mRlShare4 = null;
    target.mBtGradRefuseRealized = null;
    target.mTvGradIndexDesc5 = null;
    target.mTvGradIndexScore5 = null;
    target.mRlShare5 = null;
    target.mTxtLine6 = null;
    target.mTvGradIndexDesc6 = null;
    target.mTvGradIndexScore6 = null;
    target.mRlShare6 = null;
    target.mTxtLine7 = null;
    target.mTvGradIndexDesc7 = null;
    target.mTvGradIndexScore7 = null;
    target.mRlShare7 = null;
    target.mTxtLine8 = null;
    target.mBtnGetDiploma = null;
    target.mTvGradIndexDesc8 = null;
    target.mTvGradIndexScore8 = null;
    target.mRlShare8 = null;
    target.mBtGradAttend = null;
    target.mTvGradIndexDesc9 = null;
    target.mTvGradIndexScore9 = null;
    target.mRlShare9 = null;
    target.mTvGradImageDesc = null;
    target.mBtGradImage = null;
    target.mLlGrad = null;
    target.mTvGradRegisterDesc = null;
    target.mBtGradRegister = null;
    target.mCyclerviewCeremony = null;
    target.mCyclerviewExcellent = null;
    target.mLoadingLayout = null;
    target.mGraduationIndex0 = null;
    target.mGraduationIndex1 = null;
    target.mGraduationIndex2 = null;
    target.mGraduationIndex3 = null;
    target.mGraduationIndex4 = null;
    target.mGraduationIndex5 = null;
    target.mGraduationIndex6 = null;
    target.mGraduationIndex7 = null;
    target.mGraduationIndex8 = null;
    target.mGraduationIndex9 = null;

    // Removing a listener drops the anonymous listener object, which holds the activity through
    // the captured constructor parameter. The views then no longer keep the activity reachable,
    // and a click after unbind no longer reaches it.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewRlShare0.setOnClickListener(null);
    viewRlShare0 = null;
    viewRlShare1.setOnClickListener(null);
    viewRlShare1 = null;
    viewRlShare2.setOnClickListener(null);
    viewRlShare2 = null;
    viewRlShare3.setOnClickListener(null);
    viewRlShare3 = null;
    viewRlShare4.setOnClickListener(null);
    viewRlShare4 = null;
    viewRlShare5.setOnClickListener(null);
    viewRlShare5 = null;
    viewRlShare6.setOnClickListener(null);
    viewRlShare6 = null;
    viewRlShare7.setOnClickListener(null);
    viewRlShare7 = null;
    viewRlShare8.setOnClickListener(null);
    viewRlShare8 = null;
    viewRlShare9.setOnClickListener(null);
    viewRlShare9 = null;
    viewBtGradImage.setOnClickListener(null);
    viewBtGradImage = null;
    // The last listener-bearing view; after this pair the instance holds no references to the view
    // tree or the activity.
    viewBtGradRegister.setOnClickListener(null);
    viewBtGradRegister = null;
  }
}
