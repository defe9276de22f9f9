/*
 * Failure is a ChannelResult<Nothing>, so one Failure fits a result of any type.
 */
package result

/** Outcome of a repository call. */
sealed class ChannelResult<out T> {
    data class Success<out T>(@JvmField val data: T) : ChannelResult<T>()
    data class Failure(@JvmField val message: String?) : ChannelResult<Nothing>()
}
