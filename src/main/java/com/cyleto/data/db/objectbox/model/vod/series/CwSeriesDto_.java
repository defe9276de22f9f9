/*
 * Describes CwSeriesDto to ObjectBox with ten Property entries, the id property first, whose ids
 * both the cursor and the store's model() depend on.
 */
package com.cyleto.data.db.objectbox.model.vod.series;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** ObjectBox's description of CwSeriesDto (what its code generator would write). */
public final class CwSeriesDto_ implements EntityInfo<CwSeriesDto> {
    /**
     * Created before the static block, which passes it to every Property.
     */
    public static final CwSeriesDto_ INSTANCE = new CwSeriesDto_();
    /**
     * Index i becomes property id i + 2, so id is 2 and seasonsJson is 10.
     */
    private static final String[] STRINGS = {"id", "title", "poster", "thumbnail", "cover", "description", "genre", "seriesId", "seasonsJson"};
    @SuppressWarnings("unchecked")
    public static final Property<CwSeriesDto>[] PROPERTIES = new Property[10];

    static {
        PROPERTIES[0] = new Property<>(INSTANCE, 0, 1, long.class, "boxId", true, "boxId");
        for (int i = 0; i < STRINGS.length; i++) {
            PROPERTIES[i + 1] = new Property<>(INSTANCE, i + 1, i + 2, String.class, STRINGS[i]);
        }
    }

    @Override public String getEntityName() { return "CwSeriesDto"; }
    @Override public String getDbName() { return "CwSeriesDto"; }
    @Override public Class<CwSeriesDto> getEntityClass() { return CwSeriesDto.class; }
    /**
     * Must equal the entity id that ObjectBoxCwSeriesStore's model() declares.
     */
    @Override public int getEntityId() { return 1; }
    @Override public Property<CwSeriesDto>[] getAllProperties() { return PROPERTIES; }
    @Override public Property<CwSeriesDto> getIdProperty() { return PROPERTIES[0]; }
    @Override public IdGetter<CwSeriesDto> getIdGetter() { return CwSeriesDto::getBoxId; }
    @Override public CursorFactory<CwSeriesDto> getCursorFactory() { return CwSeriesDtoCursor::new; }
}
