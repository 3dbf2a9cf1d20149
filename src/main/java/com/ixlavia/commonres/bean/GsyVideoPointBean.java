/*
 * One point on the video seek bar: its position as a fraction from 0 to 1 along the track, its
 * ARGB colour (white unless set), and whether it was answered correctly. GsyVideoPlayerSeekBar
 * reads the fraction and the colour when drawing.
 */
package com.ixlavia.commonres.bean;

/**
 * 视频进度条上的题目打点
 */
public class GsyVideoPointBean {
    //点的颜色
    private int color = 0xffffffff;
    //是否已答对
    private boolean right;
    //在进度条上的位置，0~1
    private float percentage;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }
}
