/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.entity.QAMsg): a question and its answer.
 */
package com.gensee.entity;

import java.io.Serializable;

public class QAMsg implements Serializable {
    private final String questOwnerName;
    private final String question;
    private String answerOwner;
    private String answer;

    public QAMsg(String questOwnerName, String question) {
        this.questOwnerName = questOwnerName;
        this.question = question;
    }

    public String getQuestOwnerName() { return questOwnerName; }
    public String getQuestion() { return question; }
    public String getAnswerOwner() { return answerOwner; }
    public String getAnswer() { return answer; }

    public void setAnswer(String answerOwner, String answer) {
        this.answerOwner = answerOwner;
        this.answer = answer;
    }
}
