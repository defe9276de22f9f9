/*
 * Sealed states of the login and update flow. Stateless states are singletons; the others carry
 * the login reply, an error message, or the update's link and version.
 */
package state

import auth.response.LoginResponse

/** Where the login and update flow stands; the splash screen shows each of these. */
sealed class ResponseState {
    object NONE : ResponseState()
    object Loading : ResponseState()
    data class Success(val data: LoginResponse) : ResponseState()
    data class Error(val message: String) : ResponseState()
    data class UpdateRequired(val appUrl: String, val lastVersion: String) : ResponseState()
    object Ready : ResponseState()
    object KeyDeleted : ResponseState()
    object Waiting : ResponseState()
    object PermissionRequired : ResponseState()
}
