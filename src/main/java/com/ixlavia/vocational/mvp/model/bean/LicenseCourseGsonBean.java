package com.ixlavia.vocational.mvp.model.bean;

/**
 * Answer of getLicenseCourse.
 */
public class LicenseCourseGsonBean {
}
