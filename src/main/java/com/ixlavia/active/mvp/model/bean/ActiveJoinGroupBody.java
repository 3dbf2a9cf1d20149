package com.ixlavia.active.mvp.model.bean;

/**
 * JSON request body for joinGroup, carrying the message id and the student id.
 */
public class ActiveJoinGroupBody {

    private String messageId;
    private String studentId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
