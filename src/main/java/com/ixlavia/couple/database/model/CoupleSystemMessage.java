/*
 * Presents the system as a message source without a table of its own. The id comes from the
 * constructor. The name and title are the same localized string, read through the application
 * instance on each call. It offers no web icon, only a bundled image.
 */
package com.ixlavia.couple.database.model;

import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;

import com.ixlavia.couple.app.CoupleAppLifecycleImpl;

/**
 * The system, the source of system messages and requests.
 */
public class CoupleSystemMessage extends CoupleMessageSource {

    private static final long serialVersionUID = 1L;

    public static final String NAME = CoupleSystemMessage.class.getSimpleName();

    public String id;

    /** the actions of the system messages (assets/properties/parsers.properties maps them to CoupleSystemMessageParser) */
    public static final String[] MESSAGE_ACTION_ARRAY = {"2"};

    @Override
    public String getSourceType() {
        return SOURCE_SYSTEM;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return CoupleAppLifecycleImpl.getInstance().getString(R.string.couple_common_system_message);
    }

    @Override
    public String getTitle() {
        return CoupleAppLifecycleImpl.getInstance().getString(R.string.couple_common_system_message);
    }

    @Override
    public int getDefaultIconRID() {
        return R.mipmap.couple_icon_system_notify;
    }

    @Override
    public String getWebIcon() {
        return null;
    }

    /**
     * Returns the shared static array itself, not a copy, so callers must not write into it.
     */
    @Override
    public String[] getMessageAction() {
        return MESSAGE_ACTION_ARRAY;
    }

    /**
     * This is the only constructor, so every instance is given its id here.
     */
    public CoupleSystemMessage(String id) {
        this.id = id;
    }
}
