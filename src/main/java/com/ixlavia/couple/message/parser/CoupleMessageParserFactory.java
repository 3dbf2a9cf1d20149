/*
 * Resolves each message action to a parser and builds preview text and type names for messages.
 * The action-to-class mapping is read once from properties/parsers.properties in the app assets
 * when the single factory is created. Parsers are created by reflection on first request and then
 * cached. The three parserMessage methods all go through getMessageParser and return null when the
 * action has no parser; otherwise they delegate to that parser.
 */
package com.ixlavia.couple.message.parser;

import android.util.ArrayMap;

import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.mvp.model.bean.CoupleChatCall;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.farsunset.cim.sdk.android.model.Message;

import java.io.IOException;
import java.util.Properties;

/**
 * 消息解析工厂，负责根据消息action寻找出合适的消息解析器
 */
public class CoupleMessageParserFactory {

    /**
     * Cache of parser instances keyed by action, filled lazily by getMessageParser so each parser
     * is created once and then reused.
     */
    private final ArrayMap<String, CoupleMessageParser> parsers = new ArrayMap<>();

    /**
     * Maps an action string to a fully qualified parser class name, and stays empty if loading the
     * asset fails.
     */
    private final Properties properties = new Properties();

    private CoupleMessageParserFactory() {
        try {
            // On IOException the stack trace is printed and the properties stay empty, so every
            // later lookup yields a null parser.
            properties.load(CoupleAppLifecycleImpl.getInstance().getAssets().open("properties/parsers.properties"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static CoupleMessageParserFactory getFactory() {
        // The holder class is initialised on the first call here, so the factory and its
        // properties load are created lazily and only once, guarded by the JVM's class
        // initialisation.
        return InstanceHolder.factory;
    }

    /**
     * 获取一条消息的文字预览内容文本
     *
     * @param format 消息类型
     * @param content 消息内容
     * @param isSelf 是否为当前账号发送的消息
     * @return String
     */
    public static String getPreviewText(String format, String content, boolean isSelf) {
        if ("1".equals(format)) {
            return CoupleAppLifecycleImpl.getInstance().getString(R.string.couple_label_message_preview_image);
        } else if ("3".equals(format)) {
            return CoupleAppLifecycleImpl.getInstance().getString(R.string.couple_label_message_preview_file);
        } else if ("2".equals(format)) {
            return CoupleAppLifecycleImpl.getInstance().getString(R.string.couple_label_message_preview_voice);
        } else if ("4".equals(format)) {
            return CoupleAppLifecycleImpl.getInstance().getString(R.string.couple_label_message_preview_map);
        } else if ("8".equals(format)) {
            return CoupleAppLifecycleImpl.getInstance().getString(R.string.couple_label_message_preview_video);
        } else if ("9".equals(format)) {
            // Call formats carry a JSON call record in content, and its state picks the string: 2
            // is reject, 1 is cancel, 4 is timeout, and any other value is finish.
            CoupleChatCall chatCall = GsonUtils.fromJson(content, CoupleChatCall.class);
            if (chatCall.state == 2) {
                return CoupleAppLifecycleImpl.getInstance().getString(R.string.couple_label_message_preview_call_video_reject);
            } else if (chatCall.state == 1) {
                return CoupleAppLifecycleImpl.getInstance().getString(R.string.couple_label_message_preview_call_video_cancel);
            } else if (chatCall.state == 4) {
                return CoupleAppLifecycleImpl.getInstance().getString(R.string.couple_label_message_preview_call_video_timeout);
            } else {
                return CoupleAppLifecycleImpl.getInstance().getString(R.string.couple_label_message_preview_call_video_finish);
            }
        } else if ("10".equals(format)) {
            // Same state mapping as above with the voice-call strings; for example, format "10"
            // with state 4 returns the voice timeout label.
            CoupleChatCall chatCall = GsonUtils.fromJson(content, CoupleChatCall.class);
            if (chatCall.state == 2) {
                return CoupleAppLifecycleImpl.getInstance().getString(R.string.couple_label_message_preview_call_voice_reject);
            } else if (chatCall.state == 1) {
                return CoupleAppLifecycleImpl.getInstance().getString(R.string.couple_label_message_preview_call_voice_cancel);
            } else if (chatCall.state == 4) {
                return CoupleAppLifecycleImpl.getInstance().getString(R.string.couple_label_message_preview_call_voice_timeout);
            } else {
                return CoupleAppLifecycleImpl.getInstance().getString(R.string.couple_label_message_preview_call_voice_finish);
            }
        }  else if (isSelf && "0".equals(format)) {
            // Only a plain message sent by the current account gets the normal label with the
            // content substituted in; a received format "0" message falls through and returns the
            // content as is.
            return CoupleAppLifecycleImpl.getInstance().getString(R.string.couple_label_message_preview_normal, content);
        }
        // Any other format, null included, returns the content unchanged.
        return content;
    }

    /**
     * 获取消息类型的名称（好友、群组或系统）
     *
     * @param format 消息类型
     * @return String
     */
    public static String getMessageName(String format) {
        if ("0".equals(format)) {
            return CoupleAppLifecycleImpl.getInstance().getString(R.string.couple_message_type_friend);
        } else if ("3".equals(format) || "117".equals(format)) {
            return CoupleAppLifecycleImpl.getInstance().getString(R.string.couple_message_type_group);
        } else {
            return CoupleAppLifecycleImpl.getInstance().getString(R.string.couple_message_type_system);
        }
    }

    /**
     * 获取处理该action（消息类型）的解析器，如果该消息类型无解析器（即不需要展示给用户查看）则返回null
     *
     * @param action 消息动作
     * @return CoupleMessageParser
     */
    public CoupleMessageParser getMessageParser(String action) {
        // action must not be null, since trim is called on it before the cache lookup.
        CoupleMessageParser parser = parsers.get(action.trim());
        if (parser == null) {
            try {
                String clazz = properties.getProperty(action);
                // An action missing from the properties makes getProperty return null and
                // Class.forName throw. That failure, a missing class, or a failed instantiation or
                // cast is caught, and null is returned without caching, so the lookup is tried
                // again on the next call.
                parser = (CoupleMessageParser) Class.forName(clazz).newInstance();
            } catch (Exception ignored) {
                return parser;
            }
            try {
                parsers.put(action, parser);
            } catch (Exception ignored) {

            }
        }

        return parser;
    }

    /**
     * 解析消息的来源信息
     *
     * @param message 数据库消息对象
     * @return CoupleMessageSource
     */
    public CoupleMessageSource parserMessageSource(CoupleMessage message) {
        CoupleMessageParser parser = getMessageParser(message.action);
        if (parser == null) {
            return null;
        }
        return parser.getMessageSource(message);
    }

    /**
     * 解析消息的文字预览内容
     *
     * @param message 数据库消息对象
     * @return String
     */
    public String parserMessageText(CoupleMessage message) {
        CoupleMessageParser parser = getMessageParser(message.action);
        if (parser == null) {
            return null;
        }
        return parser.getMessagePreviewText(message);
    }

    /**
     * 解析接收到的socket消息生成对应的消息实体对象
     *
     * @param message socket消息
     * @return CoupleMessageSource
     */
    public CoupleMessageSource parserMessageBody(Message message) {

        CoupleMessageParser parser = getMessageParser(message.getAction());
        if (parser == null) {
            return null;
        }
        return parser.getMessageBody(message.getContent());
    }

    private static class InstanceHolder {

        private static final CoupleMessageParserFactory factory = new CoupleMessageParserFactory();

    }
}
