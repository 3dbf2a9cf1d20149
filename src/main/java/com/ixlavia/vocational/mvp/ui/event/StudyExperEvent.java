/*
 * Holds no state or behaviour; instances differ from others only by type.
 */
package com.ixlavia.vocational.mvp.ui.event;

public class StudyExperEvent {//学习经历
}
