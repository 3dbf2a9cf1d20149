/*
 * Binds and releases the views of LearnScoreDetailActivity. The one-argument constructor searches
 * the window's decor view, and the two-argument one searches any given root. Each looks up the
 * fourteen view ids and assigns them to the activity's fields, failing if any is missing or has
 * the wrong type. unbind clears the same fields and succeeds only once per binding object.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.ixlavia.learnservice.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LearnScoreDetailActivity_ViewBinding implements Unbinder {
	private LearnScoreDetailActivity target;

	@UiThread
	public LearnScoreDetailActivity_ViewBinding(LearnScoreDetailActivity target) {
		// Searching the decor view covers the whole window, so the layout must already be set on
		// the activity or every required lookup fails.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LearnScoreDetailActivity_ViewBinding(LearnScoreDetailActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws when the id is absent or the view is of a different class.
		// The quoted field description is used only in that error message.
		target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
		target.mTvAllGrade = Utils.findRequiredViewAsType(source, R.id.tvAllGrade, "field 'mTvAllGrade'", TextView.class);
		target.mTxtCourseModule = Utils.findRequiredViewAsType(source, R.id.txtCourseModule, "field 'mTxtCourseModule'", SuperTextView.class);
		target.mTxtCourseType = Utils.findRequiredViewAsType(source, R.id.txtCourseType, "field 'mTxtCourseType'", SuperTextView.class);
		target.mTxtCredit = Utils.findRequiredViewAsType(source, R.id.txtCredit, "field 'mTxtCredit'", SuperTextView.class);
		target.mTxtGainCredit = Utils.findRequiredViewAsType(source, R.id.txtGainCredit, "field 'mTxtGainCredit'", SuperTextView.class);
		target.mTxtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'mTxtType'", SuperTextView.class);
		target.mTxtXkpercent = Utils.findRequiredViewAsType(source, R.id.txtXkpercent, "field 'mTxtXkpercent'", SuperTextView.class);
		target.mTxtProgress = Utils.findRequiredViewAsType(source, R.id.txtProgress, "field 'mTxtProgress'", SuperTextView.class);
		target.mTxtGrade = Utils.findRequiredViewAsType(source, R.id.txtGrade, "field 'mTxtGrade'", SuperTextView.class);
		target.mTxtTestCredit = Utils.findRequiredViewAsType(source, R.id.txtTestCredit, "field 'mTxtTestCredit'", SuperTextView.class);
		target.mTxtTotalScore = Utils.findRequiredViewAsType(source, R.id.txtTotalScore, "field 'mTxtTotalScore'", SuperTextView.class);
		target.mTxtTestPass = Utils.findRequiredViewAsType(source, R.id.txtTestPass, "field 'mTxtTestPass'", SuperTextView.class);
		target.mTxtTestNum = Utils.findRequiredViewAsType(source, R.id.txtTestNum, "field 'mTxtTestNum'", SuperTextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LearnScoreDetailActivity target = this.target;
		// A second unbind throws, because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first means the binding no longer holds the activity once unbind
		// returns.
		this.target = null;

		// Every bound field is nulled, so code that touches these views after unbind sees null.
		target.mTitlebar = null;
		target.mTvAllGrade = null;
		target.mTxtCourseModule = null;
		target.mTxtCourseType = null;
		target.mTxtCredit = null;
		target.mTxtGainCredit = null;
		target.mTxtType = null;
		target.mTxtXkpercent = null;
		target.mTxtProgress = null;
		target.mTxtGrade = null;
		target.mTxtTestCredit = null;
		target.mTxtTotalScore = null;
		target.mTxtTestPass = null;
		target.mTxtTestNum = null;
	}
}
