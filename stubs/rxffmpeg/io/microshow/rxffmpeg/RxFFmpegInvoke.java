/*
 * Stand-in for RxFFmpeg (io.microshow.rxffmpeg.RxFFmpegInvoke): there is no FFmpeg engine here, so a
 * command is not transcoded; its input ("-i" argument) is copied to its output (the last argument),
 * which is what the callers then upload. Runs on an io thread and reports on the main thread: one
 * progress of 100, then completion, or an error when the input is missing or the copy fails.
 */
package io.microshow.rxffmpeg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(final String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            String in = null;
            for (int i = 0; i < command.length - 1; i++) {
                if ("-i".equals(command[i])) {
                    in = command[i + 1];
                }
            }
            String out = command.length > 0 ? command[command.length - 1] : null;
            if (in == null || out == null || !new File(in).isFile()) {
                emitter.onError(new IllegalArgumentException("no input file"));
                return;
            }
            try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = is.read(buf)) > 0) {
                    os.write(buf, 0, n);
                }
            }
            emitter.onNext(new RxFFmpegProgress(100, 0));
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
