/*
 * Abstract base for any sender of chat messages, identified by a source type code from the
 * constants here and an id; subclasses supply names, icons and actions, while defaults cover
 * notification icon, priority and colours.
 */
package com.ixlavia.couple.mvp.model.bean;

import com.ixlavia.couple.R;

import java.io.Serializable;

public abstract class CoupleMessageSource implements Serializable {

    private static final long serialVersionUID = 1L;

    public final static String SOURCE_USER = "0";
    public final static String SOURCE_GROUP = "1";
    public final static String SOURCE_SYSTEM = "2";

    public final static String SOURCE_MICRO_SERVER = "200";

    public final static String SOURCE_WORK_NOTICE = "600";

    public final static String NAME = CoupleMessageSource.class.getSimpleName();

    public abstract String getSourceType();

    public abstract String getId();

    public abstract String getName();

    public abstract String getTitle();

    public abstract int getDefaultIconRID();

    public abstract String getWebIcon();

    public abstract String[] getMessageAction();

    /**
     * Falls back to the subclass's default icon resource.
     */
    public int getNotifyIcon() {
        return getDefaultIconRID();
    }

    public int getNotificationPriority() {
        return 0;
    }

    public int getTitleColor() {
        return android.R.color.black;
    }

    public int getThemeColor() {
        return R.color.couple_theme_orange;
    }

    public String getIdentityId() {
        // Joins type and id with '#', e.g. type SOURCE_GROUP "1" and id "42" give "1#42".
        return getSourceType() + "#" + getId();
    }

    @Override
    public int hashCode() {
        return this.getClass().getName().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CoupleMessageSource) {
            CoupleMessageSource source = (CoupleMessageSource) o;
            // Equal when type and id strings match, regardless of subclass; this object's
            // getSourceType and the other's getId must not be null.
            return this.getSourceType().equals(source.getSourceType()) && source.getId().equals(this.getId());
        }
        return false;
    }
}
