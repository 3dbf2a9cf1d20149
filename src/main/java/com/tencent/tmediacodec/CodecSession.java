/*
 * Holds one codec's session state: the wrapped codec, its current config, how it was created,
 * lifecycle flags and a buffer queue. Start, stop and input queuing are forwarded to the codec
 * only once one has been assigned.
 */
package com.tencent.tmediacodec;

import com.tencent.tmediacodec.codec.CodecWrapper;
import com.tencent.tmediacodec.config.CodecConfig;
import com.tencent.tmediacodec.util.CodecUtils;

/**
 * 保存codec的session
 */
public final class CodecSession {
    // 当前的config
    public CodecConfig config;
    // codec实例
    public CodecWrapper codec;
    // 创建此codec的方式
    final CreateMode createMode;
    // codec name
    public final String codecName;
    public boolean configured;
    public boolean started;
    public boolean closed;
    public final com.tencent.tmediacodec.buffer.BufferQueue bufferQueue;
    public boolean accepting = true;

    public enum CreateMode {
        CreateByName,
        CreateByType
    }

    public CodecSession(String codecName, CreateMode createMode) {
        this.codecName = codecName;
        this.createMode = createMode;
        // The queue is derived from the codec name once, at construction, and is final for the
        // session.
        this.bufferQueue = new com.tencent.tmediacodec.buffer.BufferQueue(CodecUtils.fromName(codecName));
    }

    /**
     * 启动codec
     */
    public final void start() {
        // Before codec is assigned, start does nothing and raises no error.
        if (codec != null) {
            codec.start();
        }
    }

    /**
     * 停止codec
     */
    public final void stop() {
        if (codec != null) {
            codec.stop();
        }
    }

    /**
     * 将输入buffer送入codec，offset固定传0
     */
    public final void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        if (codec != null) {
            // The caller's offset is dropped and 0 is passed instead, so queueInputBuffer(3, 16,
            // 100, t, f) reaches the codec as offset 0, size 100.
            codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
        }
    }
}
