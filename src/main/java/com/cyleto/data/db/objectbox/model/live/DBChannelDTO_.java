package com.cyleto.data.db.objectbox.model.live;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

/** ObjectBox's description of DBChannelDTO (what its code generator would write). */
public final class DBChannelDTO_ implements EntityInfo<DBChannelDTO> {
    public static final DBChannelDTO_ INSTANCE = new DBChannelDTO_();
    public static final IdGetter ID_GETTER = new IdGetter();
    private static final String[] NAMES = {"id", "channelId", "additional", "channelName", "channelUrl", "favorite", "icon",
            "language", "order", "prefix", "sub", "categoryId", "timeShift", "type", "auth", "replayDelay"};
    private static final Class<?>[] TYPES = {long.class, int.class, String.class, String.class, String.class, boolean.class, String.class,
            int.class, int.class, String.class, int.class, int.class, String.class, String.class, int.class, long.class};
    @SuppressWarnings("unchecked")
    public static final Property<DBChannelDTO>[] PROPERTIES = new Property[NAMES.length];

    static {
        PROPERTIES[0] = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
        for (int i = 1; i < NAMES.length; i++) {
            PROPERTIES[i] = new Property<>(INSTANCE, i, i + 1, TYPES[i], NAMES[i]);
        }
    }

    /** Reads the stored id of a channel. */
    public static final class IdGetter implements io.objectbox.internal.IdGetter<DBChannelDTO> {
        @Override
        public long getId(DBChannelDTO channel) {
            return channel.getId();
        }
    }

    @Override public String getEntityName() { return "DBChannelDTO"; }
    @Override public String getDbName() { return "DBChannelDTO"; }
    @Override public Class<DBChannelDTO> getEntityClass() { return DBChannelDTO.class; }
    @Override public int getEntityId() { return 1; }
    @Override public Property<DBChannelDTO>[] getAllProperties() { return PROPERTIES; }
    @Override public Property<DBChannelDTO> getIdProperty() { return PROPERTIES[0]; }
    @Override public io.objectbox.internal.IdGetter<DBChannelDTO> getIdGetter() { return ID_GETTER; }
    @Override public CursorFactory<DBChannelDTO> getCursorFactory() { return new DBChannelDTOCursor.Factory(); }
}
