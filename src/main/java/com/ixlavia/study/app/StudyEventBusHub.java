/*
 * String constants, each equal to its own field name. Interface fields are implicitly public
 * static final, so any code can refer to them as StudyEventBusHub.X, and two uses of the same key
 * compare equal by value.
 */
package com.ixlavia.study.app;

public interface StudyEventBusHub {
    String NextTopic = "NextTopic";
    String PrevioursTopic = "PrevioursTopic";
    String ExamSkip = "ExamSkip";
    String PracticeTopic = "PracticeTopic";
    String StudyQuestion = "StudyQuestion";
    String StudyQuestionComment = "StudyQuestionComment";
    String StudyReleaseComment = "StudyReleaseComment";
    String StudyReleaseNoTitleComment = "StudyReleaseNoTitleComment";
    String StudyEboarState = "StudyEboarState";
    String StudyVideoTopic = "StudyVideoTopic";
    String VideoActFinish = "VideoActFinish";
    String StudyVideoChangeSkipState = "StudyVideoChangeSkipState";
    String StudyPublishNote = "StudyPublishNote";
    String Refresh = "Refresh";
    String ExamSubmitAns = "ExamSubmitAns";
}
