/*
 * Builds the map from expression text to image resource that the chat span renderer uses, and
 * hands it to SpanResource. The work is skipped when a map is already present, so repeated calls
 * are cheap.
 */
package com.ixlavia.live.utils;

import android.content.Context;

import com.gensee.chat.gif.SpanResource;
import com.ixlavia.live.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 聊天表情资源：表情文字与图片的对应，交给 SpanResource
 */
public class LiveExpressionResource {

    /**
     * Each key is paired by index with EXPRESSION_RES, so key i maps to image i. Both arrays need
     * the same length and order, because the loop is bounded by the key count and reads the image
     * array at the same index.
     */
    private static final String[] EXPRESSION_KEYS = {"【微笑】", "【大笑】", "【鼓掌】", "【赞】", "【鲜花】", "【爱心】",
            "【疑问】", "【再见】", "【难过】", "【惊讶】", "【握手】", "【礼物】"};
    private static final int[] EXPRESSION_RES = {R.mipmap.live_emotion_01, R.mipmap.live_emotion_02, R.mipmap.live_emotion_03,
            R.mipmap.live_emotion_04, R.mipmap.live_emotion_05, R.mipmap.live_emotion_06, R.mipmap.live_emotion_07,
            R.mipmap.live_emotion_08, R.mipmap.live_emotion_09, R.mipmap.live_emotion_10, R.mipmap.live_emotion_11,
            R.mipmap.live_emotion_12};

    public static void initExpressionResource(Context context) {
        // 只初始化一次
        if (!SpanResource.getBrowMap(context).isEmpty()) {
            return;
        }
        // LinkedHashMap keeps the array order in the map that SpanResource receives.
        Map<String, Integer> browMap = new LinkedHashMap<>();
        for (int i = 0; i < EXPRESSION_KEYS.length; i++) {
            browMap.put(EXPRESSION_KEYS[i], EXPRESSION_RES[i]);
        }
        SpanResource.initBrowMap(browMap);
    }
}
