/*
 * Empty marker event that carries no data; only its class identifies it.
 */
package com.ixlavia.timetable.mvp.ui.event;

public class StudyStateChangeEvent {
}
