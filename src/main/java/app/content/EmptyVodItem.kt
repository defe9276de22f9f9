/*
 * Provides one shared ContentItem with blank text and no trailer, and converts domain VodItems
 * into ContentItems in the same order.
 */
package app.content

import com.cyleto.domain.model.vod.movie.Movie
import com.cyleto.domain.model.vod.series.Series

/** The empty card (nothing focused yet), and the mappers from domain items to cards. */
object EmptyVodItem : ContentItem("", false, "", "", "", "", null, "", "") {
    @JvmField
    val instance: ContentItem = this

    @JvmStatic
    fun fromItems(items: List<VodItem>): List<ContentItem> = items.map { it.toContentItem() }

    @JvmStatic
    fun fromSeries(series: Series): ContentItem = series.toContentItem()

    @JvmStatic
    fun toVodItems(items: List<VodItem>): List<ContentItem> = fromItems(items)
}

/** A movie or a series becomes a card that opens its details. */
fun VodItem.toContentItem(): ContentItem {
    // The HomeItem is chosen by runtime class: a Movie carries its url and subtitle, a Series its
    // season, and any other VodItem gets EmptyItem.
    val type = if (this is Movie) HomeItem.Movie2(url, subtitle) else if (this is Series) HomeItem.Series2(season) else HomeItem.EmptyItem.INSTANCE
    return ContentItem(description, favorite, genre, id, name, cover, trailer, poster, thumbnail, type)
}
