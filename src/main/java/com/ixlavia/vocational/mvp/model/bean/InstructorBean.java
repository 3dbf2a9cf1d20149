package com.ixlavia.vocational.mvp.model.bean;

/**
 * Answer of findTeacher.
 */
public class InstructorBean {
}
