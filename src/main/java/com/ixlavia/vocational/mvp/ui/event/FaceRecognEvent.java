/*
 * Empty class with no state; only its type conveys anything.
 */
package com.ixlavia.vocational.mvp.ui.event;

public class FaceRecognEvent {//人脸识别
}
