/*
 * Writes DBChannelDTO objects into an ObjectBox store. A put sends the fifteen non-id fields
 * through three native collect calls that share one cursor handle. The first call opens the put
 * and the last completes it, so the three calls must stay in this order. The last call returns the
 * stored id, which is written back into the object. Factory builds one of these cursors for a
 * given transaction and native cursor handle.
 */
package com.cyleto.data.db.objectbox.model.live;

import io.objectbox.internal.CursorFactory;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Objects;

public final class DBChannelDTOCursor extends Cursor {
    /**
     * getId only checks that this getter is non-null. It reads the id straight from the object.
     */
    public static final DBChannelDTO_.IdGetter properties;

    // ObjectBox property ids of the DBChannelDTO fields
    public static final int channelIdProperty;
    public static final int additionalProperty;
    public static final int channelNameProperty;
    public static final int channelUrlProperty;
    public static final int favoriteProperty;
    public static final int iconProperty;
    public static final int languageProperty;
    public static final int orderProperty;
    public static final int prefixProperty;
    public static final int subProperty;
    public static final int categoryIdProperty;
    public static final int timeShiftProperty;
    public static final int typeProperty;
    public static final int authProperty;
    public static final int replayDelayProperty;

    static {
        properties = DBChannelDTO_.ID_GETTER;
        // The ids start at 2 and follow the entity's field order, from channelId to replayDelay.
        channelIdProperty = 2;
        additionalProperty = 3;
        channelNameProperty = 4;
        channelUrlProperty = 5;
        favoriteProperty = 6;
        iconProperty = 7;
        languageProperty = 8;
        orderProperty = 9;
        prefixProperty = 10;
        subProperty = 11;
        categoryIdProperty = 12;
        timeShiftProperty = 13;
        typeProperty = 14;
        authProperty = 15;
        replayDelayProperty = 16;
    }

    @Override
    public final long getId(Object entity) {
        DBChannelDTO dto = (DBChannelDTO)entity;
        Objects.requireNonNull(properties);
        return dto.getId();
    }

    public DBChannelDTOCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        // DBChannelDTO_.INSTANCE supplies the entity description the base cursor works with.
        super(transaction, cursor, DBChannelDTO_.INSTANCE, boxStore);
    }

    public static final class Factory implements CursorFactory<DBChannelDTO> {
        @Override
        public final Cursor<DBChannelDTO> createCursor(Transaction transaction, long cursor, BoxStore boxStore) {
            return new DBChannelDTOCursor(transaction, cursor, boxStore);
        }
    }

    @Override
    public final long put(Object entity) {
        DBChannelDTO dto = (DBChannelDTO)entity;
        String additional = dto.getAdditional();
        // A null string is sent with property id 0, the same id the calls below pass for their
        // unused slots.
        int additionalId = additional != null ? additionalProperty : 0;
        String channelName = dto.getChannelName();
        int channelNameId = channelName != null ? channelNameProperty : 0;
        String channelUrl = dto.getChannelUrl();
        int channelUrlId = channelUrl != null ? channelUrlProperty : 0;
        String icon = dto.getIcon();
        int iconId = icon != null ? iconProperty : 0;
        // Flag 1 opens the put, 0 continues it and 2 completes it
        Cursor.collect400000(this.cursor, 0L, PUT_FLAG_FIRST, additionalId, additional, channelNameId, channelName, channelUrlId, channelUrl, iconId, icon);
        String prefix = dto.getPrefix();
        int prefixId = prefix != null ? prefixProperty : 0;
        String timeShift = dto.getTimeShift();
        int timeShiftId = timeShift != null ? timeShiftProperty : 0;
        String type = dto.getType();
        int typeId = type != null ? typeProperty : 0;
        // This continues the put with flag 0. It carries three strings, one unused string slot,
        // replayDelay as the long value, five int fields, and unused float and double slots.
        Cursor.collect313311(this.cursor, 0, 0, prefixId, prefix, timeShiftId, timeShift, typeId, type, 0, null, replayDelayProperty, dto.getReplayDelay(), channelIdProperty, dto.getChannelId(), languageProperty, dto.getLanguage(), orderProperty, dto.getOrder(), subProperty, dto.getSub(), categoryIdProperty, dto.getCategoryId(), 0, (float)0, 0, 0.0);
        // The object's current id goes in, with 0 for a new object, and the stored id comes back.
        // auth and favorite travel as longs, and favorite is sent as 1 or 0.
        long id = Cursor.collect004000(this.cursor, dto.getId(), PUT_FLAG_COMPLETE, authProperty, (long)dto.getAuth(), favoriteProperty, (long)(dto.isFavorite() ? 1 : 0), 0, 0L, 0, 0L);
        // Writing the id back means a later put of the same object updates its stored record
        // instead of adding another.
        dto.setId(id);
        return id;
    }
}
