/*
 * Builds a white, vertically stacked panel with a fixed heading and a grid of tappable guide
 * tiles, three per row. setServiceType picks which tiles appear: it removes the previous rows, has
 * cteateEmptyGuideLayouts create empty rows and cell slots, then has createSingleGuideLayout fill
 * slots by index with an icon, a title and a tap handler. A tap either opens an activity with the
 * course bean attached or, for tiles without a target class, branches on the tile title to route
 * elsewhere. The course bean, exam type and learning style are read only at tap time, so their
 * setters may run before or after setServiceType.
 */
package com.ixlavia.learnservice.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamCourseBean;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamDocActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamHelpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试服务导航帮助
 */

public class LearnExamGuideView extends LinearLayout {
    private Context context;
    private LearnExamCourseBean courseBean;
    private String examType;
    private String learningStyle;
    /**
     * Row containers added by cteateEmptyGuideLayouts, kept so setServiceType can remove exactly
     * these rows and leave the heading in place.
     */
    private List<LinearLayout> LinearLayouts = new ArrayList<>();
    /**
     * Cell slots across all rows in creation order, so slot k sits in row k/3, column k%3;
     * createSingleGuideLayout addresses tiles by this index.
     */
    private List<LinearLayout> guideViews = new ArrayList<>();


    public LearnExamGuideView(Context context) {
        super(context);
        initView(context);
    }

    public LearnExamGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LearnExamGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public LearnExamCourseBean getCourseBean() {
        return courseBean;
    }

    public void setCourseBean(LearnExamCourseBean courseBean) {
        this.courseBean = courseBean;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public void setLearningStyle(String learningStyle) {
        this.learningStyle = learningStyle;
    }

    /**
     * Every constructor ends here, so the heading TextView is always the first child and is never
     * rebuilt; grid rows are added below it later. Spacing is given in dp and converted to pixels
     * for the screen density.
     */
    private void initView(Context context) {
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);
        this.setBackgroundColor(context.getResources().getColor(R.color.white));
        this.setPadding(0, SizeUtils.dp2px(20), 0, SizeUtils.dp2px(20));
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = SizeUtils.dp2px(10);
        this.setLayoutParams(lp);

        TextView textView = new TextView(context);
        textView.setText("考试服务");
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(context.getResources().getColor(R.color.color_55));
        LayoutParams textLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.addView(textView, textLp);

    }


