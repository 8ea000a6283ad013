package com.didiglobal.lolly.db;

/**
 * Whether HTTP DNS keeps its answers in its database (and reads them back at start).
 */
public enum DBCacheType {
    NO_CACHE(0),
    DB_CACHE(1);

    private final int value;

    DBCacheType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type of that value; an unknown value gives NO_CACHE. */
    public static DBCacheType valueOf(int value) {
        for (DBCacheType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return NO_CACHE;
    }
}
