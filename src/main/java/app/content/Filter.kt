/*
 * Equality and copy use only id and name; value always mirrors id.
 */
package app.content

/** A language or genre of the search filters; [value] is what the search URL carries. */
data class Filter(val id: String, val name: String) {
    @JvmField val value: String = id
}
