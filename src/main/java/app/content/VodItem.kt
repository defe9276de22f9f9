/*
 * Abstract property set shared by VOD models. Every field is read-only except favorite, which can
 * be toggled in place.
 */
package app.content

/** The fields every movie and series shares; the domain Movie and Series extend it. */
abstract class VodItem {
    abstract val description: String
    abstract var favorite: Boolean
    abstract val genre: String
    abstract val id: String
    abstract val name: String
    abstract val cover: String
    abstract val trailer: String?
    abstract val poster: String
    abstract val thumbnail: String
}
