package search

import app.content.Filter

/** A search of the keyboard screen: the typed text and the chosen language and genre ("" for any). */
data class SearchState(
    val query: String = "",
    val language: Filter = Filter("", ""),
    val genre: Filter = Filter("", ""),
)
