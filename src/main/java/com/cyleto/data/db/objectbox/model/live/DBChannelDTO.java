/*
 * Holds one live channel as an ObjectBox entity with sixteen fields. Only id and favorite can
 * change after construction. The cursor sets id after a put, and callers can toggle favorite. The
 * masked constructor supplies empty-string and zero defaults for omitted arguments, and the
 * no-argument constructor uses it with every bit set. equals, hashCode and toString cover all
 * sixteen fields in declaration order.
 */
package com.cyleto.data.db.objectbox.model.live;

import io.objectbox.annotation.Entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

@Entity
public final class DBChannelDTO {

    /**
     * An id of 0 marks an object not yet stored. DBChannelDTOCursor.put replaces it with the id
     * the store assigns.
     */
    private long id;
    private final int channelId;
    private final String additional;
    private final String channelName;
    private final String channelUrl;
    /**
     * favorite is not final, so setFavorite can change it after construction.
     */
    private boolean favorite;
    private final String icon;
    private final int language;
    private final int order;

    private final String prefix;
    private final int sub;
    private final int categoryId;
    private final String timeShift;
    private final String type;
    private final int auth;
    private final long replayDelay;

    public DBChannelDTO() {
        // 65535 is 2^16 − 1, which sets all sixteen mask bits. Every null or zero passed here is
        // replaced by its default, so the seven strings become "" and pass the null checks.
        this(0L, 0, null, null, null, false, null, 0, 0, null, 0, 0, null, null, 0, 0L, 65535, null);
    }

    public DBChannelDTO(long id, int channelId, String additional, String channelName, String channelUrl, boolean favorite, String icon, int language, int order, String prefix, int sub, int categoryId, String timeShift, String type, int auth, long replayDelay) {
        // Each of the seven string arguments must be non-null, or the check throws. This is why
        // hashCode can call hashCode() on them without a null test.
        Intrinsics.checkNotNullParameter(additional, "additional");
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(timeShift, "timeShift");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.channelId = channelId;
        this.additional = additional;
        this.channelName = channelName;
        this.channelUrl = channelUrl;
        this.favorite = favorite;
        this.icon = icon;
        this.language = language;
        this.order = order;
        this.prefix = prefix;
        this.sub = sub;
        this.categoryId = categoryId;
        this.timeShift = timeShift;
        this.type = type;
        this.auth = auth;
        this.replayDelay = replayDelay;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public DBChannelDTO(long id, int channelId, String additional, String channelName, String channelUrl, boolean favorite, String icon, int language, int order, String prefix, int sub, int categoryId, String timeShift, String type, int auth, long replayDelay, int mask, DefaultConstructorMarker marker) {
        // Bit n, counting from 1 for bit 0, maps to the nth parameter. For example, mask 4112
        // (4096 + 16) replaces only channelUrl and timeShift with "" and keeps every other
        // argument as passed. The marker argument is never read.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? 0 : channelId, (mask & 4) != 0 ? "" : additional, (mask & 8) != 0 ? "" : channelName, (mask & 16) != 0 ? "" : channelUrl, (mask & 32) != 0 ? false : favorite, (mask & 64) != 0 ? "" : icon, (mask & 128) != 0 ? 0 : language, (mask & 256) != 0 ? 0 : order, (mask & 512) != 0 ? "" : prefix, (mask & 1024) != 0 ? 0 : sub, (mask & 2048) != 0 ? 0 : categoryId, (mask & 4096) != 0 ? "" : timeShift, (mask & 8192) != 0 ? "" : type, (mask & 16384) != 0 ? 0 : auth, (mask & 32768) != 0 ? 0L : replayDelay);
    }

    public final String getAdditional() {
        return this.additional;
    }

    public final int getAuth() {
        return this.auth;
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final int getChannelId() {
        return this.channelId;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final String getChannelUrl() {
        return this.channelUrl;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final long getId() {
        return this.id;
    }

    public final int getLanguage() {
        return this.language;
    }

    public final int getOrder() {
        return this.order;
    }

    public final String getPrefix() {
        return this.prefix;
    }

    public final long getReplayDelay() {
        return this.replayDelay;
    }

    public final int getSub() {
        return this.sub;
    }

    public final String getTimeShift() {
        return this.timeShift;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean isFavorite() {
        return this.favorite;
    }

    /**
     * The new value takes part in equals and hashCode, so an object already stored in a hash-based
     * collection should not be changed here.
     */
    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * The cursor calls this with the id returned from a put.
     */
    public final void setId(long id) {
        this.id = id;
    }

    @Override
    public int hashCode() {
        // Computes h = 31·h + next field in declaration order, starting from the hash of id, with
        // favorite counted as 1 or 0. Int arithmetic wraps on overflow. Because id is included,
        // the hash changes when setId assigns a stored id.
        return (((((((((((((((((((((((((((((Long.hashCode(this.id) * 31) + Integer.hashCode(this.channelId)) * 31) + this.additional.hashCode()) * 31) + this.channelName.hashCode()) * 31) + this.channelUrl.hashCode()) * 31) + (this.favorite ? 1 : 0)) * 31) + this.icon.hashCode()) * 31) + Integer.hashCode(this.language)) * 31) + Integer.hashCode(this.order)) * 31) + this.prefix.hashCode()) * 31) + Integer.hashCode(this.sub)) * 31) + Integer.hashCode(this.categoryId)) * 31) + this.timeShift.hashCode()) * 31) + this.type.hashCode()) * 31) + Integer.hashCode(this.auth)) * 31) + Long.hashCode(this.replayDelay);
    }

    @Override
    public boolean equals(Object object) {
        // The checks run in the same field order as hashCode and return false at the first
        // difference, so equal objects always produce equal hashes.
        if (this == object) return true;
        if (!(object instanceof DBChannelDTO)) return false;
        DBChannelDTO other = (DBChannelDTO)object;
        if (this.id != other.id)
            return false;
        if (this.channelId != other.channelId)
            return false;
        if (!Intrinsics.areEqual(this.additional, other.additional))
            return false;
        if (!Intrinsics.areEqual(this.channelName, other.channelName))
            return false;
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl))
            return false;
        if (this.favorite != other.favorite)
            return false;
        if (!Intrinsics.areEqual(this.icon, other.icon))
            return false;
        if (this.language != other.language)
            return false;
        if (this.order != other.order)
            return false;
        if (!Intrinsics.areEqual(this.prefix, other.prefix))
            return false;
        if (this.sub != other.sub)
            return false;
        if (this.categoryId != other.categoryId)
            return false;
        if (!Intrinsics.areEqual(this.timeShift, other.timeShift))
            return false;
        if (!Intrinsics.areEqual(this.type, other.type))
            return false;
        if (this.auth != other.auth)
            return false;
        return this.replayDelay == other.replayDelay;
    }

    @Override
    public String toString() {
        // Lists all sixteen fields in declaration order.
        return "DBChannelDTO(id=" + this.id + ", channelId=" + this.channelId + ", additional=" + this.additional + ", channelName=" + this.channelName + ", channelUrl=" + this.channelUrl + ", favorite=" + this.favorite + ", icon=" + this.icon + ", language=" + this.language + ", order=" + this.order + ", prefix=" + this.prefix + ", sub=" + this.sub + ", categoryId=" + this.categoryId + ", timeShift=" + this.timeShift + ", type=" + this.type + ", auth=" + this.auth + ", replayDelay=" + this.replayDelay + ')';
    }
}
