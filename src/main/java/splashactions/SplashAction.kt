/*
 * Sealed actions sent from the splash screen; its one case holds the permission answer.
 */
package splashactions

sealed class SplashAction {
    /** The user's answer to the storage permission request. */
    data class PermissionResult(val granted: Boolean) : SplashAction()
}
