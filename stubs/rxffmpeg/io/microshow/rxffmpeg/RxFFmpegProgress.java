/*
 * Stand-in for RxFFmpeg's progress item (io.microshow.rxffmpeg.RxFFmpegProgress): percent and time.
 */
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {
    public int progress;
    public long progressTime;

    public RxFFmpegProgress(int progress, long progressTime) {
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
