/*
 * Shows six circle markers for graduation steps, each either hollow or filled. Every constructor
 * inflates the layout into this view and binds the six ImageView fields through ButterKnife, so
 * the setters can use them right away. One setProcess form fills the first N circles as a progress
 * count; the other takes six independent flags and fills each circle whose flag is 1. Both first
 * reset all six circles to hollow, so each call replaces the previous state instead of adding to
 * it.
 */
package com.ixlavia.learnservice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;

/**
 * 毕业服务操作流程图
 */

public class LearnGradProcessView extends LinearLayout {

    /**
     * Filled by ButterKnife.bind in initView through LearnGradProcessView_ViewBinding; these
     * fields are null before that and after unbind.
     */
    @BindView(R2.id.v_circular_1)
    ImageView v_circular_1;
    @BindView(R2.id.v_circular_2)
    ImageView v_circular_2;
    @BindView(R2.id.v_circular_3)
    ImageView v_circular_3;
    @BindView(R2.id.v_circular_4)
    ImageView v_circular_4;
    @BindView(R2.id.v_circular_5)
    ImageView v_circular_5;
    @BindView(R2.id.v_circular_6)
    ImageView v_circular_6;

    private Context context;
    /**
     * Holds the last value given to the single-argument setProcess; the six-flag form leaves it
     * unchanged.
     */
    private int process;

    public LearnGradProcessView(Context context) {
        super(context);
        initView(context);
    }

    public LearnGradProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LearnGradProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Fills circles 1 through process in order, so 3 fills circles 1 to 3 and leaves 4 to 6
     * hollow; 0, negatives and anything above 6 match no branch and leave all six hollow.
     */
    public void setProcess(int process) {
        this.process = process;
        // Resetting first lets a lower value after a higher one empty the later circles again.
        v_circular_1.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular_hollow));
        v_circular_2.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular_hollow));
        v_circular_3.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular_hollow));
        v_circular_4.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular_hollow));
        v_circular_5.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular_hollow));
        v_circular_6.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular_hollow));

        if (this.process == 1) {
            v_circular_1.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
        } else if (this.process == 2) {
            v_circular_1.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
            v_circular_2.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
        } else if (this.process == 3) {
            v_circular_1.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
            v_circular_2.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
            v_circular_3.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
        } else if (this.process == 4) {
            v_circular_1.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
            v_circular_2.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
            v_circular_3.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
            v_circular_4.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
        } else if (this.process == 5) {
            v_circular_1.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
            v_circular_2.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
            v_circular_3.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
            v_circular_4.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
            v_circular_5.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
        } else if (this.process == 6) {
            v_circular_1.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
            v_circular_2.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
            v_circular_3.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
            v_circular_4.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
            v_circular_5.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
            v_circular_6.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
        }
    }

    /**
     * Each flag controls only its own circle and only the value 1 fills it. For example,
     * (1,0,1,0,0,0) fills circles 1 and 3, and any other number, such as 2, counts as unfilled.
     * Steps can therefore show as done out of order, unlike the count form.
     */
    public void setProcess(int process1, int process2, int process3, int process4, int process5, int process6) {
        v_circular_1.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular_hollow));
        v_circular_2.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular_hollow));
        v_circular_3.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular_hollow));
        v_circular_4.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular_hollow));
        v_circular_5.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular_hollow));
        v_circular_6.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular_hollow));

        if (process1 == 1) {
            v_circular_1.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
        }
        if (process2 == 1) {
            v_circular_2.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
        }
        if (process3 == 1) {
            v_circular_3.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
        }
        if (process4 == 1) {
            v_circular_4.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
        }
        if (process5 == 1) {
            v_circular_5.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
        }
        if (process6 == 1) {
            v_circular_6.setBackground(getResources().getDrawable(R.drawable.learn_shape_circular));
        }
    }

    /**
     * Inflating with this as root attaches the layout's views as children, which must happen
     * before ButterKnife.bind so the ids it looks up exist.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.learn_layout_graduation_index_process, this);
        ButterKnife.bind(this);
    }

}
