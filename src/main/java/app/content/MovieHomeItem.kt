/*
 * A data class compared by link and name; categoryLink reads link.
 */
package app.content

/** One home row as the login response lists it: the page to fetch and its title. */
data class MovieHomeItem(val link: String, val name: String) {
    val categoryLink: String get() = link
}
