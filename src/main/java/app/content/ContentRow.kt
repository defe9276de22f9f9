/*
 * Generic row holder; its items can be replaced or edited in place, while the title and link stay
 * fixed.
 */
package app.content

/** A titled home row; [link] is the category page behind its "See More" card. */
class ContentRow<T>(
    @JvmField val title: String,
    @JvmField val link: String,
    @JvmField var items: MutableList<T>,
) {
    @JvmField val categoryName: String = title
    @JvmField val categoryLink: String = link
}
