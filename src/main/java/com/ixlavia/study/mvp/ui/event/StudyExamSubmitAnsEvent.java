/*
 * Carries a single boolean, isAnswerCard, set at construction and readable or replaceable
 * afterwards.
 */
package com.ixlavia.study.mvp.ui.event;

/**
 * 客观题提交试卷
 */
public class StudyExamSubmitAnsEvent {
    private boolean isAnswerCard;


    public StudyExamSubmitAnsEvent(boolean isAnswerCard) {
        this.isAnswerCard = isAnswerCard;
    }

    public boolean isAnswerCard() {
        return isAnswerCard;
    }

    public void setAnswerCard(boolean answerCard) {
        isAnswerCard = answerCard;
    }
}
