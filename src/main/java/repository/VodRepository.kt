/*
 * Shared contract of the VOD repositories.
 */
package repository

/**
 * What the movie and series repositories share: the home rows loaded so far (null before the first
 * load and after a refresh), and a refresh (the settings' action) that makes the next home visit load them again.
 */
interface VodRepository {
    /**
     * Typed Any? so each repository can return its own row type; MovieRepositoryImpl returns its
     * movie rows.
     */
    fun getCategories(): Any?

    fun refresh()
}
