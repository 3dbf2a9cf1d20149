/*
 * Stand-in for PageIndicatorView (com.rd): the indicator's animation types (the stand-in draws
 * without animation).
 */
package com.rd.animation.type;

public enum AnimationType {NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN}
