package repository

/** What the movie and series repositories share: the categories loaded so far, and a refresh. */
interface VodRepository {
    fun getCategories(): Any?

    fun refresh()
}
