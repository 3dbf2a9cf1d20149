package com.ixlavia.study.mvp.model.bean;

/**
 * The answer to updating a case-analysis reply (updateAnalysis.do). The screen reads none of its
 * fields: an answer means the reply was saved.
 */
public class StudyReleaseBean {
}
