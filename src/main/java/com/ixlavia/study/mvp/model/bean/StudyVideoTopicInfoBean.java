/*
 * Holds one question's type, id, time and right flag as strings, and is the element type of
 * StudyVideoParentInfoBean's videoQaHtml list. It is a plain container whose fields are null until
 * set.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyVideoTopicInfoBean {

    private String qa_type;
    private String qa_id;
    private String qa_time;
    private String is_right;

    public String getQa_type() {
        return qa_type;
    }

    public void setQa_type(String qa_type) {
        this.qa_type = qa_type;
    }

    public String getQa_id() {
        return qa_id;
    }

    public void setQa_id(String qa_id) {
        this.qa_id = qa_id;
    }

    public String getQa_time() {
        return qa_time;
    }

    public void setQa_time(String qa_time) {
        this.qa_time = qa_time;
    }

    public String getIs_right() {
        return is_right;
    }

    public void setIs_right(String is_right) {
        this.is_right = is_right;
    }
}
