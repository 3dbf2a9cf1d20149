/*
 * Holds the request fields for adding tags to a student: the tag names, the teacher's id and the
 * student's IM id.
 */
package com.ixlavia.im.mvp.model.body;

/**
 * Request body of addStudentTag: the tags as one comma-separated string.
 */
public class AddStudentTagBody {

    /**
     * For example, tags A and B are sent as "A,B"; the joining is done by the caller.
     */
    private String tagNames;
    private String teacherId;
    /**
     * This is the student's IM id, not the student id.
     */
    private String studentHxId;

    public String getTagNames() {
        return tagNames;
    }

    public void setTagNames(String tagNames) {
        this.tagNames = tagNames;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getStudentHxId() {
        return studentHxId;
    }

    public void setStudentHxId(String studentHxId) {
        this.studentHxId = studentHxId;
    }
}
