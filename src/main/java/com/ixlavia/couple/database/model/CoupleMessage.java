package com.ixlavia.couple.database.model;

import android.text.TextUtils;

import com.ixlavia.couple.message.parser.CoupleMessageParserFactory;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A stored chat, system or notice message (table t_lvxin_message).
 */
@DatabaseTable(tableName = "t_lvxin_message")
public class CoupleMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String NAME = CoupleMessage.class.getSimpleName();

    @DatabaseField(id = true)
    public long id;

    @DatabaseField
    public String sender;

    @DatabaseField
    public String receiver;

    @DatabaseField
    public String action;

    @DatabaseField
    public String format;

    @DatabaseField
    public String title;

    @DatabaseField
    public String content;

    @DatabaseField
    public String extra;

    @DatabaseField
    public String state;

    @DatabaseField
    public String handle;

    @DatabaseField
    public long timestamp;

    /** not stored: names shown with a group message */
    public transient String sendName;

    public transient String groupName;

    public long getId() {
        return id;
    }

    public String getSender() {
        return sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getAction() {
        return action;
    }

    public String getFormat() {
        return format;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * An action message only commands the app (its action has no parser in parsers.properties): it
     * is handled and never stored or shown.
     */
    public boolean isActionMessage() {
        return action == null || CoupleMessageParserFactory.getFactory().getMessageParser(action) == null;
    }

    /**
     * A message with nothing to show in the system message list.
     */
    public boolean isNoNeedShow() {
        return isActionMessage() || TextUtils.isEmpty(content);
    }

    public boolean isTextFormat() {
        return "0".equals(format);
    }

    public boolean isSingleChatMessage() {
        return "0".equals(action);
    }

    /**
     * Equal by id: a row tagged with a message is found by any copy of it, such as the one that a
     * read receipt names.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CoupleMessage && ((CoupleMessage) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
