/*
 * Describes CwMovieDto to ObjectBox with twelve Property entries, whose ids both the cursor's put
 * and the store's model() rely on, plus the entity id, the id getter and the cursor factory.
 */
package com.cyleto.data.db.objectbox.model.vod.movie;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** ObjectBox's description of CwMovieDto (what its code generator would write). */
public final class CwMovieDto_ implements EntityInfo<CwMovieDto> {
    /**
     * Created before the static block runs, since every Property is built with it.
     */
    public static final CwMovieDto_ INSTANCE = new CwMovieDto_();
    /**
     * The order sets the ids: index i becomes property id i + 2, so id is 2, sourceUrl is 9 and
     * subtitlesJson is 10.
     */
    private static final String[] STRINGS = {"id", "title", "posterUrl", "thumbUrl", "coverUrl", "plot", "genre", "sourceUrl", "subtitlesJson"};
    @SuppressWarnings("unchecked")
    public static final Property<CwMovieDto>[] PROPERTIES = new Property[12];

    static {
        PROPERTIES[0] = new Property<>(INSTANCE, 0, 1, long.class, "boxId", true, "boxId");
        for (int i = 0; i < STRINGS.length; i++) {
            PROPERTIES[i + 1] = new Property<>(INSTANCE, i + 1, i + 2, String.class, STRINGS[i]);
        }
        // The two Long columns follow the strings, as ids 11 and 12.
        PROPERTIES[10] = new Property<>(INSTANCE, 10, 11, long.class, "currentPosition");
        PROPERTIES[11] = new Property<>(INSTANCE, 11, 12, long.class, "totalDuration");
    }

    @Override public String getEntityName() { return "CwMovieDto"; }
    @Override public String getDbName() { return "CwMovieDto"; }
    @Override public Class<CwMovieDto> getEntityClass() { return CwMovieDto.class; }
    /**
     * Must equal the entity id that model() declares.
     */
    @Override public int getEntityId() { return 1; }
    @Override public Property<CwMovieDto>[] getAllProperties() { return PROPERTIES; }
    @Override public Property<CwMovieDto> getIdProperty() { return PROPERTIES[0]; }
    @Override public IdGetter<CwMovieDto> getIdGetter() { return CwMovieDto::getBoxId; }
    @Override public CursorFactory<CwMovieDto> getCursorFactory() { return CwMovieDtoCursor::new; }
}
