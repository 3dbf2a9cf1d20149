package com.ixlavia.customer.utils;

/**
 * The chat list's row kinds: the value is "C" + message kind (KfChatRowUtils) + T (sent) or R
 * (received); the id keys the adapter's row map and is 1 to 15.
 */
public enum KfChatRowType {
    TEXT_ROW_RECEIVED("C1R", 1),
    TEXT_ROW_TRANSMIT("C1T", 2),
    IMAGE_ROW_RECEIVED("C2R", 3),
    IMAGE_ROW_TRANSMIT("C2T", 4),
    VOICE_ROW_RECEIVED("C3R", 5),
    VOICE_ROW_TRANSMIT("C3T", 6),
    INVESTIGATE_ROW_TRANSMIT("C4T", 7),
    FILE_ROW_RECEIVED("C5R", 8),
    FILE_ROW_TRANSMIT("C5T", 9),
    IFRAME_ROW_RECEIVED("C6R", 10),
    BREAK_TIP_ROW_RECEIVED("C7R", 11),
    TRIP_ROW_RECEIVED("C8R", 12),
    RICH_ROW_RECEIVED("C9R", 13),
    RICH_ROW_TRANSMIT("C9T", 14),
    CARD_ROW_RECEIVED("C10R", 15);

    private final String value;
    private final int id;

    KfChatRowType(String value, int id) {
        this.value = value;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * null when no row draws that kind in that direction.
     */
    public static KfChatRowType fromValue(String value) {
        for (KfChatRowType type : values()) {
            if (type.value.equals(value)) return type;
        }
        return null;
    }
}
