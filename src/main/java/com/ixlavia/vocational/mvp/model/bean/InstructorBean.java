package com.ixlavia.vocational.mvp.model.bean;

import java.util.List;

/**
 * Answer of findTeacher: the student's teachers, the head teacher among them.
 */
public class InstructorBean {
    private boolean success;
    private List<InstructorContentBean> content;

    public boolean isSuccess() {
        return success;
    }

    public List<InstructorContentBean> getContent() {
        return content;
    }
}
