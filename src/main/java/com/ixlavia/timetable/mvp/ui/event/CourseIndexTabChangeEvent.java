package com.ixlavia.timetable.mvp.ui.event;

/**
 * 课程首页标签切换: the tab of the course home to show.
 */
public class CourseIndexTabChangeEvent {
    private int position;

    public CourseIndexTabChangeEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
