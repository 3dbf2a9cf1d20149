/*
 * Stand-in for NCalendar (com.necer): how dates are selected.
 */
package com.necer.enumeration;

public enum SelectedModel {SINGLE_SELECTED, SINGLE_UNSELECTED, MULTIPLE}
