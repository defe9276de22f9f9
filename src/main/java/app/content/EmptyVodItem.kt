package app.content

import com.cyleto.domain.model.vod.movie.Movie

/** The empty card (nothing focused yet), and the mappers from domain items to cards. */
object EmptyVodItem : ContentItem("", false, "", "", "", "", null, "", "") {
    @JvmField
    val instance: ContentItem = this

    @JvmStatic
    fun fromItems(items: List<VodItem>): List<ContentItem> = items.map { it.toContentItem() }
}

/** A movie becomes a card that opens its details. */
fun VodItem.toContentItem(): ContentItem {
    val type = if (this is Movie) HomeItem.Movie2(url, subtitle) else HomeItem.EmptyItem.INSTANCE
    return ContentItem(description, favorite, genre, id, name, cover, trailer, poster, thumbnail, type)
}
