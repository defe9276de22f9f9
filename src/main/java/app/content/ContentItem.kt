/*
 * A card model built from the VodItem fields plus a HomeItem type, with extra read names mapped
 * onto those fields.
 */
package app.content

/**
 * A card of a home row or a grid. [type] tells what a click opens; the other names are the ones
 * its callers read.
 */
open class ContentItem(
    override val description: String,
    override var favorite: Boolean,
    override val genre: String,
    override val id: String,
    override val name: String,
    override val cover: String,
    override val trailer: String?,
    override val poster: String,
    override val thumbnail: String,
    val type: HomeItem = HomeItem.EmptyItem.INSTANCE,
) : VodItem() {
    /**
     * These names are views of the constructor values. The getters read them on each access, while
     * movieId and title are fields copied once at construction.
     */
    val homeItem: HomeItem get() = type
    @JvmField val movieId: String = id
    val seriesId: String get() = id
    val contentId: String get() = id
    @JvmField val title: String = name
    val trailerUrl: String? get() = trailer
    val imageUrl: String get() = cover
    val imageLink: String get() = thumbnail
    val fallbackImage: String get() = poster

    /**
     * Equality covers all ten constructor values, including the mutable favorite. Flipping
     * favorite therefore makes a card unequal to its earlier copy and changes its hash.
     */
    override fun equals(other: Any?): Boolean = other is ContentItem && description == other.description &&
        favorite == other.favorite && genre == other.genre && id == other.id && name == other.name &&
        cover == other.cover && trailer == other.trailer && poster == other.poster &&
        thumbnail == other.thumbnail && type == other.type

    override fun hashCode(): Int = listOf(description, favorite, genre, id, name, cover, trailer, poster, thumbnail, type).hashCode()

    override fun toString(): String = "ContentItem(id=$id, name=$name, type=$type)"
}
