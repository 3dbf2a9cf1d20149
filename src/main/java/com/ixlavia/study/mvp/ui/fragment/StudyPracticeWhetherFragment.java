/*
 * Reuses the single-choice practice page and only renames its question type. The label is set
 * after the parent's initData so it replaces the parent's text.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.os.Bundle;

/**
 * 练习-是非题：与单选题同一布局和选项列表（如考试的StudyExamWhetherFragment），只换题型名
 */
public class StudyPracticeWhetherFragment extends StudyPracticeRadioFragment {

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        questionType.setText("是非题");
    }
}
