package com.ixlavia.commonres;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * 播放器回调，按需重写其中的方法（onPrepared、onAutoComplete、onPlayError 等）
 */
public class GsyVideoListener extends GSYSampleCallBack {
}
