package com.ixlavia.vocational.mvp.model.bean;

/**
 * Answer of recommendCourse.
 */
public class RecommendCourseBean {
}
