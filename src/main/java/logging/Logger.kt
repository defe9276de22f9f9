/*
 * Three aliases that each make one Logger2.log call, so every message is written once under the
 * same tag.
 */
package logging

/** The project's debug log under its short names; it writes through Logger2. */
object Logger {
    @JvmStatic
    fun d(message: String) = Logger2.log(message)

    @JvmStatic
    fun debug(message: String) = Logger2.log(message)

    @JvmStatic
    fun log(message: String) = Logger2.log(message)
}
