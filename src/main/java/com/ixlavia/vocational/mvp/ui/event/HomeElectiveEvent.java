/*
 * Declares nothing inside, so every instance is interchangeable with any other.
 */
package com.ixlavia.vocational.mvp.ui.event;

public class HomeElectiveEvent {//选课
}