    /**
     * Rounds the item count up to whole rows of three and creates three slots per row, so the slot
     * count is always a multiple of three. For example, 5 items give 5/3 = 1 with remainder 2,
     * hence 2 rows and 6 slots, the last one left empty; a count of 0 creates nothing.
     */
    private void cteateEmptyGuideLayouts(int itemcount) {
        int lineIcount = 3;
        int yuShu = itemcount % lineIcount;
        int lineCount = itemcount / lineIcount;
        if (yuShu != 0) {
            lineCount++;
        }

        for (int i = 0; i < lineCount; i++) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = SizeUtils.dp2px(15);
            this.addView(linearLayout, lp);

            for (int j = 0; j < lineIcount; j++) {
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // MATCH_PARENT width with weight 1 in all three cells splits the row evenly,
                // keeping columns aligned even when a row is only partly filled.
                params.weight = 1;
                linearLayout.addView(layout, params);
                guideViews.add(layout);
            }

            LinearLayouts.add(linearLayout);
        }
    }

    /**
     * index must be below the slot count of the last cteateEmptyGuideLayouts call, or
     * guideViews.get throws IndexOutOfBoundsException. The title doubles as the key that picks the
     * tap action when targetClass is null.
     */
    private void createSingleGuideLayout(int index, int imageRid, String title, final Class targetClass) {

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);

        ImageView guideImage = new ImageView(context);
        guideImage.setBackgroundResource(imageRid);
        layout.addView(guideImage, new LayoutParams(SizeUtils.dp2px(24), SizeUtils.dp2px(24)));

        TextView guideTitle = new TextView(context);
        guideTitle.setText(title);
        guideTitle.setTextSize(12);
        guideTitle.setTextColor(context.getResources().getColor(R.color.color_55));
        LayoutParams textLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLp.topMargin = SizeUtils.dp2px(10);
        layout.addView(guideTitle, textLp);

        guideViews.get(index).addView(layout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // The listener reads courseBean when tapped, not when the tile is built, so a later
        // setCourseBean still takes effect.
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (targetClass != null) {
                    Intent intent = new Intent(context, targetClass);
                    Bundle bundle = new Bundle();
                    // The bean travels as a Parcelable under the key "course" for the started
                    // activity to read.
                    bundle.putParcelable("course", courseBean);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    // Branches match the exact title text, so changing a tile's title in
                    // setServiceType changes which branch runs for it.
                    if (title.equals("怎么补考")) {//补考-5
                        requestContent("5");
                    } else if (title.equals("怎么考试")) {//正常考试-4
                        requestContent("4");
                    } else if (title.equals("考前辅导")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "http://promo.example/2018/qxym/talkFree.html");
                        ARouter.getInstance().build("/app/CustomWebActivity").with(bundle).navigation();
                    } else if (title.equals("考试练习")) {
                        // Every course field comes from courseBean, so setCourseBean must have
                        // been called before this tile is tapped or a NullPointerException is
                        // thrown.
                        Bundle bundle = new Bundle();
                        bundle.putString("CLASS_ID", courseBean.getCourseClassId());
                        bundle.putString("COURSE_ID", courseBean.getCourseId());
                        bundle.putString("TERMCOURSE_ID", courseBean.getTermCourseId());
                        bundle.putString("USER_ID", LearnServiceConstants.LEARN_STUDENT_ID);
                        bundle.putString("USER_NAME", LearnServiceConstants.LEARN_USER_NAME);
                        bundle.putString("COURSE_NAME",courseBean.getCourseName());
                        bundle.putString("CHOOSE_ID",courseBean.getRecId());
                        bundle.putString("TYPE_ID", LearnServiceConstants.APP_ID);
                        bundle.putString("APP_ID", LearnServiceConstants.APP_CODE);
                        ARouter.getInstance().build("/study/StudyMainActivity").with(bundle).navigation(context);
                    }
                }

            }
        });
    }

    /**
     * examType must be set before this runs, since a switch on a null String throws
     * NullPointerException; values other than 7, 8, 11 and 19 leave index at -1.
     */
    private void requestContent(String id) {
        //所有动态类型需要获取学习方式
        int index = -1;
        switch (examType) {
            case "7":
                index = 0;
                break;
            case "8":
                index = 1;
                break;
            case "11":
                index = 2;
                break;
            case "19":
                index = 9;
                break;
        }

        switch (index) {
            case 0:
                "0".equals(learningStyle);
                break;
            case 1:
                "0".equals(learningStyle);
                break;
            case 2:
                "0".equals(learningStyle);
                break;
            case 9:
                "0".equals(learningStyle);
                break;

        }

    }

    /**
     * Clears the previous grid first, so repeated calls replace tiles rather than append them; the
     * heading from initView is not in LinearLayouts and stays. Types 0 and 1 both show only the
     * help tile, and values outside 0 to 4 leave the grid empty.
     */
    public void setServiceType(int serviceType) {
        for (int i = 0; i < LinearLayouts.size(); i++) {
            LinearLayout ll = LinearLayouts.get(i);
            ll.removeAllViews();
            removeView(ll);
        }
        LinearLayouts.clear();
        guideViews.clear();

        if (serviceType == 0) {
            cteateEmptyGuideLayouts(1);
            createSingleGuideLayout(0, R.mipmap.learn_exam_light, "紧急求助", LearnExamHelpActivity.class);
        } else if (serviceType == 1) {
            cteateEmptyGuideLayouts(1);
            createSingleGuideLayout(0, R.mipmap.learn_exam_light, "紧急求助", LearnExamHelpActivity.class);
        } else if (serviceType == 2) {
            // Five tiles round up to two rows, so the sixth slot stays blank.
            cteateEmptyGuideLayouts(5);
            createSingleGuideLayout(0, R.mipmap.learn_exam_how, "怎么补考", null);
            createSingleGuideLayout(1, R.mipmap.learn_exam_practise, "考试练习", null);
            createSingleGuideLayout(2, R.mipmap.learn_exam_list, "复习资料", LearnExamDocActivity.class);
            createSingleGuideLayout(3, R.mipmap.learn_exam_cap, "考前辅导", null);
            createSingleGuideLayout(4, R.mipmap.learn_exam_light, "紧急求助", LearnExamHelpActivity.class);

        } else if (serviceType == 3) {
            cteateEmptyGuideLayouts(6);
            createSingleGuideLayout(0, R.mipmap.learn_exam_how, "如何报考", null);
            createSingleGuideLayout(1, R.mipmap.learn_exam_practise, "考试练习", null);
            createSingleGuideLayout(2, R.mipmap.learn_exam_list, "复习资料", LearnExamDocActivity.class);
            createSingleGuideLayout(3, R.mipmap.learn_exam_cap, "考前辅导", null);
            createSingleGuideLayout(4, R.mipmap.learn_exam_howtoexam, "准考证", null);
            createSingleGuideLayout(5, R.mipmap.learn_exam_light, "紧急求助", LearnExamHelpActivity.class);
        } else if (serviceType == 4) {
            // Four requested items still round up to two rows and six slots, so index 4 below has
            // a slot to fill.
            cteateEmptyGuideLayouts(4);
            createSingleGuideLayout(0, R.mipmap.learn_exam_how, "怎么考试", null);
            createSingleGuideLayout(1, R.mipmap.learn_exam_practise, "考试练习", null);
            createSingleGuideLayout(2, R.mipmap.learn_exam_list, "复习资料", LearnExamDocActivity.class);
            createSingleGuideLayout(3, R.mipmap.learn_exam_cap, "考前辅导", null);
            createSingleGuideLayout(4, R.mipmap.learn_exam_light, "紧急求助", LearnExamHelpActivity.class);
        }

    }


}
