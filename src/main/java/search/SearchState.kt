package search

import app.content.Filter

/** A search of the keyboard screen: the typed text and the chosen language and genre (id "", "All", for any). */
data class SearchState(
    @JvmField val query: String = "",
    @JvmField val language: Filter = Filter("", "All"),
    @JvmField val genre: Filter = Filter("", "All"),
)
