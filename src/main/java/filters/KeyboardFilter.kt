/*
 * A filter choice as a plain id and name pair, plus one shared default entry.
 */
package filters

/** A language or genre choice of the search keyboard; DEFAULT ("All") is "no filter". */
data class KeyboardFilter(@JvmField val id: String, @JvmField val name: String)

/**
 * DEFAULT's empty id is what stands for "no filter".
 */
object KeyboardFilters {
    @JvmField
    val DEFAULT = KeyboardFilter("", "All")
}
