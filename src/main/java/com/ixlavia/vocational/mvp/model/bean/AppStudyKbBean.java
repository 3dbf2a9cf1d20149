package com.ixlavia.vocational.mvp.model.bean;

/**
 * A timetable entry of getKbList.
 */
public class AppStudyKbBean {
}
