/*
 * Two shared mutable lists that start empty and have no locking.
 */
package filters

import app.content.Filter

/** The VOD search filters (languages, genres) the login reply lists. */
object VodFilters {
    val languages = mutableListOf<Filter>()
    val genres = mutableListOf<Filter>()
}
