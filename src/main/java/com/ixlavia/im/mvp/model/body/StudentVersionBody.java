/*
 * Holds the request fields: the constructor sets both the student id and the version, and setters
 * can change them afterwards.
 */
package com.ixlavia.im.mvp.model.body;

/**
 * Request body of getStudentVersion: the student and the app version in use.
 */
public class StudentVersionBody {

    private String studentId;
    private String version;

    /**
     * Neither argument is checked, so null values are stored as they are.
     */
    public StudentVersionBody(String studentId, String version) {
        this.studentId = studentId;
        this.version = version;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
