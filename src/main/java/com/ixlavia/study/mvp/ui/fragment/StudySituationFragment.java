/*
 * Shows the user's study situation: an overall state badge, a tip, and score, progress and
 * online-time panels, each with a value, a message and a trend indicator. Dagger injects the
 * presenter in setupFragmentComponent, initData asks it for the data, and the presenter answers
 * through getSituationDone with a StudySituationBean. That method maps string codes in the bean to
 * backgrounds, icon characters, labels and colors, and formats the three values so the leading
 * number is drawn larger. Codes that match no branch leave the affected views as they were.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudySituationComponent;
import com.ixlavia.study.mvp.contract.StudySituationContract;
import com.ixlavia.study.mvp.model.bean.StudySituationBean;
import com.ixlavia.study.mvp.presenter.StudySituationPresenter;
import com.ixlavia.study.widget.StudyIconTextView;
import com.jess.arms.di.component.AppComponent;

public class StudySituationFragment extends BaseFragment<StudySituationPresenter> implements StudySituationContract.View {


    @BindView(R2.id.stateLayout)
    LinearLayout stateLayout;
    @BindView(R2.id.stateIcon)
    StudyIconTextView stateIcon;
    @BindView(R2.id.stateText)
    TextView stateText;
    @BindView(R2.id.tips)
    TextView tips;
    @BindView(R2.id.score)
    TextView score;
    @BindView(R2.id.mark)
    TextView mark;
    @BindView(R2.id.markIcon)
    StudyIconTextView markIcon;
    @BindView(R2.id.markText)
    TextView markText;
    @BindView(R2.id.speed)
    TextView speed;
    @BindView(R2.id.speedHint)
    TextView speedHint;
    @BindView(R2.id.speedIcon)
    StudyIconTextView speedIcon;
    @BindView(R2.id.speedText)
    TextView speedText;
    @BindView(R2.id.duration)
    TextView duration;
    @BindView(R2.id.durationHint)
    TextView durationHint;
    @BindView(R2.id.durationIcon)
    StudyIconTextView durationIcon;
    @BindView(R2.id.durationText)
    TextView durationText;

    /**
     * Cached root view, returned again when the view is recreated so the bound fields keep
     * pointing at the same views.
     */
    private View mView;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component and this fragment as the contract view, then
        // injects it; the injection sets mPresenter, which initData depends on.
        DaggerStudySituationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Detaches the cached view from its previous parent before returning it, because a view
        // cannot have two parents.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = layoutInflater.inflate(R.layout.study_fragment_situation, viewGroup, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If no presenter was injected, no request is made and every panel keeps its layout
        // defaults.
        if(mPresenter != null)
        {
            mPresenter.getSituation();
        }
    }

    @Override
    public void showMessage(String msg) {
        // Presenter messages are shown through the base class's general message display.
        disPlayGeneralMsg(msg);
    }

    @Override
    public void getSituationDone(StudySituationBean studySituationBean) {
        // A null bean leaves the whole screen unchanged.
        if(studySituationBean != null)
        {
            // STUDYSTATE codes "1" to "5" pick the badge: not studied, behind in study, normal,
            // assessment passed, and top student. Only "2" uses the warn background, and any other
            // code leaves the badge as it was.
            if("1".equals(studySituationBean.getSTUDYSTATE()))
            {
                stateLayout.setBackgroundResource(R.drawable.study_oval_normal);
                stateIcon.setText("7");
                stateText.setText("未学习");
            }else if("2".equals(studySituationBean.getSTUDYSTATE()))
            {
                stateLayout.setBackgroundResource(R.drawable.study_oval_warn);
                stateIcon.setText("T");
                stateText.setText("学习落后");
            }else if("3".equals(studySituationBean.getSTUDYSTATE())){
                stateLayout.setBackgroundResource(R.drawable.study_oval_normal);
                stateIcon.setText(">");
                stateText.setText("学习正常");
            }else if("4".equals(studySituationBean.getSTUDYSTATE())){
                stateLayout.setBackgroundResource(R.drawable.study_oval_normal);
                stateIcon.setText("9");
                stateText.setText("考核通过");
            }else if("5".equals(studySituationBean.getSTUDYSTATE()))
            {
                stateLayout.setBackgroundResource(R.drawable.study_oval_normal);
                stateIcon.setText("Y");
                stateText.setText("学霸");
            }

            // The tip is set without a check, so a null tip clears the text.
            tips.setText(studySituationBean.getTIPSMSG());

            // With an empty grade the score text is left unchanged; otherwise the grade is drawn
            // at 48 px and the rest at normal size. For example, MY_GRADES "85" and ALL_GRADES
            // "100" give "85/100分", and the span covers indices 0 to 2, which enlarges only "85".
            if(!TextUtils.isEmpty(studySituationBean.getMY_GRADES()))
            {
                Spannable span = new SpannableString(studySituationBean.getMY_GRADES()+"/"+studySituationBean.getALL_GRADES()+"分");
                span.setSpan(new AbsoluteSizeSpan(48), 0, studySituationBean.getMY_GRADES().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                score.setText(span, TextView.BufferType.SPANNABLE);
            }

            mark.setText(studySituationBean.getGRADEMSG());
            // GRADESTATE "1" and "2" color both the icon and the average message blue (#64b5f6),
            // each with its own icon character; "3" colors them red-orange (#f85d34). Any other
            // code leaves both views unchanged.
            if("1".equals(studySituationBean.getGRADESTATE()))
            {
                markIcon.setText(";");
                markIcon.setTextColor(Color.parseColor("#64b5f6"));
                markText.setText(studySituationBean.getGRADESAVGMSG());
                markText.setTextColor(Color.parseColor("#64b5f6"));
            }else if("2".equals(studySituationBean.getGRADESTATE()))
            {
                markIcon.setText("8");
                markIcon.setTextColor(Color.parseColor("#64b5f6"));
                markText.setText(studySituationBean.getGRADESAVGMSG());
                markText.setTextColor(Color.parseColor("#64b5f6"));
            }else if("3".equals(studySituationBean.getGRADESTATE())){
                markIcon.setText("=");
                markIcon.setTextColor(Color.parseColor("#f85d34"));
                markText.setText(studySituationBean.getGRADESAVGMSG());
                markText.setTextColor(Color.parseColor("#f85d34"));
            }

            // Progress gets the same enlarged-number format: MY_PROGRESS "60" becomes "60%", with
            // the two digits at 48 px. An empty value leaves speed unchanged.
            if(!TextUtils.isEmpty(studySituationBean.getMY_PROGRESS()))
            {
                Spannable span = new SpannableString(studySituationBean.getMY_PROGRESS()+"%");
                span.setSpan(new AbsoluteSizeSpan(48), 0, studySituationBean.getMY_PROGRESS().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                speed.setText(span, TextView.BufferType.SPANNABLE);
            }

            speedHint.setText(studySituationBean.getPROGRESSMSG());
            // PROGRESSSTATE uses the same code-to-icon and color mapping as the grade panel.
            if("1".equals(studySituationBean.getPROGRESSSTATE()))
            {
                speedIcon.setText(";");
                speedIcon.setTextColor(Color.parseColor("#64b5f6"));
                speedText.setText(studySituationBean.getPROGRESSAVGMSG());
                speedText.setTextColor(Color.parseColor("#64b5f6"));
            }else if("2".equals(studySituationBean.getPROGRESSSTATE()))
            {
                speedIcon.setText("8");
                speedIcon.setTextColor(Color.parseColor("#64b5f6"));
                speedText.setText(studySituationBean.getPROGRESSAVGMSG());
                speedText.setTextColor(Color.parseColor("#64b5f6"));
            }else if("3".equals(studySituationBean.getPROGRESSSTATE())){
                speedIcon.setText("=");
                speedIcon.setTextColor(Color.parseColor("#f85d34"));
                speedText.setText(studySituationBean.getPROGRESSAVGMSG());
                speedText.setTextColor(Color.parseColor("#f85d34"));
            }

            durationHint.setText(studySituationBean.getTIMEMSG());
            // Online time is shown in hours: MY_ONLINE_TIME "12.5" becomes "12.5小时", and the first
            // four characters are enlarged. An empty value leaves duration unchanged.
            if(!TextUtils.isEmpty(studySituationBean.getMY_ONLINE_TIME()))
            {
                Spannable span = new SpannableString(studySituationBean.getMY_ONLINE_TIME()+"小时");
                span.setSpan(new AbsoluteSizeSpan(48), 0, studySituationBean.getMY_ONLINE_TIME().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                duration.setText(span, TextView.BufferType.SPANNABLE);
            }

            // TIMESTATE uses the same three-code mapping as the grade and progress panels.
            if("1".equals(studySituationBean.getTIMESTATE()))
            {
                durationIcon.setText(";");
                durationIcon.setTextColor(Color.parseColor("#64b5f6"));
                durationText.setText(studySituationBean.getTIMEAVGMSG());
                durationText.setTextColor(Color.parseColor("#64b5f6"));
            }else if("2".equals(studySituationBean.getTIMESTATE()))
            {
                durationIcon.setText("8");
                durationIcon.setTextColor(Color.parseColor("#64b5f6"));
                durationText.setText(studySituationBean.getTIMEAVGMSG());
                durationText.setTextColor(Color.parseColor("#64b5f6"));
            }else if("3".equals(studySituationBean.getTIMESTATE())){
                durationIcon.setText("=");
                durationIcon.setTextColor(Color.parseColor("#f85d34"));
                durationText.setText(studySituationBean.getTIMEAVGMSG());
                durationText.setTextColor(Color.parseColor("#f85d34"));
            }
        }
    }

    /**
     * The loading hooks do nothing, so no indicator shows while the presenter fetches the data.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * killMyself and launchActivity are no-ops here, so presenter requests to close or navigate
     * have no effect.
     */
    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }
}
