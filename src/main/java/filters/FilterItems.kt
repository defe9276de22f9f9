package filters

import app.content.Filter

/** The login reply's filters as the search keyboard's spinner entries, after the first, "All" (no filter). */
fun List<Filter>.toItems(): List<KeyboardFilter> = listOf(KeyboardFilters.DEFAULT) + map { KeyboardFilter(it.id, it.name) }
