package mapper

import app.content.Filter
import filters.KeyboardFilter

/** A keyboard filter choice as the search URL's filter ("" for any). */
fun KeyboardFilter.toFilter(): Filter = Filter(id, name)
