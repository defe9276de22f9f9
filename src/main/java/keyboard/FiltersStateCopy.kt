package keyboard

/** Kotlin's copy of the Java value class: the keyboard filters stay as they are. */
fun FiltersState.copy(isSorted: Boolean = this.isSorted, query: String = this.query): FiltersState =
    FiltersState.copy(this, isSorted, query, null, null, 12)
