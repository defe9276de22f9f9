/*
 * Runs a repository call and turns the errors it throws into ChannelResult.Failure values with
 * short messages. Each caught error is logged first, while plain cancellation still propagates to
 * the caller.
 */
package repository.utils

import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.supervisorScope
import logging.Logger2
import result.ChannelResult
import retrofit2.HttpException

@Suppress("TooGenericExceptionCaught", "TooGenericExceptionThrown")
internal suspend fun <T : Any> returnResult(block: suspend CoroutineScope.() -> ChannelResult<T>): ChannelResult<T> {
    return try {
        // If a child of block fails, coroutineScope throws, so the error reaches the catch clauses
        // below instead of escaping as an uncaught child failure.
        supervisorScope {
            coroutineScope(block)
        }
    } catch (e: IOException) {
        Logger2.log("""Something went wrong IOException ${e.localizedMessage}""")
        ChannelResult.Failure("Something went wrong IOException")
    } catch (e: HttpException) {
        Logger2.log("""Something went wrong HttpException ${e.localizedMessage}""")
        ChannelResult.Failure("Something went wrong HttpException")
    } catch (e: TimeoutCancellationException) {
        Logger2.log("""Request has timed out ${e.localizedMessage}""")
        ChannelResult.Failure("Request Timeout, please check your internet connection")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger2.log("Unhandled Exception")
        ChannelResult.Failure("Unhandled Exception ${e.message}")
    }

}
