package com.ixlavia.vocational.mvp.model.bean;

/**
 * Answer of getCourseRankList.
 */
public class CourseRankGsonBean {
}
